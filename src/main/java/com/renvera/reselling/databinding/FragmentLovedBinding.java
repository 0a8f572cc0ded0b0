/*
 * Holds typed references to the views of the fragment_loved layout, so callers need no repeated
 * findViewById calls. Either inflate method inflates the layout and passes the root to bind. bind
 * resolves six child views by id, throws if any is absent, and otherwise builds an instance
 * through the private constructor. The root must be a FrameLayout, since bind casts it, and the
 * final fields keep each binding tied to the view tree it was built from.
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

import com.renvera.reselling.R;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentLovedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeSlider;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView rvLoveContent;

  @NonNull
  public final SwipeRefreshLayout srlLoved;

  /**
   * Private, so bind is the only way to build one, and every argument has already been checked
   * non-null.
   */
  private FragmentLovedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout homeSlider,
      @NonNull CircleIndicator3 indicator, @NonNull NestedScrollView nestedScrollView,
      @NonNull ViewPager2 pager, @NonNull RecyclerView rvLoveContent,
      @NonNull SwipeRefreshLayout srlLoved) {
    this.rootView = rootView;
    this.homeSlider = homeSlider;
    this.indicator = indicator;
    this.nestedScrollView = nestedScrollView;
    this.pager = pager;
    this.rvLoveContent = rvLoveContent;
    this.srlLoved = srlLoved;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLovedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false applies the parent's layout params to the
    // root without adding it. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_loved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLovedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if pager is absent, id equals R.id.pager when control reaches the throw below, and
    // the two later lookups never run.
    missingId: {
      id = R.id.home_slider;
      FrameLayout homeSlider = rootView.findViewById(id);
      if (homeSlider == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rv_love_content;
      RecyclerView rvLoveContent = rootView.findViewById(id);
      if (rvLoveContent == null) {
        break missingId;
      }

      id = R.id.srl_loved;
      SwipeRefreshLayout srlLoved = rootView.findViewById(id);
      if (srlLoved == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new FragmentLovedBinding((FrameLayout) rootView, homeSlider, indicator,
          nestedScrollView, pager, rvLoveContent, srlLoved);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
