/*
 * Inflates trending_item_layout and binds a ConstraintLayout root to a TextView, a SquareLayout
 * and a CircleImageView. inflate and bind work as a pair: inflate builds the tree and bind looks
 * up each child by ID, throwing on the first missing one. The fields are final and public, so
 * callers reach the views directly without further lookups.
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

import com.renvera.reselling.R;
import com.renvera.reselling.custom.SquareLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TrendingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catText;

  @NonNull
  public final SquareLayout container;

  @NonNull
  public final CircleImageView thumbnail;

  private TrendingItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView catText,
      @NonNull SquareLayout container, @NonNull CircleImageView thumbnail) {
    this.rootView = rootView;
    this.catText = catText;
    this.container = container;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is handled by the next lines.
    View root = inflater.inflate(R.layout.trending_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cat_text;
      TextView catText = rootView.findViewById(id);
      if (catText == null) {
        break missingId;
      }

      id = R.id.container;
      // The same R.id.container is bound as a FrameLayout in side_drawer_layout. Here it must be a
      // SquareLayout, or the assignment throws ClassCastException.
      SquareLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The type comes from the de.hdodenhof circleimageview library, so a plain ImageView with
      // this ID fails the cast.
      CircleImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TrendingItemLayoutBinding((ConstraintLayout) rootView, catText, container,
          thumbnail);
    }
    // If cat_text is missing, no later lookup runs and the message names cat_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
