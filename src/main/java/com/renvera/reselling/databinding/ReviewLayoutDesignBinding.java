/*
 * Inflates review_layout_design and exposes its LinearLayout root plus four child views as final
 * fields, each set once by the private constructor. Both static inflate overloads end in bind,
 * which checks the four IDs in a fixed order and throws on the first one that is absent.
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

public final class ReviewLayoutDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView reviewName;

  private ReviewLayoutDesignBinding(@NonNull LinearLayout rootView, @NonNull TextView rating,
      @NonNull LinearLayout ratingLayout, @NonNull TextView review, @NonNull TextView reviewName) {
    this.rootView = rootView;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.review = review;
    this.reviewName = reviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLayoutDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewLayoutDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent; the
    // parent is used only for layout parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.review_layout_design, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewLayoutDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rating;
      // findViewById searches rootView itself and all its descendants, so a matching ID anywhere
      // in the tree satisfies the lookup.
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      // If a view with this ID is not a LinearLayout, the assignment throws ClassCastException
      // instead of reaching the null check.
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = rootView.findViewById(id);
      if (review == null) {
        break missingId;
      }

      id = R.id.review_name;
      TextView reviewName = rootView.findViewById(id);
      if (reviewName == null) {
        break missingId;
      }

      return new ReviewLayoutDesignBinding((LinearLayout) rootView, rating, ratingLayout, review,
          reviewName);
    }
    // Only the first missing ID is reported. If both review and review_name were absent, the
    // message names review, and review_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
