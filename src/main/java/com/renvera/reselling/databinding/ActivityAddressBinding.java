/*
 * Gives typed final access to the views of the activity_address layout. These include text inputs
 * with their layouts, a RecyclerView, a RelativeLayout, text and image views, a button and a
 * toolbar. inflate creates the tree from that layout and forwards it to bind. bind looks up
 * twenty-six required ids in a fixed order, then either builds the holder or throws naming the
 * first id it could not find. Afterwards callers work only through getRoot() and the public
 * fields. No state is held besides these view references.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvera.reselling.R;

/**
 * Fields are final and assigned once. Every one is non-null, because construction happens only
 * after all lookups in bind succeed.
 */
public final class ActivityAddressBinding implements ViewBinding {
  /**
   * The only private field, returned by getRoot. It is whatever view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout address;

  @NonNull
  public final TextInputLayout address2;

  @NonNull
  public final ImageView cartImg;

  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputEditText inputAddress2;

  @NonNull
  public final TextInputEditText inputCity;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputLandmark;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputPin;

  @NonNull
  public final TextInputEditText inputState;

  @NonNull
  public final TextInputLayout landmark;

  @NonNull
  public final TextView myCart;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ScrollView newAdd;

  @NonNull
  public final RelativeLayout noAddressLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout pin;

  /**
   * A RecyclerView is found and stored like any other view. Nothing here sets an adapter or layout
   * manager on it, so that is left to the code using the binding.
   */
  @NonNull
  public final RecyclerView sizeRec;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private and only bind calls it. Its parameters follow the same order as the
   * lookups in bind, so adding a view means changing the fields, this list and bind together.
   */
  private ActivityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout address, @NonNull TextInputLayout address2,
      @NonNull ImageView cartImg, @NonNull TextInputLayout city, @NonNull Button continueBtn,
      @NonNull TextView emptyText, @NonNull TextInputEditText inputAddress,
      @NonNull TextInputEditText inputAddress2, @NonNull TextInputEditText inputCity,
      @NonNull TextInputEditText inputFirstName, @NonNull TextInputEditText inputLandmark,
      @NonNull TextInputEditText inputPhone, @NonNull TextInputEditText inputPin,
      @NonNull TextInputEditText inputState, @NonNull TextInputLayout landmark,
      @NonNull TextView myCart, @NonNull TextInputLayout nameLayout, @NonNull ScrollView newAdd,
      @NonNull RelativeLayout noAddressLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout pin, @NonNull RecyclerView sizeRec, @NonNull TextInputLayout state,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Toolbar toolbar) {
    // Stores the same view objects that sit in the tree. No views are created or changed, so edits
    // made through a field show on screen.
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.cartImg = cartImg;
    this.city = city;
    this.continueBtn = continueBtn;
    this.emptyText = emptyText;
    this.inputAddress = inputAddress;
    this.inputAddress2 = inputAddress2;
    this.inputCity = inputCity;
    this.inputFirstName = inputFirstName;
    this.inputLandmark = inputLandmark;
    this.inputPhone = inputPhone;
    this.inputPin = inputPin;
    this.inputState = inputState;
    this.landmark = landmark;
    this.myCart = myCart;
    this.nameLayout = nameLayout;
    this.newAdd = newAdd;
    this.noAddressLayout = noAddressLayout;
    this.phoneLayout = phoneLayout;
    this.pin = pin;
    this.sizeRec = sizeRec;
    this.state = state;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, so getRoot() is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false. The root's layout_ attributes are then not
    // applied, and the returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but never lets the inflater attach. The parent supplies suitable
    // layout parameters for the root, and the next lines attach by hand when asked.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView runs without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sharing bind means that inflating and binding a tree the caller built apply the same checks.
    return bind(root);
  }

  /**
   * Each id is looked up by findViewById over rootView and its descendants. A view missing from
   * the layout ends the method with NullPointerException, not with a partly filled binding.
   */
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Breaking out of this labeled block keeps the failed id in id for the error code after it.
    // The only other exit is the return inside the block.
    missingId: {
      // Order matters for the report. For example, if both size_rec and toolbar were absent,
      // size_rec is checked first, so only its name appears in the message.
      id = R.id.address;
      TextInputLayout address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address2;
      TextInputLayout address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.cart_img;
      ImageView cartImg = rootView.findViewById(id);
      if (cartImg == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputLayout city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.input_address;
      TextInputEditText inputAddress = rootView.findViewById(id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_address_2;
      TextInputEditText inputAddress2 = rootView.findViewById(id);
      if (inputAddress2 == null) {
        break missingId;
      }

      id = R.id.input_city;
      TextInputEditText inputCity = rootView.findViewById(id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputEditText inputFirstName = rootView.findViewById(id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_landmark;
      TextInputEditText inputLandmark = rootView.findViewById(id);
      if (inputLandmark == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_pin;
      TextInputEditText inputPin = rootView.findViewById(id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.input_state;
      TextInputEditText inputState = rootView.findViewById(id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.landmark;
      TextInputLayout landmark = rootView.findViewById(id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.my_cart;
      TextView myCart = rootView.findViewById(id);
      if (myCart == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.new_add;
      ScrollView newAdd = rootView.findViewById(id);
      if (newAdd == null) {
        break missingId;
      }

      id = R.id.no_address_layout;
      RelativeLayout noAddressLayout = rootView.findViewById(id);
      if (noAddressLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputLayout pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.size_rec;
      // The result of findViewById is cast to RecyclerView at this assignment. A view with this id
      // but another type throws ClassCastException instead of reaching the null check.
      RecyclerView sizeRec = rootView.findViewById(id);
      if (sizeRec == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputLayout state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This line runs only after all twenty-six lookups succeed. If rootView is not a
      // ConstraintLayout, the cast throws ClassCastException here.
      return new ActivityAddressBinding((ConstraintLayout) rootView, address, address2, cartImg,
          city, continueBtn, emptyText, inputAddress, inputAddress2, inputCity, inputFirstName,
          inputLandmark, inputPhone, inputPin, inputState, landmark, myCart, nameLayout, newAdd,
          noAddressLayout, phoneLayout, pin, sizeRec, state, textView2, textView3, toolbar);
    }
    // Converts the failing numeric id to its "package:type/entry" resource name, so the message is
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException at bind time, so the error appears at
    // binding rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
