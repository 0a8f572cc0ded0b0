/*
 * Gives typed access to the single TextView in cart_badge_layout, whose root is a FrameLayout;
 * inflate builds the view tree and hands it to bind, which checks that one child and wraps it
 * together with the root.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class CartBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cartBadge;

  private CartBadgeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cartBadge) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout parameters; when
    // attachToParent is true a null parent makes the following addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.cart_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBadgeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    TextView cartBadge = rootView.findViewById(R.id.cart_badge);
    // With a single child there is no labelled block: a missing cart_badge view is reported
    // straight away by its resource name.
    if (cartBadge == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.cart_badge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the view handed to bind is not a FrameLayout.
    return new CartBadgeLayoutBinding((FrameLayout) rootView, cartBadge);
  }
}
