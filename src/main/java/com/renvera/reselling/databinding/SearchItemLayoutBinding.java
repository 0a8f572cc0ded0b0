/*
 * Wraps the search_item_layout tree: a RelativeLayout root with seven named children, among them a
 * SquareLayout and a CheckBox, exposed as final fields. inflate builds the tree and passes it to
 * bind. bind can also be called directly on a view that has already been inflated. Lookups run in
 * field order and stop at the first null, so a single exception reports one missing ID even when
 * several are absent.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;
import com.renvera.reselling.custom.SquareLayout;

public final class SearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final SquareLayout container;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOriginal;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CheckBox tick;

  private SearchItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView catName,
      @NonNull SquareLayout container, @NonNull LinearLayout lin, @NonNull TextView price,
      @NonNull TextView priceOriginal, @NonNull ImageView thumbnail, @NonNull CheckBox tick) {
    this.rootView = rootView;
    this.catName = catName;
    this.container = container;
    this.lin = lin;
    this.price = price;
    this.priceOriginal = priceOriginal;
    this.thumbnail = thumbnail;
    this.tick = tick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the RelativeLayout root itself, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The ID here is cat__name, with two underscores. Renaming it in the layout without changing
      // this line makes every bind fail at this first lookup.
      id = R.id.cat__name;
      TextView catName = rootView.findViewById(id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.container;
      // The view with this ID must be a SquareLayout from the project's custom package; a plain
      // layout would throw ClassCastException on assignment.
      SquareLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_original;
      TextView priceOriginal = rootView.findViewById(id);
      if (priceOriginal == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tick;
      CheckBox tick = rootView.findViewById(id);
      if (tick == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SearchItemLayoutBinding((RelativeLayout) rootView, catName, container, lin, price,
          priceOriginal, thumbnail, tick);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
