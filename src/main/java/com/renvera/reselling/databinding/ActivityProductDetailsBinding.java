/*
 * Binds the activity_product_details layout, whose root is a CoordinatorLayout, to seven typed
 * fields. inflate creates the tree and calls bind. bind looks up each ID in alphabetical order of
 * the field names, then either throws NullPointerException naming the first missing ID or passes
 * all the views to the private constructor.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvera.reselling.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView buyNowBtn;

  /**
   * Typed as TextView, like buyNowBtn; no Button is bound in this layout.
   */
  @NonNull
  public final TextView cartBtn;

  @NonNull
  public final LinearLayout lin;

  /**
   * Bound from ID sahre_btn and typed as RelativeLayout, so it is a container rather than a text
   * view.
   */
  @NonNull
  public final RelativeLayout sahreBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * A ViewPager2; bind only stores it and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so only bind creates instances; it stores its arguments without null checks, since
   * bind has already made them.
   */
  private ActivityProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView buyNowBtn, @NonNull TextView cartBtn, @NonNull LinearLayout lin,
      @NonNull RelativeLayout sahreBtn, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.buyNowBtn = buyNowBtn;
    this.cartBtn = cartBtn;
    this.lin = lin;
    this.sahreBtn = sahreBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater returns the layout's root; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID.
    int id;
    missingId: {
      // buy_now_btn is checked first, so when several views are missing the message names it
      // before the others.
      id = R.id.buy_now_btn;
      TextView buyNowBtn = rootView.findViewById(id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.cart_btn;
      TextView cartBtn = rootView.findViewById(id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      // A view with ID sahre_btn of a type other than RelativeLayout throws ClassCastException at
      // this assignment instead of failing the null check.
      id = R.id.sahre_btn;
      RelativeLayout sahreBtn = rootView.findViewById(id);
      if (sahreBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all seven views were found.
      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after every lookup, so a missing view is reported
      // before a root of the wrong type could throw ClassCastException.
      return new ActivityProductDetailsBinding((CoordinatorLayout) rootView, buyNowBtn, cartBtn,
          lin, sahreBtn, toolbar, toolbarTitle, viewpager);
    }
    // The message ends with the full package:id/entry name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
