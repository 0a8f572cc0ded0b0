/*
 * Holds typed references to the views of the activity_category_selection layout: a
 * ConstraintLayout root with a back-button ImageView, a RecyclerView with id rv_categories and a
 * toolbar. Both inflate methods pass the inflated root to bind. bind finds the three views in
 * order and either builds the object or throws, naming the first absent id.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

/**
 * ActivityCategorySelectionBinding — ViewBinding for activity_category_selection.xml
 */
public final class ActivityCategorySelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView backButton;
    public final RecyclerView rvCategories;
    public final Toolbar toolbar;

    private ActivityCategorySelectionBinding(
        ConstraintLayout rootView,
        ImageView backButton,
        RecyclerView rvCategories,
        Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.rvCategories = rvCategories;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCategorySelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so bind receives the layout root, not the parent. With
     * attachToParent true, parent must be non-null or addView throws.
     */
    public static ActivityCategorySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_category_selection, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The lookup order is back_button, rv_categories, toolbar. If back_button is missing, the
     * other two are never searched and the error names back_button. The root cast to
     * ConstraintLayout happens only after all three are found.
     */
    public static ActivityCategorySelectionBinding bind(View rootView) {
        int id;
        id = R.id.back_button;
        ImageView backButton = rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.rv_categories;
            RecyclerView rvCategories = rootView.findViewById(id);
            if (rvCategories != null) {
                id = R.id.toolbar;
                Toolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    return new ActivityCategorySelectionBinding(
                        (ConstraintLayout) rootView,
                        backButton,
                        rvCategories,
                        toolbar
                    );
                }
            }
        }
        // id holds the last id searched, which is the missing one, since each success moves on to
        // a new id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
