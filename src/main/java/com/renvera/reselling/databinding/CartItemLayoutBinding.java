/*
 * Binds the cart_item_layout card, giving typed access to its twelve child views: five TextViews,
 * four ImageViews and four LinearLayouts. Callers inflate through either inflate overload or pass
 * a ready root to bind; both paths end in bind, which looks up each child once and throws a
 * NullPointerException naming the first ID it cannot find. A successful bind therefore yields an
 * object whose fields are all non-null, and getRoot returns the CardView so it can be added to a
 * parent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class CartItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookId;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llMinus;

  @NonNull
  public final LinearLayout llPlus;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView textView;

  private CartItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView bookId,
      @NonNull ImageView bookImage, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llMinus, @NonNull LinearLayout llPlus, @NonNull ImageView minus,
      @NonNull ImageView plus, @NonNull TextView quantity, @NonNull TextView t1,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.bookId = bookId;
    this.bookImage = bookImage;
    this.imageView2 = imageView2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.llMinus = llMinus;
    this.llPlus = llPlus;
    this.minus = minus;
    this.plus = plus;
    this.quantity = quantity;
    this.t1 = t1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the card gets no parent-specific layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cart_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable records which lookup is running; a break jumps past the return with
    // id still set, so the error names only the first missing view and no later lookups run. For
    // example, if llPlus is absent, the lookups from book_id through llMinus succeed, id holds the
    // llPlus ID, and the exception reports that name.
    missingId: {
      id = R.id.book_id;
      // The generic findViewById casts on assignment, so a view of another type under this ID
      // throws ClassCastException rather than being skipped.
      TextView bookId = rootView.findViewById(id);
      if (bookId == null) {
        break missingId;
      }

      id = R.id.book_image;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.llMinus;
      LinearLayout llMinus = rootView.findViewById(id);
      if (llMinus == null) {
        break missingId;
      }

      id = R.id.llPlus;
      LinearLayout llPlus = rootView.findViewById(id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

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

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException.
      return new CartItemLayoutBinding((CardView) rootView, bookId, bookImage, imageView2,
          linearLayout3, linearLayout4, llMinus, llPlus, minus, plus, quantity, t1, textView);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
