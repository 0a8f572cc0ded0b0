/*
 * Binds the views of the activity_add_and_edit_address layout to typed final fields. Both inflate
 * overloads build the tree from that layout and pass it to bind. bind finds each of twenty-one
 * required views by id, then either builds the holder or throws. Callers use getRoot() for the
 * top-level view and the public fields for its children. The holder keeps only these references,
 * and they never change after construction.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvera.reselling.R;

/**
 * None of the fields can be null, because the private constructor is reached only after every
 * lookup in bind has returned a view.
 */
public final class ActivityAddAndEditAddressBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top-level view must be of
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout address;

  @NonNull
  public final TextInputLayout address2;

  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final Button continueBtn;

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
  public final TextInputLayout nameLayout;

  @NonNull
  public final ScrollView newAdd;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout pin;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind (called directly or through inflate) is the only route to an instance, and
   * bind checks each argument before calling it.
   */
  private ActivityAddAndEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout address, @NonNull TextInputLayout address2,
      @NonNull TextInputLayout city, @NonNull Button continueBtn,
      @NonNull TextInputEditText inputAddress, @NonNull TextInputEditText inputAddress2,
      @NonNull TextInputEditText inputCity, @NonNull TextInputEditText inputFirstName,
      @NonNull TextInputEditText inputLandmark, @NonNull TextInputEditText inputPhone,
      @NonNull TextInputEditText inputPin, @NonNull TextInputEditText inputState,
      @NonNull TextInputLayout landmark, @NonNull TextInputLayout nameLayout,
      @NonNull ScrollView newAdd, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout pin, @NonNull TextInputLayout state, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.city = city;
    this.continueBtn = continueBtn;
    this.inputAddress = inputAddress;
    this.inputAddress2 = inputAddress2;
    this.inputCity = inputCity;
    this.inputFirstName = inputFirstName;
    this.inputLandmark = inputLandmark;
    this.inputPhone = inputPhone;
    this.inputPin = inputPin;
    this.inputState = inputState;
    this.landmark = landmark;
    this.nameLayout = nameLayout;
    this.newAdd = newAdd;
    this.phoneLayout = phoneLayout;
    this.pin = pin;
    this.state = state;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAndEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_ attributes from the layout
    // file, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAndEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here. The parent still lets it create layout parameters
    // for the root, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_and_edit_address, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id. If any is absent, it throws
   * NullPointerException naming the first absent one.
   */
  @NonNull
  public static ActivityAddAndEditAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A failed check jumps out of this block while id still holds the id that failed, and the code
    // after the block reports it.
    missingId: {
      // The lookup order decides which id is reported. For example, if both address and city are
      // absent, the search stops at address and only that name appears in the message.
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

      id = R.id.city;
      TextInputLayout city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      // findViewById casts its generic result to the declared type. A view with this id but
      // another type throws ClassCastException rather than failing the null check.
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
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

      // This line runs only after all twenty-one lookups succeed. A rootView that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityAddAndEditAddressBinding((ConstraintLayout) rootView, address, address2,
          city, continueBtn, inputAddress, inputAddress2, inputCity, inputFirstName, inputLandmark,
          inputPhone, inputPin, inputState, landmark, nameLayout, newAdd, phoneLayout, pin, state,
          textView2, textView3, toolbar);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
