/*
 * Collects the views of fragment_home under a FrameLayout root: a refresh layout, a nested scroll
 * view, a ViewPager2, a CircleIndicator3 and its slider frame, a list and a filter button. inflate
 * builds the tree from the layout and passes its root to bind. bind finds all seven children in a
 * fixed order and throws on the first one absent. The binding only finds these views and does not
 * connect them; for example, nothing here links the indicator to the pager.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvera.reselling.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Each public field is final and non-null once built, so callers may use them without null checks
 * for the life of the binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnFilter;

  @NonNull
  public final FrameLayout homeSlider;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView rvHomeContent;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnFilter, @NonNull FrameLayout homeSlider,
      @NonNull CircleIndicator3 indicator, @NonNull NestedScrollView nestedScrollView,
      @NonNull ViewPager2 pager, @NonNull RecyclerView rvHomeContent,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.homeSlider = homeSlider;
    this.indicator = indicator;
    this.nestedScrollView = nestedScrollView;
    this.pager = pager;
    this.rvHomeContent = rvHomeContent;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here, because the flag is always false.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups run in the order below, so if both pager and srl are missing the message names pager
    // and srl is never searched.
    missingId: {
      id = R.id.btn_filter;
      FloatingActionButton btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.home_slider;
      // Typed FrameLayout like the root; findViewById also tests rootView itself, so the root
      // would match only if it carried the home_slider id.
      FrameLayout homeSlider = rootView.findViewById(id);
      if (homeSlider == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pager;
      // A view with id pager of another type throws ClassCastException here instead of the
      // missing-id exception.
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rv_home_content;
      RecyclerView rvHomeContent = rootView.findViewById(id);
      if (rvHomeContent == null) {
        break missingId;
      }

      id = R.id.srl;
      // Checked last, so its absence is reported only when the six earlier views all exist.
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another type throws ClassCastException after all lookups
      // pass.
      return new FragmentHomeBinding((FrameLayout) rootView, btnFilter, homeSlider, indicator,
          nestedScrollView, pager, rvHomeContent, srl);
    }
    // id still holds the failing lookup's value, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
