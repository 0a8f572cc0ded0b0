/*
 * Wraps the address_request_dialog layout so callers get typed references to its button, five
 * TextInputEditText fields and five TextInputLayout views instead of looking each view up
 * themselves. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or hands an already inflated root straight to bind. bind resolves every child
 * by ID once and throws a NullPointerException naming the first ID it cannot find, so a
 * constructed instance holds only non-null views. The root view is stored twice: privately for
 * getRoot and publicly as lin.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvera.reselling.R;

public final class AddressRequestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextInputEditText inputMargin;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputNnote;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputEditText inputSellerName;

  /**
   * Same object as the root view: bind casts the root itself to fill this field rather than
   * searching for a child, so changes made through lin and through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout lin;

  @NonNull
  public final TextInputLayout margin;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout notes;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final TextInputLayout sellerName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private AddressRequestDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull TextInputEditText inputMargin, @NonNull TextInputEditText inputName,
      @NonNull TextInputEditText inputNnote, @NonNull TextInputEditText inputPhone,
      @NonNull TextInputEditText inputSellerName, @NonNull ConstraintLayout lin,
      @NonNull TextInputLayout margin, @NonNull TextInputLayout name,
      @NonNull TextInputLayout notes, @NonNull TextInputLayout phone,
      @NonNull TextInputLayout sellerName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.inputMargin = inputMargin;
    this.inputName = inputName;
    this.inputNnote = inputNnote;
    this.inputPhone = inputPhone;
    this.inputSellerName = inputSellerName;
    this.lin = lin;
    this.margin = margin;
    this.name = name;
    this.notes = notes;
    this.phone = phone;
    this.sellerName = sellerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and without layout parameters
   * derived from any container until the caller adds it somewhere.
   */
  @NonNull
  public static AddressRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent without adding the view; attaching is done by hand next, so when attachToParent
    // is true the parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.address_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressRequestDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching; on the first null result the break leaves
    // this block with id still holding that ID, so the code after the block reports exactly the
    // missing view and the later lookups are skipped.
    missingId: {
      id = R.id.btn_ok;
      // findViewById is generic, so the assignment casts the found view to the declared type and
      // throws ClassCastException if the layout puts a different widget type under this ID.
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.input_margin;
      TextInputEditText inputMargin = rootView.findViewById(id);
      if (inputMargin == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputEditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_nnote;
      TextInputEditText inputNnote = rootView.findViewById(id);
      if (inputNnote == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_seller_name;
      TextInputEditText inputSellerName = rootView.findViewById(id);
      if (inputSellerName == null) {
        break missingId;
      }

      // No lookup here: the root itself fills lin, so this cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout lin = (ConstraintLayout) rootView;

      id = R.id.margin;
      TextInputLayout margin = rootView.findViewById(id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputLayout notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextInputLayout sellerName = rootView.findViewById(id);
      if (sellerName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new AddressRequestDialogBinding((ConstraintLayout) rootView, btnOk, inputMargin,
          inputName, inputNnote, inputPhone, inputSellerName, lin, margin, name, notes, phone,
          sellerName);
    }
    // Turns the integer ID left by the failed lookup into its full resource name, so the message
    // shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
