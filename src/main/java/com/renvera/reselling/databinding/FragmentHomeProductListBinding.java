/*
 * Binds fragment_home_product_list, a product screen with category details, rating, share and
 * download controls, a select-all control, a WhatsApp share row and a product list inside a scroll
 * view. inflate builds the tree and passes the root to bind, which finds twenty-five child views
 * by id in a fixed order. bind takes the refresh layout from the root itself instead of searching
 * for it. Any missing child stops the sequence and throws with that id's name. Callers then wire
 * listeners and data onto the exposed views through this single object.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

/**
 * Binding for fragment_home_product_list, whose root must itself be a SwipeRefreshLayout;
 * getRoot() and srlProduct return the same object. Each field is set once in the constructor and
 * never changes.
 */
public final class FragmentHomeProductListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView btnWhastappProductUrl;

  @NonNull
  public final TextView catDesc;

  @NonNull
  public final LinearLayout catDetails;

  @NonNull
  public final RelativeLayout catLayout;

  @NonNull
  public final TextView catName;

  @NonNull
  public final TextView catNo;

  @NonNull
  public final TextView copyDescBtn;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final ImageView fsatisfy;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linBtn1;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linWhatsappshare;

  @NonNull
  public final TextView newlyAdded;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sahreBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout selectAllBtn;

  /**
   * share is the only CheckBox here; its checked state lives in the view, not in this binding.
   */
  @NonNull
  public final CheckBox share;

  @NonNull
  public final TextView shareDescBtn;

  @NonNull
  public final TextView shareFacebookBtn;

  @NonNull
  public final SwipeRefreshLayout srlProduct;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final ImageView wp;

  /**
   * Private, so each instance comes from bind with all twenty-six references already resolved.
   */
  private FragmentHomeProductListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView btnWhastappProductUrl, @NonNull TextView catDesc,
      @NonNull LinearLayout catDetails, @NonNull RelativeLayout catLayout,
      @NonNull TextView catName, @NonNull TextView catNo, @NonNull TextView copyDescBtn,
      @NonNull TextView downloadBtn, @NonNull ImageView fsatisfy, @NonNull LinearLayout linBtn,
      @NonNull LinearLayout linBtn1, @NonNull LinearLayout linLayout,
      @NonNull LinearLayout linWhatsappshare, @NonNull TextView newlyAdded,
      @NonNull TextView rating, @NonNull LinearLayout ratingLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout sahreBtn,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout selectAllBtn,
      @NonNull CheckBox share, @NonNull TextView shareDescBtn, @NonNull TextView shareFacebookBtn,
      @NonNull SwipeRefreshLayout srlProduct, @NonNull TextView textShare, @NonNull ImageView wp) {
    this.rootView = rootView;
    this.btnWhastappProductUrl = btnWhastappProductUrl;
    this.catDesc = catDesc;
    this.catDetails = catDetails;
    this.catLayout = catLayout;
    this.catName = catName;
    this.catNo = catNo;
    this.copyDescBtn = copyDescBtn;
    this.downloadBtn = downloadBtn;
    this.fsatisfy = fsatisfy;
    this.linBtn = linBtn;
    this.linBtn1 = linBtn1;
    this.linLayout = linLayout;
    this.linWhatsappshare = linWhatsappshare;
    this.newlyAdded = newlyAdded;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.recyclerView = recyclerView;
    this.sahreBtn = sahreBtn;
    this.scrollView = scrollView;
    this.selectAllBtn = selectAllBtn;
    this.share = share;
    this.shareDescBtn = shareDescBtn;
    this.shareFacebookBtn = shareFacebookBtn;
    this.srlProduct = srlProduct;
    this.textShare = textShare;
    this.wp = wp;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the refresh layout root as the result; the parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_product_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup but srlProduct may fail; the order below decides which id is reported when several
   * are absent.
   */
  @NonNull
  public static FragmentHomeProductListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // As with the other bindings, only the first missing view is reported: if cat_name and wp are
    // both absent, the message names cat_name and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnWhastappProductUrl;
      // Checked first, so its absence hides every other missing view from the message.
      ImageView btnWhastappProductUrl = rootView.findViewById(id);
      if (btnWhastappProductUrl == null) {
        break missingId;
      }

      id = R.id.cat_desc;
      TextView catDesc = rootView.findViewById(id);
      if (catDesc == null) {
        break missingId;
      }

      id = R.id.cat_details;
      LinearLayout catDetails = rootView.findViewById(id);
      if (catDetails == null) {
        break missingId;
      }

      id = R.id.cat_layout;
      RelativeLayout catLayout = rootView.findViewById(id);
      if (catLayout == null) {
        break missingId;
      }

      id = R.id.cat_name;
      TextView catName = rootView.findViewById(id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.cat_no;
      TextView catNo = rootView.findViewById(id);
      if (catNo == null) {
        break missingId;
      }

      id = R.id.copy_desc_btn;
      TextView copyDescBtn = rootView.findViewById(id);
      if (copyDescBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      TextView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.fsatisfy;
      // fsatisfy is typed ImageView; a view with that id of another type throws ClassCastException
      // instead of the missing-id exception.
      ImageView fsatisfy = rootView.findViewById(id);
      if (fsatisfy == null) {
        break missingId;
      }

      id = R.id.lin_btn;
      LinearLayout linBtn = rootView.findViewById(id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.lin_btn_1;
      // lin_btn_1 is a separate id from lin_btn; each must resolve on its own for the binding to
      // be built.
      LinearLayout linBtn1 = rootView.findViewById(id);
      if (linBtn1 == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.linWhatsappshare;
      LinearLayout linWhatsappshare = rootView.findViewById(id);
      if (linWhatsappshare == null) {
        break missingId;
      }

      id = R.id.newly_added;
      TextView newlyAdded = rootView.findViewById(id);
      if (newlyAdded == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The list sits alongside scroll_view within the same root.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sahre_btn;
      RelativeLayout sahreBtn = rootView.findViewById(id);
      if (sahreBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      RelativeLayout selectAllBtn = rootView.findViewById(id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.share;
      CheckBox share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_desc_btn;
      TextView shareDescBtn = rootView.findViewById(id);
      if (shareDescBtn == null) {
        break missingId;
      }

      id = R.id.share_facebook_btn;
      TextView shareFacebookBtn = rootView.findViewById(id);
      if (shareFacebookBtn == null) {
        break missingId;
      }

      // srlProduct is not looked up, because the root itself is the refresh layout. No id is
      // checked and this step cannot break out, but a root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout srlProduct = (SwipeRefreshLayout) rootView;

      id = R.id.text_share;
      // Lookups resume after the cast, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before text_share and wp are ever checked, even if they too are
      // missing.
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.wp;
      // Last lookup; reaching the constructor means every id above was found and the root cast
      // succeeded.
      ImageView wp = rootView.findViewById(id);
      if (wp == null) {
        break missingId;
      }

      // This cast repeats the one made for srlProduct and cannot fail once that one has
      // passed.
      return new FragmentHomeProductListBinding((SwipeRefreshLayout) rootView, btnWhastappProductUrl,
          catDesc, catDetails, catLayout, catName, catNo, copyDescBtn, downloadBtn, fsatisfy,
          linBtn, linBtn1, linLayout, linWhatsappshare, newlyAdded, rating, ratingLayout,
          recyclerView, sahreBtn, scrollView, selectAllBtn, share, shareDescBtn, shareFacebookBtn,
          srlProduct, textShare, wp);
    }
    // Reached only from a failed lookup, never from the root cast, so id always names a view
    // searched for by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
