/*
 * Holds typed references to the views of the order_list_ui layout, whose root is a LinearLayout.
 * The inflate overloads create the layout and pass its root to bind. bind finds six child views by
 * id, reuses the root itself as lin, and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class OrderListUiBinding implements ViewBinding {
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

  private OrderListUiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelBtn,
      @NonNull ImageView iv, @NonNull LinearLayout lin, @NonNull TextView quantity,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t4) {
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
  public static OrderListUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams built from parent but is added to it only when attachToParent is
    // true, which then requires a non-null parent; bind always receives the inflated root, never
    // the parent.
    View root = inflater.inflate(R.layout.order_list_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // lin is the root cast rather than looked up, so it needs no null check and is the same
      // object getRoot returns; a root that is not a LinearLayout throws ClassCastException here,
      // but only after cancel_btn and iv were found.
      LinearLayout lin = (LinearLayout) rootView;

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

      return new OrderListUiBinding((LinearLayout) rootView, cancelBtn, iv, lin, quantity, t1, t2,
          t4);
    }
    // id still holds the lookup that failed, for example t2 when t1 was found but t2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
