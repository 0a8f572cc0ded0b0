/*
 * Binds the fragment_product_list layout: inflate creates the view tree and bind resolves its four
 * required children by id into final fields. Lookups run in the order the fields are declared and
 * stop at the first missing one, which is named in the thrown exception. A successful bind
 * requires a FrameLayout root.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvera.reselling.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnFilter;

  @NonNull
  public final RecyclerView rvFastProduct;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Reachable only from bind, after every argument has been found.
   */
  private FragmentProductListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnFilter, @NonNull RecyclerView rvFastProduct,
      @NonNull RecyclerView rvProductList, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.rvFastProduct = rvFastProduct;
    this.rvProductList = rvProductList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the inflated root even though attachToRoot
    // is false. attachToParent true then adds the root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_filter;
      // findViewById is generic, so a view with this id that is not a FloatingActionButton fails
      // the assignment with ClassCastException rather than yielding null.
      FloatingActionButton btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.rv_fast_product;
      RecyclerView rvFastProduct = rootView.findViewById(id);
      if (rvFastProduct == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }

      // The srl id is also used in fragment_home. This lookup searches only this root and its
      // descendants.
      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // Because the root is cast only here, a non-FrameLayout root throws only after all four
      // lookups have passed.
      return new FragmentProductListBinding((FrameLayout) rootView, btnFilter, rvFastProduct,
          rvProductList, srl);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
