/*
 * Exposes the views of fragment_fast_shopping: a FrameLayout root with a FloatingActionButton and
 * a RecyclerView. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind finds btn_filter, then rv_fast_product, and builds the binding only when both exist. On the
 * first missing one it throws, naming that id.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvera.reselling.R;

public final class FragmentFastShoppingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnFilter;

  @NonNull
  public final RecyclerView rvFastProduct;

  private FragmentFastShoppingBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnFilter, @NonNull RecyclerView rvFastProduct) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.rvFastProduct = rvFastProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; attaching, if requested, is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_fast_shopping, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastShoppingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_filter;
      // A view with id btn_filter that is not a FloatingActionButton makes this assignment throw
      // ClassCastException rather than the missing-id exception.
      FloatingActionButton btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.rv_fast_product;
      RecyclerView rvFastProduct = rootView.findViewById(id);
      if (rvFastProduct == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here.
      return new FragmentFastShoppingBinding((FrameLayout) rootView, btnFilter, rvFastProduct);
    }
    // Only reached through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
