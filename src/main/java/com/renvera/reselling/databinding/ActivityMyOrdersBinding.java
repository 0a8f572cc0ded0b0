/*
 * Gives typed access to the views of the activity_my_orders layout so that callers need not look
 * them up one by one. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root to bind. bind looks up six child IDs
 * under the root and throws NullPointerException naming the first one that is absent. Otherwise it
 * hands the views to the private constructor, so every public field of a returned object is
 * non-null. The root must be a CoordinatorLayout, since bind casts it to that type.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvera.reselling.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Not found by ID: bind stores the root view itself here, so homeScreen and getRoot() return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout homeScreen;

  @NonNull
  public final TextView myCart;

  @NonNull
  public final ScrollView newAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind's null checks.
   */
  private ActivityMyOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull CoordinatorLayout homeScreen,
      @NonNull TextView myCart, @NonNull ScrollView newAdd, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.homeScreen = homeScreen;
    this.myCart = myCart;
    this.newAdd = newAdd;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build the root's layout
    // params from parent without adding it, and makes inflate return the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception comes after root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID.
    int id;
    // Example: if empty_layout is found but my_cart is not, id still holds R.id.my_cart at the
    // break, and the message names my_cart; the later IDs are never looked up.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a CoordinatorLayout; it runs
      // after the empty_layout lookup, so a missing empty_layout is reported first.
      CoordinatorLayout homeScreen = (CoordinatorLayout) rootView;

      id = R.id.my_cart;
      TextView myCart = rootView.findViewById(id);
      if (myCart == null) {
        break missingId;
      }

      id = R.id.newAdd;
      ScrollView newAdd = rootView.findViewById(id);
      if (newAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityMyOrdersBinding((CoordinatorLayout) rootView, emptyLayout, homeScreen,
          myCart, newAdd, recyclerView, toolbar, toolbarLayout);
    }
    // getResourceName returns the full name in the form package:id/entry, and that name is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
