/*
 * Wraps one address card, a CardView holding ten TextViews and a LinearLayout, as typed fields
 * that callers read or fill in. Both inflate overloads build the tree from
 * edit_address_item_layout and pass its root to bind. bind can also be called directly on a tree
 * that is already inflated. bind finds each child by id in a fixed order and hands them all to the
 * private constructor, or throws on the first one absent. Every reference is final, so one binding
 * serves exactly one view tree.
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

/**
 * Holds nothing but view references, so two bindings made from the same root point at the same
 * view objects.
 */
public final class EditAddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView landmark;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView pin;

  @NonNull
  public final TextView state;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Private so that every instance comes from bind, which has already checked that no view is
   * null.
   */
  private EditAddressItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull TextView address2, @NonNull TextView btnEdit, @NonNull TextView btnRemove,
      @NonNull TextView city, @NonNull TextView landmark, @NonNull TextView name,
      @NonNull TextView phoneNo, @NonNull TextView pin, @NonNull TextView state,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.city = city;
    this.landmark = landmark;
    this.name = name;
    this.phoneNo = phoneNo;
    this.pin = pin;
    this.state = state;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false so the result is the card itself rather than the
    // parent; a given parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.edit_address_item_layout, parent, false);
    // Attaching by hand keeps the bound view the new card; with attachToParent true the parent
    // must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAddressItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so on a break the variable names the view that failed:
    // if address and address_2 exist but btn_edit does not, the exception reports btn_edit and the
    // later lookups never run.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_2;
      TextView address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      TextView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.landmark;
      TextView landmark = rootView.findViewById(id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = rootView.findViewById(id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.pin;
      TextView pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here, after all
      // eleven children were found.
      return new EditAddressItemLayoutBinding((CardView) rootView, address, address2, btnEdit,
          btnRemove, city, landmark, name, phoneNo, pin, state, textLayout);
    }
    // Turns the int id into its full resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
