/*
 * Gives typed access to the eight views of the activity_search layout. inflate creates the layout
 * and hands its root to bind. bind looks each view up by id under that root, in field order, and
 * builds the binding only when all eight are found. Otherwise it throws a NullPointerException
 * naming the first id that was not found. The fields are final and are set once in the private
 * constructor.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

/**
 * Binding for activity_search. The root must be a LinearLayout holding every view below.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * This holds the view given to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchCommerce;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnFilter, @NonNull TextView btnSort,
      @NonNull TextView downloadBtn, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchCommerce) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.downloadBtn = downloadBtn;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.searchCommerce = searchCommerce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // returned binding wraps the layout's own root, not the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view that has these ids beneath it, not only one made by inflate, provided
   * the view itself is a LinearLayout.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      TextView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      TextView btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_commerce;
      EditText searchCommerce = rootView.findViewById(id);
      if (searchCommerce == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. This happens only
      // after all eight lookups have succeeded.
      return new ActivitySearchBinding((LinearLayout) rootView, backButton, bottomLayout,
          btnFilter, btnSort, downloadBtn, emptyLayout, recyclerView, searchCommerce);
    }
    // This is reached only through a break, so id holds the lookup that failed. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
