/*
 * Holds typed references to eighteen views of the activity_cat_details layout under a
 * CoordinatorLayout root. They include a Mobile Ads AdView, several text views and linear or
 * relative layouts, a RecyclerView, a NestedScrollView, a CheckBox, a toolbar with a title text
 * view and an ImageView. Callers inflate the layout through either inflate method or pass an
 * existing tree to bind, and every path ends in bind. bind searches each id in a fixed order and
 * builds the object only if none is missing, so the layout must contain the AdView or binding
 * fails on its very first lookup.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.renvera.reselling.R;

/**
 * ActivityCatDetailsBinding — ViewBinding for activity_cat_details.xml
 */
public final class ActivityCatDetailsBinding implements ViewBinding {
    /**
     * Private and exposed as a CoordinatorLayout through getRoot. No public field refers to the
     * root.
     */
    private final CoordinatorLayout rootView;

    /**
     * Typed as AdView, so the element with id adView must be that class or a subclass. Any other
     * view type makes the assignment from findViewById throw ClassCastException.
     */
    public final AdView adView;
    public final TextView catDesc;
    public final LinearLayout catDetails;
    public final RelativeLayout catLayout;
    public final TextView catName;
    public final TextView catNo;
    /**
     * Declared as TextView rather than Button. Any TextView subclass in the layout fits, including
     * Button.
     */
    public final TextView downloadBtn;
    public final LinearLayout linLayout;
    public final TextView newlyAdded;
    public final TextView newlyAdded1;
    public final RecyclerView recyclerView;
    /**
     * The field follows the layout id sahre_btn as spelled, and it is a RelativeLayout, not a
     * Button.
     */
    public final RelativeLayout sahreBtn;
    /**
     * The AndroidX NestedScrollView, not the platform ScrollView. The layout element must be this
     * class or a subclass.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout selectAllBtn;
    /**
     * Typed as CheckBox, so callers can read or set a checked state on it.
     */
    public final CheckBox share;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final ImageView wp;

    /**
     * Private, and bind is its only caller. bind passes nineteen arguments in the order the fields
     * are declared, so adding a view means changing the parameter list, the assignments and the
     * call in bind together.
     */
    private ActivityCatDetailsBinding(
        CoordinatorLayout rootView,
        AdView adView,
        TextView catDesc,
        LinearLayout catDetails,
        RelativeLayout catLayout,
        TextView catName,
        TextView catNo,
        TextView downloadBtn,
        LinearLayout linLayout,
        TextView newlyAdded,
        TextView newlyAdded1,
        RecyclerView recyclerView,
        RelativeLayout sahreBtn,
        NestedScrollView scrollView,
        LinearLayout selectAllBtn,
        CheckBox share,
        Toolbar toolbar,
        TextView toolbarTitle,
        ImageView wp
    ) {
        this.rootView = rootView;
        this.adView = adView;
        this.catDesc = catDesc;
        this.catDetails = catDetails;
        this.catLayout = catLayout;
        this.catName = catName;
        this.catNo = catNo;
        this.downloadBtn = downloadBtn;
        this.linLayout = linLayout;
        this.newlyAdded = newlyAdded;
        this.newlyAdded1 = newlyAdded1;
        this.recyclerView = recyclerView;
        this.sahreBtn = sahreBtn;
        this.scrollView = scrollView;
        this.selectAllBtn = selectAllBtn;
        this.share = share;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.wp = wp;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCatDetailsBinding inflate(LayoutInflater inflater) {
        // A null parent with false inflates the layout on its own, with no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityCatDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so bind always receives the
        // layout root rather than the parent. A true flag with a null parent throws
        // NullPointerException from addView.
        View rootView = inflater.inflate(R.layout.activity_cat_details, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The search runs in the order adView, cat_desc, cat_details, cat_layout, cat_name, cat_no,
     * download_btn, lin_layout, newly_added, newly_added_1, recycler_view, sahre_btn, scroll_view,
     * select_all_btn, share, toolbar, toolbar_title, wp. Each lookup runs only after the previous
     * one succeeds. If cat_desc is present but cat_details is absent, only three lookups run and
     * the error names cat_details. A null rootView fails at the first findViewById.
     */
    public static ActivityCatDetailsBinding bind(View rootView) {
        // Declared outside the nesting so that, after a failed lookup, the error code can still
        // read which id was searched last.
        int id;
        id = R.id.adView;
        AdView adView = rootView.findViewById(id);
        if (adView != null) {
            id = R.id.cat_desc;
            TextView catDesc = rootView.findViewById(id);
            if (catDesc != null) {
                id = R.id.cat_details;
                LinearLayout catDetails = rootView.findViewById(id);
                if (catDetails != null) {
                    id = R.id.cat_layout;
                    RelativeLayout catLayout = rootView.findViewById(id);
                    if (catLayout != null) {
                        id = R.id.cat_name;
                        TextView catName = rootView.findViewById(id);
                        if (catName != null) {
                            id = R.id.cat_no;
                            TextView catNo = rootView.findViewById(id);
                            if (catNo != null) {
                                id = R.id.download_btn;
                                TextView downloadBtn = rootView.findViewById(id);
                                if (downloadBtn != null) {
                                    id = R.id.lin_layout;
                                    LinearLayout linLayout = rootView.findViewById(id);
                                    if (linLayout != null) {
                                        id = R.id.newly_added;
                                        TextView newlyAdded = rootView.findViewById(id);
                                        if (newlyAdded != null) {
                                            id = R.id.newly_added_1;
                                            TextView newlyAdded1 = rootView.findViewById(id);
                                            if (newlyAdded1 != null) {
                                                id = R.id.recycler_view;
                                                RecyclerView recyclerView = rootView.findViewById(id);
                                                if (recyclerView != null) {
                                                    // The id is matched exactly as sahre_btn. A layout
                                                    // id spelled any other way leaves this lookup null,
                                                    // and binding fails.
                                                    id = R.id.sahre_btn;
                                                    RelativeLayout sahreBtn = rootView.findViewById(id);
                                                    if (sahreBtn != null) {
                                                        id = R.id.scroll_view;
                                                        NestedScrollView scrollView = rootView.findViewById(id);
                                                        if (scrollView != null) {
                                                            id = R.id.select_all_btn;
                                                            LinearLayout selectAllBtn = rootView.findViewById(id);
                                                            if (selectAllBtn != null) {
                                                                id = R.id.share;
                                                                CheckBox share = rootView.findViewById(id);
                                                                if (share != null) {
                                                                    id = R.id.toolbar;
                                                                    Toolbar toolbar = rootView.findViewById(id);
                                                                    if (toolbar != null) {
                                                                        id = R.id.toolbar_title;
                                                                        TextView toolbarTitle = rootView.findViewById(id);
                                                                        if (toolbarTitle != null) {
                                                                            id = R.id.wp;
                                                                            ImageView wp = rootView.findViewById(id);
                                                                            if (wp != null) {
                                                                                // Reached only after all eighteen lookups succeed.
                                                                                // The root is cast to CoordinatorLayout only here,
                                                                                // so a root of another class throws
                                                                                // ClassCastException only when every child view was
                                                                                // found.
                                                                                return new ActivityCatDetailsBinding(
                                                                                    (CoordinatorLayout) rootView,
                                                                                    adView,
                                                                                    catDesc,
                                                                                    catDetails,
                                                                                    catLayout,
                                                                                    catName,
                                                                                    catNo,
                                                                                    downloadBtn,
                                                                                    linLayout,
                                                                                    newlyAdded,
                                                                                    newlyAdded1,
                                                                                    recyclerView,
                                                                                    sahreBtn,
                                                                                    scrollView,
                                                                                    selectAllBtn,
                                                                                    share,
                                                                                    toolbar,
                                                                                    toolbarTitle,
                                                                                    wp
                                                                                );
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name, such as
        // "com.renvera.reselling:id/toolbar_title". A NullPointerException is thrown instead of
        // returning null, so no caller holds a partly bound object.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is resolved only on this failure path, so a successful bind does no
        // name lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
