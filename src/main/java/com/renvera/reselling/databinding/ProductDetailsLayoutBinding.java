/*
 * Holds typed references to the twenty views of the product_details_layout layout under a
 * RelativeLayout root. The views mix platform widgets with a LikeButton, a PhotoView and a
 * RecyclerView for reviews. inflate creates the layout and passes its root to bind. bind searches
 * the whole view tree for each id in a fixed order, and the first id not found stops the search
 * and is reported in a NullPointerException. The object is built only when all twenty are present,
 * and its fields then stay fixed, so callers read them directly.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.like.LikeButton;
import com.renvera.reselling.R;

/**
 * Instances come only from bind, since the constructor is private, and so every field is non-null.
 */
public final class ProductDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final TextView catNameText;

  @NonNull
  public final TextView codAvailableText;

  @NonNull
  public final TextView countAll;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LikeButton favAdd;

  @NonNull
  public final PhotoView imagePreview;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout money;

  @NonNull
  public final TextView opAvailableText;

  @NonNull
  public final EditText pinCheck;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOriginal;

  @NonNull
  public final TextView productIdText;

  @NonNull
  public final RelativeLayout reviewLayout;

  @NonNull
  public final LinearLayout reviewLin;

  @NonNull
  public final RecyclerView reviewRView;

  @NonNull
  public final TextView sizeAvailable;

  private ProductDetailsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCheck,
      @NonNull Button btnRate, @NonNull TextView catNameText, @NonNull TextView codAvailableText,
      @NonNull TextView countAll, @NonNull TextView descText, @NonNull LikeButton favAdd,
      @NonNull PhotoView imagePreview, @NonNull LinearLayout lin, @NonNull LinearLayout money,
      @NonNull TextView opAvailableText, @NonNull EditText pinCheck, @NonNull TextView pinText,
      @NonNull TextView price, @NonNull TextView priceOriginal, @NonNull TextView productIdText,
      @NonNull RelativeLayout reviewLayout, @NonNull LinearLayout reviewLin,
      @NonNull RecyclerView reviewRView, @NonNull TextView sizeAvailable) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnRate = btnRate;
    this.catNameText = catNameText;
    this.codAvailableText = codAvailableText;
    this.countAll = countAll;
    this.descText = descText;
    this.favAdd = favAdd;
    this.imagePreview = imagePreview;
    this.lin = lin;
    this.money = money;
    this.opAvailableText = opAvailableText;
    this.pinCheck = pinCheck;
    this.pinText = pinText;
    this.price = price;
    this.priceOriginal = priceOriginal;
    this.productIdText = productIdText;
    this.reviewLayout = reviewLayout;
    this.reviewLin = reviewLin;
    this.reviewRView = reviewRView;
    this.sizeAvailable = sizeAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_layout, parent, false);
    // When attachToParent is true the root is added to parent, which must then be non-null; either
    // way bind receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after this labeled block knows which one
    // failed; break jumps straight there, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.btn_check;
      // btn_check is bound as a TextView, so any TextView subclass at that id works, while a view
      // of another class throws ClassCastException on assignment.
      TextView btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.cat_name_text;
      TextView catNameText = rootView.findViewById(id);
      if (catNameText == null) {
        break missingId;
      }

      id = R.id.cod_available_text;
      TextView codAvailableText = rootView.findViewById(id);
      if (codAvailableText == null) {
        break missingId;
      }

      id = R.id.count_all;
      TextView countAll = rootView.findViewById(id);
      if (countAll == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.fav_add;
      LikeButton favAdd = rootView.findViewById(id);
      if (favAdd == null) {
        break missingId;
      }

      id = R.id.image_preview;
      PhotoView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.money_;
      // The field money is found under the id money_, with its trailing underscore.
      LinearLayout money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.op_available_text;
      TextView opAvailableText = rootView.findViewById(id);
      if (opAvailableText == null) {
        break missingId;
      }

      id = R.id.pin_check;
      EditText pinCheck = rootView.findViewById(id);
      if (pinCheck == null) {
        break missingId;
      }

      id = R.id.pin_text;
      TextView pinText = rootView.findViewById(id);
      if (pinText == null) {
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

      id = R.id.product_id_text;
      TextView productIdText = rootView.findViewById(id);
      if (productIdText == null) {
        break missingId;
      }

      id = R.id.review_layout;
      // findViewById searches the root and all its descendants at any depth, so this nested
      // RelativeLayout and the views after it need not be direct children of the root.
      RelativeLayout reviewLayout = rootView.findViewById(id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_lin;
      LinearLayout reviewLin = rootView.findViewById(id);
      if (reviewLin == null) {
        break missingId;
      }

      id = R.id.review_r_view;
      RecyclerView reviewRView = rootView.findViewById(id);
      if (reviewRView == null) {
        break missingId;
      }

      id = R.id.size_available;
      TextView sizeAvailable = rootView.findViewById(id);
      if (sizeAvailable == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twenty lookups, so a missing id is
      // reported before a wrong root type would be.
      return new ProductDetailsLayoutBinding((RelativeLayout) rootView, btnCheck, btnRate,
          catNameText, codAvailableText, countAll, descText, favAdd, imagePreview, lin, money,
          opAvailableText, pinCheck, pinText, price, priceOriginal, productIdText, reviewLayout,
          reviewLin, reviewRView, sizeAvailable);
    }
    // For example, if pin_text is absent, btn_check through pin_check have already been found, id
    // holds R.id.pin_text, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
