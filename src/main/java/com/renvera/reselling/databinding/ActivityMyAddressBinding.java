/*
 * Binds the activity_my_address layout: a ConstraintLayout root with a toolbar, a RecyclerView,
 * and an empty-state group made of a RelativeLayout, a TextView and an ImageView. bind requires
 * all five ids and throws a NullPointerException naming the first one it cannot find; inflate
 * creates the tree and delegates to bind.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

/**
 * A view binding for {@link R.layout#activity_my_address}.
 */
public final class ActivityMyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartImg;

  @NonNull
  public final TextView emptyText;

  /**
   * The empty-state views are required just as the list is. The binding sets no visibility, so
   * switching between the list and the empty state is left to its callers.
   */
  @NonNull
  public final RelativeLayout noAddressLayout;

  /**
   * sizeRec is the only RecyclerView here; the binding sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView sizeRec;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cartImg,
      @NonNull TextView emptyText, @NonNull RelativeLayout noAddressLayout,
      @NonNull RecyclerView sizeRec, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartImg = cartImg;
    this.emptyText = emptyText;
    this.noAddressLayout = noAddressLayout;
    this.sizeRec = sizeRec;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent only when asked; a true flag needs a non-null
   * parent, and getRoot() is the layout's own root.
   */
  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order fixes the reported id: with both cart_img and toolbar missing, the message names
      // cart_img.
      id = R.id.cart_img;
      ImageView cartImg = rootView.findViewById(id);
      if (cartImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.no_address_layout;
      RelativeLayout noAddressLayout = rootView.findViewById(id);
      if (noAddressLayout == null) {
        break missingId;
      }

      id = R.id.size_rec;
      RecyclerView sizeRec = rootView.findViewById(id);
      if (sizeRec == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all five lookups have passed.
      return new ActivityMyAddressBinding((ConstraintLayout) rootView, cartImg, emptyText,
          noAddressLayout, sizeRec, toolbar);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
