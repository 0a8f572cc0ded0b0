/*
 * Holds typed references to the quantity_dialog layout: a Button and two RecyclerViews under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind finds btn,
 * qty_list and size_rec in that order and throws naming the first one missing. Nothing here sets
 * an adapter or layout manager on either list.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class QuantityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final RecyclerView qtyList;

  @NonNull
  public final RecyclerView sizeRec;

  private QuantityDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull RecyclerView qtyList, @NonNull RecyclerView sizeRec) {
    this.rootView = rootView;
    this.btn = btn;
    this.qtyList = qtyList;
    this.sizeRec = sizeRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quantity_dialog, parent, false);
    // parent is required only when attachToParent is true; the inflation above accepts a null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // If qty_list is missing, the block exits before size_rec is searched, so a layout missing
      // both reports only qty_list.
      id = R.id.qty_list;
      RecyclerView qtyList = rootView.findViewById(id);
      if (qtyList == null) {
        break missingId;
      }

      id = R.id.size_rec;
      RecyclerView sizeRec = rootView.findViewById(id);
      if (sizeRec == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must also be a LinearLayout or the cast
      // throws.
      return new QuantityDialogBinding((LinearLayout) rootView, btn, qtyList, sizeRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
