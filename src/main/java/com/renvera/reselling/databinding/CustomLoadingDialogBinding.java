/*
 * Binds custom_loading_dialog, a ConstraintLayout root with a single LottieAnimationView child,
 * and returns it from inflate or bind only after confirming that child exists.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvera.reselling.R;

public final class CustomLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView iv;

  private CustomLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.custom_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup the labelled block still works the same way: a missing child breaks out with
    // id set to its ID, and it is reported by resource name below.
    missingId: {
      id = R.id.iv;
      LottieAnimationView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomLoadingDialogBinding((ConstraintLayout) rootView, iv);
    }
    // Converts the missing child's integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
