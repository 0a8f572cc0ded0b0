/*
 * Binds item_fast_product, a CardView root holding six required views. inflate creates the tree
 * and passes it to bind, which looks up each view by id in field order. bind throws naming the
 * first absent id, or else creates the binding through the private constructor. All fields are
 * final and non-null once constructed.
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

public final class ItemFastProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView productName;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingtxt;

  @NonNull
  public final TextView sellingPrice;

  /**
   * Only bind calls this, and only after all six lookups succeed.
   */
  private ItemFastProductBinding(@NonNull CardView rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView productDesc, @NonNull TextView productName,
      @NonNull LinearLayout ratingLayout, @NonNull TextView ratingtxt,
      @NonNull TextView sellingPrice) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.productDesc = productDesc;
    this.productName = productName;
    this.ratingLayout = ratingLayout;
    this.ratingtxt = ratingtxt;
    this.sellingPrice = sellingPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. When attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_fast_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // The local's declared type acts as a cast: an iv_thumbnail view that is not an ImageView
      // throws ClassCastException rather than breaking.
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.product_desc;
      TextView productDesc = rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      // ratingtxt must be a TextView. The checks run iv_thumbnail, product_desc, product_name,
      // rating_layout, ratingtxt, selling_price, so with both rating_layout and ratingtxt absent
      // the message names rating_layout.
      id = R.id.ratingtxt;
      TextView ratingtxt = rootView.findViewById(id);
      if (ratingtxt == null) {
        break missingId;
      }

      id = R.id.selling_price;
      TextView sellingPrice = rootView.findViewById(id);
      if (sellingPrice == null) {
        break missingId;
      }

      // Casts the root here, so a non-CardView root throws ClassCastException.
      return new ItemFastProductBinding((CardView) rootView, ivThumbnail, productDesc, productName,
          ratingLayout, ratingtxt, sellingPrice);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
