/*
 * Binds home_item_layout, a CardView root holding twelve required child views: text views, image
 * views and linear layouts. inflate creates the tree and passes its root to bind, which fetches
 * the children by id in field order. bind stops at the first absent child and throws with that
 * id's name; only when all twelve are found does it call the private constructor. The fields are
 * final, so each binding refers to one fixed view tree.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class HomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final TextView catNo;

  @NonNull
  public final LinearLayout downloadbtn;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imagePreviewB;

  @NonNull
  public final ImageView imagePreviewC;

  @NonNull
  public final TextView initialPrice;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView ratingtxt;

  /**
   * In this layout sharebtn is a LinearLayout, and bind requires a view of that type under
   * R.id.sharebtn.
   */
  @NonNull
  public final LinearLayout sharebtn;

  @NonNull
  public final TextView startingprice;

  @NonNull
  public final LinearLayout whatsappshare;

  /**
   * Takes the twelve views plus the root, in the same order bind looks them up.
   */
  private HomeItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView catName,
      @NonNull TextView catNo, @NonNull LinearLayout downloadbtn, @NonNull ImageView imageOne,
      @NonNull ImageView imagePreviewB, @NonNull ImageView imagePreviewC,
      @NonNull TextView initialPrice, @NonNull LinearLayout linLayout, @NonNull TextView ratingtxt,
      @NonNull LinearLayout sharebtn, @NonNull TextView startingprice,
      @NonNull LinearLayout whatsappshare) {
    this.rootView = rootView;
    this.catName = catName;
    this.catNo = catNo;
    this.downloadbtn = downloadbtn;
    this.imageOne = imageOne;
    this.imagePreviewB = imagePreviewB;
    this.imagePreviewC = imagePreviewC;
    this.initialPrice = initialPrice;
    this.linLayout = linLayout;
    this.ratingtxt = ratingtxt;
    this.sharebtn = sharebtn;
    this.startingprice = startingprice;
    this.whatsappshare = whatsappshare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. The root is attached below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookup order runs from cat_name to whatsappshare. For example, with image_one and
      // ratingtxt both missing, the break leaves id at R.id.image_one, so the throw names
      // image_one.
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

      id = R.id.downloadbtn;
      LinearLayout downloadbtn = rootView.findViewById(id);
      if (downloadbtn == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_preview_b;
      ImageView imagePreviewB = rootView.findViewById(id);
      if (imagePreviewB == null) {
        break missingId;
      }

      id = R.id.image_preview_c;
      ImageView imagePreviewC = rootView.findViewById(id);
      if (imagePreviewC == null) {
        break missingId;
      }

      id = R.id.initialPrice;
      TextView initialPrice = rootView.findViewById(id);
      if (initialPrice == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.ratingtxt;
      TextView ratingtxt = rootView.findViewById(id);
      if (ratingtxt == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      // findViewById is generic, so a sharebtn view of another type throws ClassCastException on
      // assignment instead of being reported as missing.
      LinearLayout sharebtn = rootView.findViewById(id);
      if (sharebtn == null) {
        break missingId;
      }

      id = R.id.startingprice;
      TextView startingprice = rootView.findViewById(id);
      if (startingprice == null) {
        break missingId;
      }

      id = R.id.whatsappshare;
      LinearLayout whatsappshare = rootView.findViewById(id);
      if (whatsappshare == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, after every child lookup has
      // passed.
      return new HomeItemLayoutBinding((CardView) rootView, catName, catNo, downloadbtn, imageOne,
          imagePreviewB, imagePreviewC, initialPrice, linLayout, ratingtxt, sharebtn, startingprice,
          whatsappshare);
    }
    // Reached only by a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
