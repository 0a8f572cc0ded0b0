/*
 * Binds inner_order_item_layout, whose LinearLayout root holds six children found by id and also
 * serves as the lin field. inflate creates the tree and calls bind, which checks each required id
 * in turn and throws on the first absent one, else builds the binding. Because lin is the root
 * itself, getRoot() and lin return the same view.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class InnerOrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t4;

  /**
   * lin and rootView receive the same object from bind.
   */
  private InnerOrderItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelBtn, @NonNull ImageView iv, @NonNull LinearLayout lin,
      @NonNull TextView quantity, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t4) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.iv = iv;
    this.lin = lin;
    this.quantity = quantity;
    this.t1 = t1;
    this.t2 = t2;
    this.t4 = t4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params even when the root is not attached. With attachToParent
    // true it must be non-null for addView.
    View root = inflater.inflate(R.layout.inner_order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerOrderItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // Example: if t2 is missing, cancel_btn, iv, quantity and t1 are found, id becomes R.id.t2,
      // the break skips the t4 lookup, and the message names t2.
      id = R.id.cancel_btn;
      LinearLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The "lin" view is the layout's root itself.
      LinearLayout lin = (LinearLayout) rootView;

      // lin has no lookup and so can never trigger a break. If the root is not a LinearLayout, the
      // cast above throws ClassCastException before any further lookup.
      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = rootView.findViewById(id);
      if (t4 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as lin.
      return new InnerOrderItemLayoutBinding((LinearLayout) rootView, cancelBtn, iv, lin, quantity,
          t1, t2, t4);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
