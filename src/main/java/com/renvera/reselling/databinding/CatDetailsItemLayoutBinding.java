/*
 * Binds cat_details_item_layout, whose RelativeLayout root holds thirteen required children: five
 * TextViews, two ImageViews, three LinearLayouts, a SquareLayout from this project's custom
 * package, a LikeButton from the com.like library and a CheckBox. The two inflate overloads and
 * bind are the only ways to get an instance, and all of them end in bind. bind finds each child
 * once in a fixed order, throwing a NullPointerException with the resource name of the first one
 * missing, and otherwise hands every view to the private constructor. After that, callers reach
 * the views through the public final fields without further lookups.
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

import com.like.LikeButton;
import com.renvera.reselling.R;
import com.renvera.reselling.custom.SquareLayout;

public final class CatDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catNameText;

  /**
   * Declared as SquareLayout, so the view under the container ID must be a SquareLayout or
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareLayout container;

  @NonNull
  public final TextView countAll;

  /**
   * Same rule as the other fields: the view under fav_add must be a LikeButton, or bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LikeButton favAdd;

  @NonNull
  public final ImageView fsatisfy;

  @NonNull
  public final LinearLayout heart;

  /**
   * Unlike the address dialog binding, where lin is the root itself, this lin is a separate child
   * found by its own ID.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOriginal;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CheckBox tick;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private CatDetailsItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView catNameText, @NonNull SquareLayout container, @NonNull TextView countAll,
      @NonNull LikeButton favAdd, @NonNull ImageView fsatisfy, @NonNull LinearLayout heart,
      @NonNull LinearLayout lin, @NonNull TextView price, @NonNull TextView priceOriginal,
      @NonNull TextView rating, @NonNull LinearLayout ratingLayout, @NonNull ImageView thumbnail,
      @NonNull CheckBox tick) {
    this.rootView = rootView;
    this.catNameText = catNameText;
    this.container = container;
    this.countAll = countAll;
    this.favAdd = favAdd;
    this.fsatisfy = fsatisfy;
    this.heart = heart;
    this.lin = lin;
    this.price = price;
    this.priceOriginal = priceOriginal;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.thumbnail = thumbnail;
    this.tick = tick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout parameters; the manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cat_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatDetailsItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then searches; the first null result breaks out with id naming that
    // view, so for example a missing price_original stops the run before rating, rating_layout,
    // thumbnail and tick are searched for.
    missingId: {
      id = R.id.cat_name_text;
      TextView catNameText = rootView.findViewById(id);
      if (catNameText == null) {
        break missingId;
      }

      id = R.id.container;
      SquareLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_all;
      TextView countAll = rootView.findViewById(id);
      if (countAll == null) {
        break missingId;
      }

      id = R.id.fav_add;
      LikeButton favAdd = rootView.findViewById(id);
      if (favAdd == null) {
        break missingId;
      }

      id = R.id.fsatisfy;
      ImageView fsatisfy = rootView.findViewById(id);
      if (fsatisfy == null) {
        break missingId;
      }

      id = R.id.heart;
      LinearLayout heart = rootView.findViewById(id);
      if (heart == null) {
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

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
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

      // The root is cast to RelativeLayout, which throws ClassCastException if bind received a
      // view of another type.
      return new CatDetailsItemLayoutBinding((RelativeLayout) rootView, catNameText, container,
          countAll, favAdd, fsatisfy, heart, lin, price, priceOriginal, rating, ratingLayout,
          thumbnail, tick);
    }
    // Converts the integer ID of the missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
