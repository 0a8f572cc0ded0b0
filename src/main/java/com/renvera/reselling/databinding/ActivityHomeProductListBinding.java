/*
 * Wraps the inflated activity_home_product_list layout and hands out typed, non-null references to
 * its 27 named child views and to the root ConstraintLayout. Callers either call inflate, which
 * builds the view tree and passes its root to bind, or call bind directly on a tree they already
 * have. bind resolves every id once, in a fixed order, and throws a NullPointerException naming
 * the first id it cannot find, so a constructed binding never holds a null field. Apart from these
 * view references the object keeps no state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

/**
 * A view binding for {@link R.layout#activity_home_product_list}.
 */
public final class ActivityHomeProductListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Only the RecyclerView itself is bound; views inside its item rows are not fields of this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sahreBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout selectAllBtn;

  /**
   * Typed as CheckBox, so callers can read and set its checked state without a cast.
   */
  @NonNull
  public final CheckBox share;

  @NonNull
  public final TextView shareDescBtn;

  @NonNull
  public final TextView shareFacebookBtn;

  /**
   * Only the reference is stored; the binding attaches no refresh listener to it.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView wp;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. It stores
   * the views bind already resolved and does not check them again, relying on bind having rejected
   * nulls.
   */
  private ActivityHomeProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnWhastappProductUrl, @NonNull TextView catDesc,
      @NonNull LinearLayout catDetails, @NonNull RelativeLayout catLayout,
      @NonNull TextView catName, @NonNull TextView catNo, @NonNull TextView copyDescBtn,
      @NonNull TextView downloadBtn, @NonNull ImageView fsatisfy, @NonNull LinearLayout linBtn,
      @NonNull LinearLayout linBtn1, @NonNull LinearLayout linLayout,
      @NonNull LinearLayout linWhatsappshare, @NonNull TextView newlyAdded, @NonNull TextView rating,
      @NonNull LinearLayout ratingLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout sahreBtn, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout selectAllBtn, @NonNull CheckBox share,
      @NonNull TextView shareDescBtn, @NonNull TextView shareFacebookBtn,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView textShare, @NonNull Toolbar toolbar,
      @NonNull ImageView wp) {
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
    this.srl = srl;
    this.textShare = textShare;
    this.toolbar = toolbar;
    this.wp = wp;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrower than the View the
   * ViewBinding interface declares, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; the caller places getRoot() itself,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityHomeProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards. A given parent
   * therefore still supplies layout parameters for the root, and the returned binding's getRoot()
   * is the inflated layout, not parent. Passing true requires a non-null parent, because
   * parent.addView is called on it.
   */
  @NonNull
  public static ActivityHomeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so attachment does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 27 ids; findViewById matches the view itself first
   * and then searches its descendants. The root must also be a ConstraintLayout, or the cast at
   * construction throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityHomeProductListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; the return
    // at the end of the block is reached only when every lookup succeeded.
    missingId: {
      // Ids are checked in this order, so when several are missing the exception names the
      // earliest one: if both catDesc and wp were absent, the message would name catDesc.
      id = R.id.btnWhastappProductUrl;
      ImageView btnWhastappProductUrl = rootView.findViewById(id);
      if (btnWhastappProductUrl == null) {
        break missingId;
      }

      id = R.id.catDesc;
      TextView catDesc = rootView.findViewById(id);
      if (catDesc == null) {
        break missingId;
      }

      // Field names are the camel-case forms of the resource names, so R.id.cat_details lands in
      // catDetails and R.id.lin_btn_1 lands in linBtn1.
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

      id = R.id.catName;
      TextView catName = rootView.findViewById(id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.catNo;
      TextView catNo = rootView.findViewById(id);
      if (catNo == null) {
        break missingId;
      }

      id = R.id.copyDescBtn;
      TextView copyDescBtn = rootView.findViewById(id);
      if (copyDescBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.fsatisfy;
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
      LinearLayout linBtn1 = rootView.findViewById(id);
      if (linBtn1 == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.lin_whatsappshare;
      LinearLayout linWhatsappshare = rootView.findViewById(id);
      if (linWhatsappshare == null) {
        break missingId;
      }

      id = R.id.newlyAdded;
      TextView newlyAdded = rootView.findViewById(id);
      if (newlyAdded == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sahreBtn;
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

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wp;
      ImageView wp = rootView.findViewById(id);
      if (wp == null) {
        break missingId;
      }

      // This cast is where a root that is not a ConstraintLayout fails.
      return new ActivityHomeProductListBinding((ConstraintLayout) rootView,
          btnWhastappProductUrl, catDesc, catDetails, catLayout, catName, catNo, copyDescBtn,
          downloadBtn, fsatisfy, linBtn, linBtn1, linLayout, linWhatsappshare, newlyAdded, rating,
          ratingLayout, recyclerView, sahreBtn, scrollView, selectAllBtn, share, shareDescBtn,
          shareFacebookBtn, srl, textShare, toolbar, wp);
    }
    // getResourceName turns the numeric id still held in id into its readable "package:id/name"
    // form; for example, the name ends in id/rating when the rating lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps every public field of a returned
    // instance non-null, matching its @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
