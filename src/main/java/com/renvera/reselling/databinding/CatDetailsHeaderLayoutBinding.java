/*
 * Binds cat_details_header_layout, exposing its five TextViews, a Button, two LinearLayouts, two
 * RelativeLayouts, a CheckBox and an ImageView as typed fields on a ConstraintLayout root. Both
 * inflate overloads funnel into bind, which is also the entry point for a root inflated elsewhere.
 * bind searches for each of the twelve children in turn and stops at the first one missing,
 * throwing a NullPointerException that carries that view's resource name; otherwise it passes all
 * of them to the private constructor. Each field is filled from the ID of matching name, for
 * example sahre_btn fills sahreBtn.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class CatDetailsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catlogueDesc;

  @NonNull
  public final TextView catlogueName;

  @NonNull
  public final TextView catlogueNo;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final LinearLayout linLayout1;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final TextView newlyAdded2;

  @NonNull
  public final TextView newlyAdded3;

  /**
   * A RelativeLayout, not a Button, looked up under the sahre_btn ID; it is a different view from
   * the share CheckBox below.
   */
  @NonNull
  public final RelativeLayout sahreBtn;

  @NonNull
  public final RelativeLayout selectAllBtn;

  @NonNull
  public final CheckBox share;

  @NonNull
  public final ImageView wp;

  /**
   * Private; bind calls it only after all twelve lookups succeed, so no field is ever null.
   */
  private CatDetailsHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catlogueDesc, @NonNull TextView catlogueName, @NonNull TextView catlogueNo,
      @NonNull Button downloadBtn, @NonNull LinearLayout linLayout1,
      @NonNull LinearLayout newLayout, @NonNull TextView newlyAdded2,
      @NonNull TextView newlyAdded3, @NonNull RelativeLayout sahreBtn,
      @NonNull RelativeLayout selectAllBtn, @NonNull CheckBox share, @NonNull ImageView wp) {
    this.rootView = rootView;
    this.catlogueDesc = catlogueDesc;
    this.catlogueName = catlogueName;
    this.catlogueNo = catlogueNo;
    this.downloadBtn = downloadBtn;
    this.linLayout1 = linLayout1;
    this.newLayout = newLayout;
    this.newlyAdded2 = newlyAdded2;
    this.newlyAdded3 = newlyAdded3;
    this.sahreBtn = sahreBtn;
    this.selectAllBtn = selectAllBtn;
    this.share = share;
    this.wp = wp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatDetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the header is inflated detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatDetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only consulted for layout parameters here; if attachToParent is true with a null
    // parent, the next step's addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cat_details_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatDetailsHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the child that was not
    // found; lookups run in a fixed order and stop at the first failure, for example a missing
    // select_all_btn means the share and wp lookups never run.
    missingId: {
      id = R.id.catlogue_desc;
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

      id = R.id.download_btn;
      // Assigning the generic findViewById result to Button casts it, so a different widget type
      // under download_btn throws ClassCastException here.
      Button downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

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

      id = R.id.sahre_btn;
      RelativeLayout sahreBtn = rootView.findViewById(id);
      if (sahreBtn == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      RelativeLayout selectAllBtn = rootView.findViewById(id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.share;
      CheckBox share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.wp;
      ImageView wp = rootView.findViewById(id);
      if (wp == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException if bind was handed a
      // different view type.
      return new CatDetailsHeaderLayoutBinding((ConstraintLayout) rootView, catlogueDesc,
          catlogueName, catlogueNo, downloadBtn, linLayout1, newLayout, newlyAdded2, newlyAdded3,
          sahreBtn, selectAllBtn, share, wp);
    }
    // Resolves the leftover id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
