/*
 * Binds the activity_intro layout: bind finds three buttons, a CircleIndicator3, a LinearLayout
 * and a ViewPager2 under a ConstraintLayout root, and inflate builds that tree first and then
 * delegates to bind. A missing id aborts with a NullPointerException naming it, so every field of
 * a returned binding is set. Only references are kept; the binding neither connects the indicator
 * to the pager nor registers any listeners.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvera.reselling.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * A view binding for {@link R.layout#activity_intro}.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  /**
   * Typed as CircleIndicator3 from the circleindicator library, so the view under this id must be
   * of that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator3 ciIntroIndicator;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final ViewPager2 vpIntroSlides;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnNext, @NonNull Button btnSkip,
      @NonNull CircleIndicator3 ciIntroIndicator, @NonNull LinearLayout nextLayout,
      @NonNull ViewPager2 vpIntroSlides) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.ciIntroIndicator = ciIntroIndicator;
    this.nextLayout = nextLayout;
    this.vpIntroSlides = vpIntroSlides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent only when asked, so the returned
   * binding's root is the intro layout itself, never parent; a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: with btn_next and vp_intro_slides both
      // missing, the message names btn_next.
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ci_intro_indicator;
      CircleIndicator3 ciIntroIndicator = rootView.findViewById(id);
      if (ciIntroIndicator == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = rootView.findViewById(id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.vp_intro_slides;
      ViewPager2 vpIntroSlides = rootView.findViewById(id);
      if (vpIntroSlides == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all six lookups have passed.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnDone, btnNext, btnSkip,
          ciIntroIndicator, nextLayout, vpIntroSlides);
    }
    // Reached only through a break; id still holds the failed lookup, which getResourceName
    // renders as a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
