/*
 * Holds the views of fragment_categories: a FrameLayout root containing a RecyclerView and a
 * SwipeRefreshLayout. bind looks up the list first and the refresh layout second. It stops at the
 * first one absent and reports that id. inflate feeds a freshly inflated tree into the same bind,
 * attaching it to a parent only when asked.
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

import com.renvera.reselling.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTrendingContent;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTrendingContent, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.rvTrendingContent = rvTrendingContent;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the result; the parent, if any, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    // With attachToParent true a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_trending_content;
      // When both views are absent, rv_trending_content is reported, because it is checked first.
      RecyclerView rvTrendingContent = rootView.findViewById(id);
      if (rvTrendingContent == null) {
        break missingId;
      }

      id = R.id.srl;
      // findViewById searches rootView and its descendants only, so a view with id srl elsewhere
      // in the window is never picked up.
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new FragmentCategoriesBinding((FrameLayout) rootView, rvTrendingContent, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
