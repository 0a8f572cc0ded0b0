/*
 * Inflates wallet_list_item and exposes twelve views under a CardView root: a plain View named
 * devider, three LinearLayouts and eight TextViews. The two inflate overloads produce the tree and
 * pass it to bind. bind walks the twelve IDs in a fixed order and either calls the private
 * constructor with all of them or throws NullPointerException naming the first one missing.
 * Because every lookup runs over the whole tree, the fields depend only on IDs and types, not on
 * how the views are nested.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class WalletListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a plain View, so any view type with the devider ID binds here.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView transAmount;

  @NonNull
  public final LinearLayout transAmountLayout;

  @NonNull
  public final TextView transAmountText;

  @NonNull
  public final TextView transType;

  @NonNull
  public final LinearLayout transTypeLayout;

  @NonNull
  public final TextView transTypeText;

  @NonNull
  public final TextView transactionId;

  /**
   * Arguments arrive in the order bind looked them up; reordering the parameters means changing
   * that call to match.
   */
  private WalletListItemBinding(@NonNull CardView rootView, @NonNull View devider,
      @NonNull TextView orderIdText, @NonNull TextView status,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusText,
      @NonNull TextView transAmount, @NonNull LinearLayout transAmountLayout,
      @NonNull TextView transAmountText, @NonNull TextView transType,
      @NonNull LinearLayout transTypeLayout, @NonNull TextView transTypeText,
      @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.devider = devider;
    this.orderIdText = orderIdText;
    this.status = status;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.transAmount = transAmount;
    this.transAmountLayout = transAmountLayout;
    this.transAmountText = transAmountText;
    this.transType = transType;
    this.transTypeLayout = transTypeLayout;
    this.transTypeText = transTypeText;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the CardView root, which bind casts.
    View root = inflater.inflate(R.layout.wallet_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The ID is spelled devider. A layout that renames it makes bind fail at this first lookup,
      // before any other view is checked.
      id = R.id.devider;
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.order_id_text;
      TextView orderIdText = rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // IDs come in three groups sharing a stem (status, trans_amount, trans_type), each made of
      // two TextViews and one LinearLayout. Each view is looked up on its own, so the grouping is
      // not enforced.
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.trans_amount;
      TextView transAmount = rootView.findViewById(id);
      if (transAmount == null) {
        break missingId;
      }

      id = R.id.trans_amount_layout;
      LinearLayout transAmountLayout = rootView.findViewById(id);
      if (transAmountLayout == null) {
        break missingId;
      }

      id = R.id.trans_amount_text;
      TextView transAmountText = rootView.findViewById(id);
      if (transAmountText == null) {
        break missingId;
      }

      id = R.id.trans_type;
      TextView transType = rootView.findViewById(id);
      if (transType == null) {
        break missingId;
      }

      id = R.id.trans_type_layout;
      LinearLayout transTypeLayout = rootView.findViewById(id);
      if (transTypeLayout == null) {
        break missingId;
      }

      id = R.id.trans_type_text;
      TextView transTypeText = rootView.findViewById(id);
      if (transTypeText == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      // transaction_id is the last lookup; when it fails, all eleven earlier IDs have already
      // resolved.
      TextView transactionId = rootView.findViewById(id);
      if (transactionId == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException.
      return new WalletListItemBinding((CardView) rootView, devider, orderIdText, status,
          statusLayout, statusText, transAmount, transAmountLayout, transAmountText, transType,
          transTypeLayout, transTypeText, transactionId);
    }
    // With several IDs missing, only the earliest in lookup order is named. For example, if both
    // order_id_text and trans_type are absent, the message names order_id_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
