/*
 * Binds the activity_main layout, whose root is a DrawerLayout, exposing that root twice, as
 * getRoot() and as drawerLayout, alongside a NavigationView, a RecyclerView, a CircleImageView and
 * several text and image views. bind looks up twelve ids in a fixed order and throws a
 * NullPointerException naming the first absent one. The drawer itself needs no lookup because it
 * is the root. inflate builds the tree and hands its root to bind.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.renvera.reselling.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for {@link R.layout#activity_main}.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView csId;

  /**
   * This is the same object as rootView; both references come from the view passed to bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView fb;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view under this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvSideDrawer;

  @NonNull
  public final ConstraintLayout socialMediaLayout;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView utube;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView csId,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView edit, @NonNull TextView email,
      @NonNull ImageView fb, @NonNull CircleImageView img, @NonNull ImageView insta,
      @NonNull NavigationView navView, @NonNull RecyclerView rvSideDrawer,
      @NonNull ConstraintLayout socialMediaLayout, @NonNull ImageView twitter,
      @NonNull TextView userName, @NonNull ImageView utube) {
    this.rootView = rootView;
    this.csId = csId;
    this.drawerLayout = drawerLayout;
    this.edit = edit;
    this.email = email;
    this.fb = fb;
    this.img = img;
    this.insta = insta;
    this.navView = navView;
    this.rvSideDrawer = rvSideDrawer;
    this.socialMediaLayout = socialMediaLayout;
    this.twitter = twitter;
    this.userName = userName;
    this.utube = utube;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent only on request, so getRoot() is the drawer,
   * never parent; a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a DrawerLayout. Unlike the other checks, the cast happens right after
   * the cs_id lookup, so a wrong root type throws ClassCastException before the remaining ids are
   * checked. If cs_id is also missing, the NullPointerException comes first.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cs_id;
      TextView csId = rootView.findViewById(id);
      if (csId == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      // The resource R.id.fb_ maps to the field fb, without the trailing underscore.
      id = R.id.fb_;
      ImageView fb = rootView.findViewById(id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageView insta = rootView.findViewById(id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rv_side_drawer;
      RecyclerView rvSideDrawer = rootView.findViewById(id);
      if (rvSideDrawer == null) {
        break missingId;
      }

      id = R.id.social_media_layout;
      ConstraintLayout socialMediaLayout = rootView.findViewById(id);
      if (socialMediaLayout == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.utube;
      ImageView utube = rootView.findViewById(id);
      if (utube == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, csId, drawerLayout, edit, email, fb,
          img, insta, navView, rvSideDrawer, socialMediaLayout, twitter, userName, utube);
    }
    // Only a break reaches this line. For example, a failed utube lookup leaves id at R.id.utube,
    // and the message ends with id/utube.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
