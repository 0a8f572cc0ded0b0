/*
 * Holds typed references to the views of the activity_cart layout, whose root is a
 * ConstraintLayout: a RecyclerView, an empty-cart RelativeLayout with an image and a text view, a
 * text view with id check, and a toolbar. Both inflate methods inflate the layout and pass the
 * root to bind. bind looks up the six views in order and throws, naming the first absent id, if
 * any of them is missing.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvera.reselling.R;

/**
 * ActivityCartBinding — ViewBinding for activity_cart.xml
 */
public final class ActivityCartBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot, which returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView cartImg;
    public final TextView check;
    public final RelativeLayout emptyCartLayout;
    public final TextView emptyText;
    public final RecyclerView rvCart;
    public final Toolbar toolbar;

    private ActivityCartBinding(
        ConstraintLayout rootView,
        ImageView cartImg,
        TextView check,
        RelativeLayout emptyCartLayout,
        TextView emptyText,
        RecyclerView rvCart,
        Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.cartImg = cartImg;
        this.check = check;
        this.emptyCartLayout = emptyCartLayout;
        this.emptyText = emptyText;
        this.rvCart = rvCart;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view to parent by hand, so the returned root is the
     * layout itself even when attached. A true flag with a null parent throws NullPointerException
     * from addView.
     */
    public static ActivityCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_cart, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * The lookup order is cart_img, check, empty_cart_layout, empty_text, rv_cart, toolbar. If
     * empty_text is missing, rv_cart and toolbar are never searched and the error names
     * empty_text. The root is cast to ConstraintLayout only after all six lookups succeed.
     */
    public static ActivityCartBinding bind(View rootView) {
        int id;
        id = R.id.cart_img;
        ImageView cartImg = rootView.findViewById(id);
        if (cartImg != null) {
            id = R.id.check;
            TextView check = rootView.findViewById(id);
            if (check != null) {
                id = R.id.empty_cart_layout;
                RelativeLayout emptyCartLayout = rootView.findViewById(id);
                if (emptyCartLayout != null) {
                    id = R.id.empty_text;
                    TextView emptyText = rootView.findViewById(id);
                    if (emptyText != null) {
                        id = R.id.rv_cart;
                        RecyclerView rvCart = rootView.findViewById(id);
                        if (rvCart != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = rootView.findViewById(id);
                            if (toolbar != null) {
                                return new ActivityCartBinding(
                                    (ConstraintLayout) rootView,
                                    cartImg,
                                    check,
                                    emptyCartLayout,
                                    emptyText,
                                    rvCart,
                                    toolbar
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a view is missing. id still holds the id of the failed lookup, because
        // each step sets it just before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
