/*
 * Inflates sort_layout and exposes a TextView, two AppCompatRadioButtons and their RadioGroup over
 * a LinearLayout root. inflate feeds the new tree to bind, which resolves the four IDs in order
 * and throws naming the first one absent. Callers reach the views through the public final fields
 * after construction.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class SortLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final AppCompatRadioButton rbNewToOld;

  @NonNull
  public final AppCompatRadioButton rbOldToNew;

  @NonNull
  public final RadioGroup rgSortOptions;

  private SortLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear,
      @NonNull AppCompatRadioButton rbNewToOld, @NonNull AppCompatRadioButton rbOldToNew,
      @NonNull RadioGroup rgSortOptions) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.rbNewToOld = rbNewToOld;
    this.rbOldToNew = rbOldToNew;
    this.rgSortOptions = rgSortOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the LinearLayout root that bind casts;
    // attaching, if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.rb_newToOld;
      // Each radio button is found by its own ID across the whole tree, not as a child of the
      // RadioGroup, so moving it out of the group still binds.
      AppCompatRadioButton rbNewToOld = rootView.findViewById(id);
      if (rbNewToOld == null) {
        break missingId;
      }

      id = R.id.rb_oldToNew;
      AppCompatRadioButton rbOldToNew = rootView.findViewById(id);
      if (rbOldToNew == null) {
        break missingId;
      }

      id = R.id.rg_sort_options;
      // The group is looked up after its buttons, so with the group and a button both missing, the
      // button is the one reported.
      RadioGroup rgSortOptions = rootView.findViewById(id);
      if (rgSortOptions == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException.
      return new SortLayoutBinding((LinearLayout) rootView, btnClear, rbNewToOld, rbOldToNew,
          rgSortOptions);
    }
    // The message carries the full resource name of the first failed lookup, for example the
    // rb_newToOld entry when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
