/*
 * Inflates the reason_dialog layout and holds typed references to its LinearLayout root and three
 * child views as final fields. Both inflate overloads end in bind, which looks up every child by
 * ID and either builds an instance or throws, naming the first ID it could not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvera.reselling.R;

public final class ReasonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextInputEditText inputCancelReason;

  @NonNull
  public final TextInputLayout reviewIt;

  private ReasonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextInputEditText inputCancelReason, @NonNull TextInputLayout reviewIt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.inputCancelReason = inputCancelReason;
    this.reviewIt = reviewIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // with true it would return the parent instead. The parent is still passed so the root gets
    // matching layout parameters.
    View root = inflater.inflate(R.layout.reason_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.input_cancel_reason;
      TextInputEditText inputCancelReason = rootView.findViewById(id);
      if (inputCancelReason == null) {
        break missingId;
      }

      id = R.id.review_it;
      TextInputLayout reviewIt = rootView.findViewById(id);
      if (reviewIt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ReasonDialogBinding((LinearLayout) rootView, cancelBtn, inputCancelReason,
          reviewIt);
    }
    // id still holds the lookup that failed. For example, if cancel_btn is found but
    // input_cancel_reason is not, the message names input_cancel_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
