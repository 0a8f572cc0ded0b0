/*
 * Gives typed access to the seven views of header_layout under a ConstraintLayout root. inflate
 * creates the tree and defers to bind, which fetches each view by id in field order. bind builds
 * the binding only if all seven are found; otherwise it throws a NullPointerException naming the
 * first id that was absent. Callers then read the public final fields directly.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catlogueDesc;

  @NonNull
  public final TextView catlogueName;

  @NonNull
  public final TextView catlogueNo;

  @NonNull
  public final LinearLayout linLayout1;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final TextView newlyAdded2;

  @NonNull
  public final TextView newlyAdded3;

  /**
   * Every parameter comes from a completed lookup in bind, so no field is ever null.
   */
  private HeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView catlogueDesc,
      @NonNull TextView catlogueName, @NonNull TextView catlogueNo,
      @NonNull LinearLayout linLayout1, @NonNull LinearLayout newLayout,
      @NonNull TextView newlyAdded2, @NonNull TextView newlyAdded3) {
    this.rootView = rootView;
    this.catlogueDesc = catlogueDesc;
    this.catlogueName = catlogueName;
    this.catlogueNo = catlogueNo;
    this.linLayout1 = linLayout1;
    this.newLayout = newLayout;
    this.newlyAdded2 = newlyAdded2;
    this.newlyAdded3 = newlyAdded3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params. The root is added
    // afterward only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Lookup order decides which id is reported when several are missing. catlogue_desc is checked
    // first and newly_added_3 last.
    missingId: {
      id = R.id.catlogue_desc;
      // A view with this id that is not a TextView raises ClassCastException at the assignment,
      // because findViewById is generic and the local's type fixes the cast.
      TextView catlogueDesc = rootView.findViewById(id);
      if (catlogueDesc == null) {
        break missingId;
      }

      id = R.id.catlogue_name;
      TextView catlogueName = rootView.findViewById(id);
      if (catlogueName == null) {
        break missingId;
      }

      id = R.id.catlogue_no;
      TextView catlogueNo = rootView.findViewById(id);
      if (catlogueNo == null) {
        break missingId;
      }

      // Example: if lin_layout_1 is missing, id is R.id.lin_layout_1 at the break, and the message
      // names it even if new_layout is also missing.
      id = R.id.lin_layout_1;
      LinearLayout linLayout1 = rootView.findViewById(id);
      if (linLayout1 == null) {
        break missingId;
      }

      id = R.id.new_layout;
      LinearLayout newLayout = rootView.findViewById(id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.newly_added_2;
      TextView newlyAdded2 = rootView.findViewById(id);
      if (newlyAdded2 == null) {
        break missingId;
      }

      id = R.id.newly_added_3;
      TextView newlyAdded3 = rootView.findViewById(id);
      if (newlyAdded3 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new HeaderLayoutBinding((ConstraintLayout) rootView, catlogueDesc, catlogueName,
          catlogueNo, linLayout1, newLayout, newlyAdded2, newlyAdded3);
    }
    // getResourceName yields the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
