/*
 * Binds the activity_full_image layout, which exposes no child views, so the object carries only
 * its ConstraintLayout root for getRoot.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

/**
 * ActivityFullImageBinding — ViewBinding for activity_full_image.xml
 */
public final class ActivityFullImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityFullImageBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFullImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFullImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_full_image, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ActivityFullImageBinding bind(View rootView) {
        // With no child lookups, a null root would otherwise reach the constructor unnoticed, so
        // it is rejected here. The cast below still throws ClassCastException if the root is not a
        // ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityFullImageBinding((ConstraintLayout) rootView);
    }
}
