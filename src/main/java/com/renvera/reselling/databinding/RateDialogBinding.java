/*
 * Holds typed references to the rate_dialog layout under a LinearLayout root: a TextInputLayout
 * and a TextInputEditText, a RatingBar, a TextView and a Button. Either inflate overload builds
 * the layout and hands its root to bind, and the resulting object keeps those five views for its
 * lifetime.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvera.reselling.R;

public final class RateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputReview;

  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final Button reviewBtn;

  @NonNull
  public final TextInputLayout reviewIt;

  private RateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputReview, @NonNull RatingBar rateBar,
      @NonNull TextView rateText, @NonNull Button reviewBtn, @NonNull TextInputLayout reviewIt) {
    this.rootView = rootView;
    this.inputReview = inputReview;
    this.rateBar = rateBar;
    this.rateText = rateText;
    this.reviewBtn = reviewBtn;
    this.reviewIt = reviewIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams; the root is attached below, and only when
    // asked, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.rate_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five views in the order input_review, rate_bar, rate_text, review_btn, review_it. The
   * first one not found ends the lookup with a NullPointerException naming its id.
   */
  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_review;
      TextInputEditText inputReview = rootView.findViewById(id);
      if (inputReview == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      RatingBar rateBar = rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.review_btn;
      Button reviewBtn = rootView.findViewById(id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.review_it;
      TextInputLayout reviewIt = rootView.findViewById(id);
      if (reviewIt == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // after every id was found.
      return new RateDialogBinding((LinearLayout) rootView, inputReview, rateBar, rateText,
          reviewBtn, reviewIt);
    }
    // Converts the failing numeric id into its full resource name for the message, for example
    // R.id.review_btn when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
