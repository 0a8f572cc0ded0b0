/*
 * Holds typed references to the views of the activity_bank_details layout under a
 * CoordinatorLayout root: four text inputs, four TextInputLayouts, a text view, a scroll view, a
 * submit button and a toolbar inside an app bar. A caller can inflate the layout through either
 * inflate method or pass an existing view tree to bind. Both routes end in bind, which looks up
 * each required view by id and builds the object only when every lookup finds a view. Every field
 * is final and set once in the private constructor, so the object holds no state that changes
 * after binding.
 */
package com.renvera.reselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.renvera.reselling.R;

/**
 * ActivityBankDetailsBinding — ViewBinding for activity_bank_details.xml
 */
public final class ActivityBankDetailsBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. It is the same object as homeScreen, because bind
     * casts the one root view for both.
     */
    private final CoordinatorLayout rootView;

    public final TextInputLayout accountLayout;
    public final TextInputLayout bankLayout;
    /**
     * Not looked up by id: bind fills it with the root view itself, so it and getRoot refer to the
     * same CoordinatorLayout.
     */
    public final CoordinatorLayout homeScreen;
    public final TextInputLayout ifscLayout;
    public final EditText inputBankName;
    public final EditText inputIfsc;
    public final EditText inputName;
    public final EditText inputNo;
    public final TextView myCart;
    public final TextInputLayout nameLayout;
    /**
     * A platform ScrollView, so the layout element must be android.widget.ScrollView or a
     * subclass. A NestedScrollView does not extend ScrollView, so using one would make the lookup
     * throw ClassCastException.
     */
    public final ScrollView newAdd;
    public final Button submitBtn;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null. The constructor itself checks nothing.
     */
    private ActivityBankDetailsBinding(
        CoordinatorLayout rootView,
        TextInputLayout accountLayout,
        TextInputLayout bankLayout,
        CoordinatorLayout homeScreen,
        TextInputLayout ifscLayout,
        EditText inputBankName,
        EditText inputIfsc,
        EditText inputName,
        EditText inputNo,
        TextView myCart,
        TextInputLayout nameLayout,
        ScrollView newAdd,
        Button submitBtn,
        Toolbar toolbar,
        AppBarLayout toolbarLayout
    ) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.bankLayout = bankLayout;
        this.homeScreen = homeScreen;
        this.ifscLayout = ifscLayout;
        this.inputBankName = inputBankName;
        this.inputIfsc = inputIfsc;
        this.inputName = inputName;
        this.inputNo = inputNo;
        this.myCart = myCart;
        this.nameLayout = nameLayout;
        this.newAdd = newAdd;
        this.submitBtn = submitBtn;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityBankDetailsBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated on its own with no container
        // layout parameters and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityBankDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand afterwards. A given
        // parent still supplies layout parameters, and the returned view is the layout root rather
        // than the parent, which is what bind needs. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View rootView = inflater.inflate(R.layout.activity_bank_details, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Checks ids in a fixed order, each nested inside the previous success, and stops at the first
     * null. If bank_layout is absent, for example, ifsc_layout and all later ids are never
     * searched and the error names bank_layout. A null rootView fails at the first findViewById
     * call.
     */
    public static ActivityBankDetailsBinding bind(View rootView) {
        // Declared outside the nested checks so the code after them can still read the id of the
        // lookup that failed.
        int id;
        id = R.id.account_layout;
        TextInputLayout accountLayout = rootView.findViewById(id);
        if (accountLayout != null) {
            id = R.id.bank_layout;
            TextInputLayout bankLayout = rootView.findViewById(id);
            if (bankLayout != null) {
                // This cast runs before the remaining lookups. A root that is not a
                // CoordinatorLayout therefore fails here with ClassCastException, even if later
                // views are also missing.
                CoordinatorLayout homeScreen = (CoordinatorLayout) rootView;
                id = R.id.ifsc_layout;
                TextInputLayout ifscLayout = rootView.findViewById(id);
                if (ifscLayout != null) {
                    id = R.id.input_bank_name;
                    EditText inputBankName = rootView.findViewById(id);
                    if (inputBankName != null) {
                        id = R.id.input_ifsc;
                        EditText inputIfsc = rootView.findViewById(id);
                        if (inputIfsc != null) {
                            id = R.id.input_name;
                            EditText inputName = rootView.findViewById(id);
                            if (inputName != null) {
                                id = R.id.input_no;
                                EditText inputNo = rootView.findViewById(id);
                                if (inputNo != null) {
                                    id = R.id.my_cart;
                                    TextView myCart = rootView.findViewById(id);
                                    if (myCart != null) {
                                        id = R.id.name_layout;
                                        TextInputLayout nameLayout = rootView.findViewById(id);
                                        if (nameLayout != null) {
                                            id = R.id.new_add;
                                            ScrollView newAdd = rootView.findViewById(id);
                                            if (newAdd != null) {
                                                id = R.id.submit_btn;
                                                Button submitBtn = rootView.findViewById(id);
                                                if (submitBtn != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = rootView.findViewById(id);
                                                    if (toolbar != null) {
                                                        id = R.id.toolbar_layout;
                                                        AppBarLayout toolbarLayout = rootView.findViewById(id);
                                                        if (toolbarLayout != null) {
                                                            // Reached only when all thirteen lookups have
                                                            // returned views.
                                                            return new ActivityBankDetailsBinding(
                                                                (CoordinatorLayout) rootView,
                                                                accountLayout,
                                                                bankLayout,
                                                                homeScreen,
                                                                ifscLayout,
                                                                inputBankName,
                                                                inputIfsc,
                                                                inputName,
                                                                inputNo,
                                                                myCart,
                                                                nameLayout,
                                                                newAdd,
                                                                submitBtn,
                                                                toolbar,
                                                                toolbarLayout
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
        // The exception carries the full resource name, such as
        // "com.renvera.reselling:id/bank_layout". It is thrown instead of returning null, so
        // callers never get a partly bound object.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is resolved only on this failure path, so a successful bind does no
        // name lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
