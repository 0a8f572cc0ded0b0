/*
 * Binds item_intro_slides, a ConstraintLayout root with one required ImageView, iv_intro_image.
 * inflate creates the view tree and calls bind, which returns a binding if the image view is found
 * and throws naming the id if not.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

public final class ItemIntroSlidesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIntroImage;

  /**
   * Private, so bind is the only creator and has always checked the image view first.
   */
  private ItemIntroSlidesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIntroImage) {
    this.rootView = rootView;
    this.ivIntroImage = ivIntroImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params; when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.item_intro_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroSlidesBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_intro_image;
      ImageView ivIntroImage = rootView.findViewById(id);
      if (ivIntroImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemIntroSlidesBinding((ConstraintLayout) rootView, ivIntroImage);
    }
    // Only reached when iv_intro_image is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
