/*
 * Holds typed references to the views of the price_range_alert_dialog layout, whose root is a
 * LinearLayout: two buttons, two TextInputLayout fields with their TextInputEditText inputs, the
 * two layouts that group them, and a title. inflate builds the layout and passes its root to bind.
 * bind searches the root's view tree for nine ids in a fixed order. On success the fields stay
 * fixed for the object's lifetime; the first missing id ends binding with a NullPointerException
 * naming that id.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvera.reselling.R;

public final class PriceRangeAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout maxLayout;

  @NonNull
  public final LinearLayout minLayout;

  @NonNull
  public final TextInputEditText tieMax;

  @NonNull
  public final TextInputEditText tieMin;

  @NonNull
  public final TextInputLayout tilMax;

  @NonNull
  public final TextInputLayout tilMin;

  @NonNull
  public final TextView tvTitle;

  private PriceRangeAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LinearLayout maxLayout, @NonNull LinearLayout minLayout,
      @NonNull TextInputEditText tieMax, @NonNull TextInputEditText tieMin,
      @NonNull TextInputLayout tilMax, @NonNull TextInputLayout tilMin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.maxLayout = maxLayout;
    this.minLayout = minLayout;
    this.tieMax = tieMax;
    this.tieMin = tieMin;
    this.tilMax = tilMax;
    this.tilMin = tilMin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRangeAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams from a container, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRangeAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_range_alert_dialog, parent, false);
    // Attaching is kept separate from inflation so the returned binding always wraps the inflated
    // root; parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRangeAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, so if both btn_submit and
      // tie_min are missing, only btn_submit is reported.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.max_layout;
      LinearLayout maxLayout = rootView.findViewById(id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.min_layout;
      LinearLayout minLayout = rootView.findViewById(id);
      if (minLayout == null) {
        break missingId;
      }

      id = R.id.tie_max;
      // findViewById is generic, so if tie_max exists but is not a TextInputEditText, the
      // assignment throws ClassCastException instead of taking the missing-id path.
      TextInputEditText tieMax = rootView.findViewById(id);
      if (tieMax == null) {
        break missingId;
      }

      id = R.id.tie_min;
      TextInputEditText tieMin = rootView.findViewById(id);
      if (tieMin == null) {
        break missingId;
      }

      id = R.id.til_max;
      TextInputLayout tilMax = rootView.findViewById(id);
      if (tilMax == null) {
        break missingId;
      }

      id = R.id.til_min;
      TextInputLayout tilMin = rootView.findViewById(id);
      if (tilMin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PriceRangeAlertDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          maxLayout, minLayout, tieMax, tieMin, tilMax, tilMin, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if id cannot be resolved, so the
    // NullPointerException below is raised only for a resolvable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
