/*
 * Binds filter_layout, a LinearLayout root with one TextView exposed as rbByPriceRange. inflate
 * builds the tree without attaching, adds it to the parent only on request, and then hands the
 * root to bind. bind resolves the single child or throws with the missing id's name.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rbByPriceRange;

  private FilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView rbByPriceRange) {
    this.rootView = rootView;
    this.rbByPriceRange = rbByPriceRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; attaching happens below so the bound view
    // is the inflated root.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rb_byPriceRange;
      // The view carrying rb_byPriceRange must be a TextView or subclass; any other type makes
      // this assignment throw ClassCastException instead of reaching the missing-id path.
      TextView rbByPriceRange = rootView.findViewById(id);
      if (rbByPriceRange == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even though the child was found.
      return new FilterLayoutBinding((LinearLayout) rootView, rbByPriceRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
