/*
 * Holds a typed reference to the single cat_name TextView of the qty_dialog layout, whose root is
 * a LinearLayout; inflate builds the layout and bind finds that view or throws a
 * NullPointerException naming cat_name.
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

public final class QtyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catName;

  private QtyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView catName) {
    this.rootView = rootView;
    this.catName = catName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, cat_name is the only id that can reach the throw below.
      id = R.id.cat_name;
      TextView catName = rootView.findViewById(id);
      if (catName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookup, so a missing cat_name is reported first; a
      // root of another type then throws ClassCastException here.
      return new QtyDialogBinding((LinearLayout) rootView, catName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
