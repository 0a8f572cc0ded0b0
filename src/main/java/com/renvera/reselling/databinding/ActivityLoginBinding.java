/*
 * Binds the activity_login layout, whose root is a ScrollView, to ten typed public fields: three
 * TextInputEditText inputs, three TextInputLayout wrappers, a toolbar, and a few plain views.
 * inflate creates the tree and calls bind. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned binding never holds nulls. All
 * fields are final and set once in the private constructor.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvera.reselling.R;

/**
 * A view binding for {@link R.layout#activity_login}.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btn is typed as a TextView rather than a Button; the binding registers no click handling for
   * it.
   */
  @NonNull
  public final TextView btn;

  /**
   * email, emailId and shiv are the editable inputs. The TextInputLayout fields are separate
   * references, and the binding does not record which layout wraps which input.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout emailidLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final TextInputEditText shiv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView btn,
      @NonNull TextInputEditText email, @NonNull TextInputEditText emailId,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout emailidLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextInputLayout mobileLayout, @NonNull TextInputEditText shiv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btn = btn;
    this.email = email;
    this.emailId = emailId;
    this.emailLayout = emailLayout;
    this.emailidLayout = emailidLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.mobileLayout = mobileLayout;
    this.shiv = shiv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView
   * after being inflated unattached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // R.id.email and R.id.email_id are distinct ids feeding the separate fields email and
      // emailId. Both have the same type, so swapping them here would silently swap the two inputs
      // without any error.
      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_id;
      TextInputEditText emailId = rootView.findViewById(id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailid_layout;
      TextInputLayout emailidLayout = rootView.findViewById(id);
      if (emailidLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      TextInputLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.shiv;
      TextInputEditText shiv = rootView.findViewById(id);
      if (shiv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even though every
      // lookup succeeded.
      return new ActivityLoginBinding((ScrollView) rootView, btn, email, emailId, emailLayout,
          emailidLayout, imageView, linearLayout, mobileLayout, shiv, toolbar);
    }
    // Reached only by a break, so id names the lookup that returned null; the message carries its
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
