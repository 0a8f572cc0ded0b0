/*
 * Inflates side_drawer_layout and exposes seven of its views, including a BottomNavigationView, a
 * Toolbar and a FloatingActionButton, as final fields over a ConstraintLayout root. Both inflate
 * overloads go through bind, which requires every listed ID to be present and of the declared
 * type. bind checks the IDs in field order and throws NullPointerException naming the first one it
 * cannot find. The instance keeps only references, so its views live as long as the inflated tree
 * does.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvera.reselling.R;

public final class SideDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarTitle;

  @NonNull
  public final FloatingActionButton write;

  private SideDrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout container,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView search, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarTitle, @NonNull FloatingActionButton write) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.linearLayout2 = linearLayout2;
    this.search = search;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.write = write;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root and not the parent; with true,
    // bind would search the parent and cast it.
    View root = inflater.inflate(R.layout.side_drawer_layout, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideDrawerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.container;
      // R.id.container is also used by other layouts here with other view types, so binding a
      // different layout's root can fail with ClassCastException instead of the missing-view
      // message.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field is the androidx.appcompat Toolbar; a framework android.widget.Toolbar with this
      // ID would throw ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // toolbar_title is declared as an ImageView, so the layout must place an image here, not a
      // TextView.
      ImageView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The resource ID is write_, with a trailing underscore, while the field is named write;
      // both names must stay in step with the layout.
      id = R.id.write_;
      FloatingActionButton write = rootView.findViewById(id);
      if (write == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SideDrawerLayoutBinding((ConstraintLayout) rootView, bottomNavigationView,
          container, linearLayout2, search, toolbar, toolbarTitle, write);
    }
    // Reached only through a break, so id is the first ID in field order whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
