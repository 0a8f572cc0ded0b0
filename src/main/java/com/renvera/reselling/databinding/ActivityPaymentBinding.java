/*
 * Gives typed access to the views of the activity_payment layout, whose root is a ScrollView.
 * Callers get an instance only through inflate, which inflates the layout and hands off to bind,
 * or through bind on an existing tree. bind looks up 46 views in alphabetical order of their field
 * names and stops at the first absent one with a NullPointerException naming its ID. Only when all
 * are found does it pass them, in that same order, to the private constructor. Several field names
 * differ from their IDs, because underscores are removed from the ID when forming the name.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView acc;

  @NonNull
  public final TextView bnkHolderName;

  @NonNull
  public final TextView bnkName;

  /**
   * One of four CheckBox fields, with cod, op and wallet; bind sets no checked state or listeners
   * on any of them.
   */
  @NonNull
  public final CheckBox bt;

  /**
   * card is bound from the ID card_: view binding drops the trailing underscore of an ID.
   */
  @NonNull
  public final CardView card;

  /**
   * Bound from ID card_1; card11, card12, card2 and card3 likewise come from card_11, card_12,
   * card_2 and card_3.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card11;

  @NonNull
  public final CardView card12;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final TextView cartWeight;

  /**
   * The only Button among the bound views.
   */
  @NonNull
  public final Button cnt;

  @NonNull
  public final CheckBox cod;

  @NonNull
  public final TextView codCharge;

  @NonNull
  public final LinearLayout codChargeLayout;

  @NonNull
  public final TextView codChargeText;

  /**
   * Typed as plain View, as is devider1, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View devider;

  /**
   * Holds the view with ID devider_, not one with ID devider1; the field devider holds the view
   * with ID devider.
   */
  @NonNull
  public final View devider1;

  @NonNull
  public final TextView ifsc;

  /**
   * Must be a descendant of the ScrollView root, since the root itself could not be assigned to
   * this ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView margin;

  @NonNull
  public final LinearLayout marginLayout;

  /**
   * Bound from ID nar_text_2; the underscores are removed but the trailing digit is kept.
   */
  @NonNull
  public final TextView narText2;

  /**
   * A CheckBox, while op2 and op3, despite the shared prefix, are TextViews.
   */
  @NonNull
  public final CheckBox op;

  @NonNull
  public final TextView op2;

  @NonNull
  public final TextView op3;

  @NonNull
  public final TextView shippingCharge;

  @NonNull
  public final LinearLayout shippingChargeLayout;

  @NonNull
  public final TextView shippingChargeText;

  /**
   * A RelativeLayout like totalLayout, whereas the other containers ending in Layout are
   * LinearLayouts, except upperLayout.
   */
  @NonNull
  public final RelativeLayout shippingLayout;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final LinearLayout subTotalLayout;

  @NonNull
  public final TextView subTotalText;

  /**
   * Bound from ID tot_text; it is a different view from totalText (total_text) and total (total).
   */
  @NonNull
  public final TextView totText;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  /**
   * A CardView like the card fields, bound from ID upper_layout.
   */
  @NonNull
  public final CardView upperLayout;

  @NonNull
  public final CheckBox wallet;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView yourMargin;

  /**
   * Takes the root and then the 46 views in the same order as the fields and bind's lookups, and
   * assigns each without checks. Adding a view means changing the field list, this parameter list,
   * the assignments, the lookups in bind and the call there together. Positions must stay aligned:
   * many parameters share the type TextView, so a swapped pair would still compile.
   */
  private ActivityPaymentBinding(@NonNull ScrollView rootView, @NonNull TextView acc,
      @NonNull TextView bnkHolderName, @NonNull TextView bnkName, @NonNull CheckBox bt,
      @NonNull CardView card, @NonNull CardView card1, @NonNull CardView card11,
      @NonNull CardView card12, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull TextView cartWeight, @NonNull Button cnt, @NonNull CheckBox cod,
      @NonNull TextView codCharge, @NonNull LinearLayout codChargeLayout,
      @NonNull TextView codChargeText, @NonNull View devider, @NonNull View devider1,
      @NonNull TextView ifsc, @NonNull ConstraintLayout mainContainer, @NonNull TextView margin,
      @NonNull LinearLayout marginLayout, @NonNull TextView narText2, @NonNull CheckBox op,
      @NonNull TextView op2, @NonNull TextView op3, @NonNull TextView shippingCharge,
      @NonNull LinearLayout shippingChargeLayout, @NonNull TextView shippingChargeText,
      @NonNull RelativeLayout shippingLayout, @NonNull TextView subTotal,
      @NonNull LinearLayout subTotalLayout, @NonNull TextView subTotalText, @NonNull TextView totText,
      @NonNull TextView total, @NonNull TextView totalAmount,
      @NonNull LinearLayout totalAmountLayout, @NonNull TextView totalAmountText,
      @NonNull RelativeLayout totalLayout, @NonNull TextView totalPrice,
      @NonNull TextView totalText, @NonNull CardView upperLayout, @NonNull CheckBox wallet,
      @NonNull LinearLayout weightLayout, @NonNull TextView weightText,
      @NonNull TextView yourMargin) {
    this.rootView = rootView;
    this.acc = acc;
    this.bnkHolderName = bnkHolderName;
    this.bnkName = bnkName;
    this.bt = bt;
    this.card = card;
    this.card1 = card1;
    this.card11 = card11;
    this.card12 = card12;
    this.card2 = card2;
    this.card3 = card3;
    this.cartWeight = cartWeight;
    this.cnt = cnt;
    this.cod = cod;
    this.codCharge = codCharge;
    this.codChargeLayout = codChargeLayout;
    this.codChargeText = codChargeText;
    this.devider = devider;
    this.devider1 = devider1;
    this.ifsc = ifsc;
    this.mainContainer = mainContainer;
    this.margin = margin;
    this.marginLayout = marginLayout;
    this.narText2 = narText2;
    this.op = op;
    this.op2 = op2;
    this.op3 = op3;
    this.shippingCharge = shippingCharge;
    this.shippingChargeLayout = shippingChargeLayout;
    this.shippingChargeText = shippingChargeText;
    this.shippingLayout = shippingLayout;
    this.subTotal = subTotal;
    this.subTotalLayout = subTotalLayout;
    this.subTotalText = subTotalText;
    this.totText = totText;
    this.total = total;
    this.totalAmount = totalAmount;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountText = totalAmountText;
    this.totalLayout = totalLayout;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.upperLayout = upperLayout;
    this.wallet = wallet;
    this.weightLayout = weightLayout;
    this.weightText = weightText;
    this.yourMargin = yourMargin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast and stored; when inflate was called without a parent,
    // this is the view the caller must attach.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent, so the layout's own root comes back; the
    // optional add follows separately.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws only after root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID.
    int id;
    missingId: {
      // Example: if acc is found but bnk_holder_name is not, id is R.id.bnk_holder_name at the
      // break, the message names bnk_holder_name, and none of the later IDs are looked up.
      id = R.id.acc;
      TextView acc = rootView.findViewById(id);
      if (acc == null) {
        break missingId;
      }

      id = R.id.bnk_holder_name;
      TextView bnkHolderName = rootView.findViewById(id);
      if (bnkHolderName == null) {
        break missingId;
      }

      id = R.id.bnk_name;
      TextView bnkName = rootView.findViewById(id);
      if (bnkName == null) {
        break missingId;
      }

      id = R.id.bt;
      CheckBox bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.card_;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // The card IDs are taken in string order of their field names, so card_11 and card_12 come
      // before card_2.
      id = R.id.card_1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_11;
      CardView card11 = rootView.findViewById(id);
      if (card11 == null) {
        break missingId;
      }

      id = R.id.card_12;
      CardView card12 = rootView.findViewById(id);
      if (card12 == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      CardView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.cart_weight;
      TextView cartWeight = rootView.findViewById(id);
      if (cartWeight == null) {
        break missingId;
      }

      id = R.id.cnt;
      Button cnt = rootView.findViewById(id);
      if (cnt == null) {
        break missingId;
      }

      id = R.id.cod;
      CheckBox cod = rootView.findViewById(id);
      if (cod == null) {
        break missingId;
      }

      id = R.id.cod_charge;
      TextView codCharge = rootView.findViewById(id);
      if (codCharge == null) {
        break missingId;
      }

      id = R.id.cod_charge_layout;
      LinearLayout codChargeLayout = rootView.findViewById(id);
      if (codChargeLayout == null) {
        break missingId;
      }

      id = R.id.cod_charge_text;
      TextView codChargeText = rootView.findViewById(id);
      if (codChargeText == null) {
        break missingId;
      }

      id = R.id.devider;
      // findViewById is generic and the cast happens at each assignment: here any widget type is
      // accepted, but for typed locals a view of the wrong class throws ClassCastException rather
      // than NullPointerException.
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.devider_;
      View devider1 = rootView.findViewById(id);
      if (devider1 == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = rootView.findViewById(id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.main_container;
      // If main_container matched the ScrollView root, which findViewById also checks, the
      // assignment to ConstraintLayout would throw ClassCastException.
      ConstraintLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.margin;
      TextView margin = rootView.findViewById(id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.margin_layout;
      LinearLayout marginLayout = rootView.findViewById(id);
      if (marginLayout == null) {
        break missingId;
      }

      id = R.id.nar_text_2;
      TextView narText2 = rootView.findViewById(id);
      if (narText2 == null) {
        break missingId;
      }

      id = R.id.op;
      CheckBox op = rootView.findViewById(id);
      if (op == null) {
        break missingId;
      }

      id = R.id.op2;
      TextView op2 = rootView.findViewById(id);
      if (op2 == null) {
        break missingId;
      }

      id = R.id.op3;
      TextView op3 = rootView.findViewById(id);
      if (op3 == null) {
        break missingId;
      }

      id = R.id.shipping_charge;
      TextView shippingCharge = rootView.findViewById(id);
      if (shippingCharge == null) {
        break missingId;
      }

      id = R.id.shipping_charge_layout;
      LinearLayout shippingChargeLayout = rootView.findViewById(id);
      if (shippingChargeLayout == null) {
        break missingId;
      }

      id = R.id.shipping_charge_text;
      TextView shippingChargeText = rootView.findViewById(id);
      if (shippingChargeText == null) {
        break missingId;
      }

      id = R.id.shipping_layout;
      RelativeLayout shippingLayout = rootView.findViewById(id);
      if (shippingLayout == null) {
        break missingId;
      }

      id = R.id.sub_total;
      TextView subTotal = rootView.findViewById(id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.sub_total_layout;
      LinearLayout subTotalLayout = rootView.findViewById(id);
      if (subTotalLayout == null) {
        break missingId;
      }

      id = R.id.sub_total_text;
      TextView subTotalText = rootView.findViewById(id);
      if (subTotalText == null) {
        break missingId;
      }

      id = R.id.tot_text;
      // tot_text is looked up before total because the field name totText sorts before total in
      // character order, where an uppercase T comes before a lowercase a.
      TextView totText = rootView.findViewById(id);
      if (totText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_layout;
      LinearLayout totalAmountLayout = rootView.findViewById(id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_text;
      TextView totalAmountText = rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.total_layout;
      RelativeLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.upper_layout;
      CardView upperLayout = rootView.findViewById(id);
      if (upperLayout == null) {
        break missingId;
      }

      id = R.id.wallet;
      CheckBox wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      LinearLayout weightLayout = rootView.findViewById(id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      // your_margin is the last lookup; reaching the return below means that all 46 views were
      // non-null.
      id = R.id.your_margin;
      TextView yourMargin = rootView.findViewById(id);
      if (yourMargin == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout root is another type, and
      // it runs only after every lookup, so missing views are reported first. The arguments follow
      // the constructor's parameter order exactly.
      return new ActivityPaymentBinding((ScrollView) rootView, acc, bnkHolderName, bnkName, bt,
          card, card1, card11, card12, card2, card3, cartWeight, cnt, cod, codCharge, codChargeLayout,
          codChargeText, devider, devider1, ifsc, mainContainer, margin, marginLayout, narText2, op,
          op2, op3, shippingCharge, shippingChargeLayout, shippingChargeText, shippingLayout, subTotal,
          subTotalLayout, subTotalText, totText, total, totalAmount, totalAmountLayout, totalAmountText,
          totalLayout, totalPrice, totalText, upperLayout, wallet, weightLayout, weightText,
          yourMargin);
    }
    // The appended name has the form package:id/entry for whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
