/*
 * Binds custom_dailog_share, a RelativeLayout root with two TextViews and two TextInputEditText
 * fields, and exposes them as typed fields. Both inflate overloads end in bind, which looks the
 * four children up in order and throws a NullPointerException naming the first missing ID, so an
 * instance never holds a null view.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.renvera.reselling.R;

public final class CustomDailogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextInputEditText edtInvoices;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextView textViewLogout;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private CustomDailogShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnShare,
      @NonNull TextInputEditText edtInvoices, @NonNull TextInputEditText edtName,
      @NonNull TextView textViewLogout) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.edtInvoices = edtInvoices;
    this.edtName = edtName;
    this.textViewLogout = textViewLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDailogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container-specific layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDailogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_dailog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDailogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id holding the ID of the failed lookup, for example if edtName is missing,
    // id still holds its ID when the break fires and textViewLogout is never searched for.
    missingId: {
      id = R.id.btnShare;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edtInvoices;
      TextInputEditText edtInvoices = rootView.findViewById(id);
      if (edtInvoices == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.textViewLogout;
      TextView textViewLogout = rootView.findViewById(id);
      if (textViewLogout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new CustomDailogShareBinding((RelativeLayout) rootView, btnShare, edtInvoices, edtName,
          textViewLogout);
    }
    // getResourceName gives the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
