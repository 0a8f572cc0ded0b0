/*
 * Binds the activity_my_wallet layout. inflate builds the view tree, and bind collects seven views
 * from it by ID into final fields. The lookups run in the same order as the fields, and the first
 * absent ID stops binding with a NullPointerException that names it, so an object exists only when
 * all seven views were found. No public field holds the root itself; the root is kept privately,
 * reached through getRoot(), and cast to CoordinatorLayout in bind.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvera.reselling.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clChannelDetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView mwb;

  @NonNull
  public final RecyclerView recyclerV;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and unchecked: bind has already tested each argument against null before it calls
   * this.
   */
  private ActivityMyWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clChannelDetails,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView mwb,
      @NonNull RecyclerView recyclerV, @NonNull TextView statusText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clChannelDetails = clChannelDetails;
    this.collapsingToolbar = collapsingToolbar;
    this.mwb = mwb;
    this.recyclerV = recyclerV;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's
    // root, not parent; the add is done separately below.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID.
    int id;
    missingId: {
      // app_bar is checked first, so if both it and a later view are absent, the message names
      // app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_channel_details;
      ConstraintLayout clChannelDetails = rootView.findViewById(id);
      if (clChannelDetails == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.mwb;
      // If the view with ID mwb is not a TextView, this assignment throws ClassCastException
      // instead of reaching the null check.
      TextView mwb = rootView.findViewById(id);
      if (mwb == null) {
        break missingId;
      }

      // The ID is recycler_v, the name MyWallet looks up; the field keeps the name recyclerV.
      id = R.id.recycler_v;
      RecyclerView recyclerV = rootView.findViewById(id);
      if (recyclerV == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // If the tree holds more than one view with ID toolbar, findViewById binds the first match
      // of its depth-first search.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all seven lookups, so a missing
      // view is reported before a root of the wrong type could throw ClassCastException.
      return new ActivityMyWalletBinding((CoordinatorLayout) rootView, appBar, clChannelDetails,
          collapsingToolbar, mwb, recyclerV, statusText, toolbar);
    }
    // The message ends with the full resource name, package:id/entry, of the ID held when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
