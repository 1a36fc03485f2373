/*
 * Binds the customer service layout, giving typed access to a header container, a list of options
 * inside a scroll view, a toolbar and an app-version text view. inflate builds the tree and calls
 * bind, which checks five child IDs in order and fails on the first one missing. The root layout
 * is exposed twice: through getRoot() and as the public container field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomerServiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout accountHeaderStubContainer;
    /**
     * Holds the same object as rootView, not a separate child; bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerViewCustomerServiceOptions;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView scrollAccount;
    @NonNull
    public final GapToolbar toolbar;
    @NonNull
    public final TextView txtAppVersion;

    /**
     * The three ConstraintLayout parameters share a type, so swapping them would compile but bind
     * the wrong views. In bind's call, the first and third are the root and the second is the
     * header container.
     */
    private FragmentCustomerServiceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull GapToolbar gapToolbar, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.accountHeaderStubContainer = constraintLayout2;
        this.container = constraintLayout3;
        this.recyclerViewCustomerServiceOptions = recyclerView;
        this.scrollAccount = nestedScrollView;
        this.toolbar = gapToolbar;
        this.txtAppVersion = textView;
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z11) {
        // attachToRoot is false so that bind receives the layout root. A true z11 then attaches
        // the view through addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_customer_service, viewGroup, false);
        if (z11) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentCustomerServiceBinding bind(@NonNull View view) {
        // i tracks the ID currently being looked up, so the exception at the end names the first
        // child that could not be found.
        int i = R.id.account_header_stub_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            // The root is cast here, between lookups, and is reused as both rootView and
            // container. No lookup is done for a container ID, and a root that is not a
            // ConstraintLayout fails with ClassCastException.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            i = R.id.recycler_view_customer_service_options;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.scroll_account;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                if (nestedScrollView != null) {
                    // The toolbar ID comes from another package's R class, so the lookup succeeds
                    // only if that value equals the ID on this layout's toolbar.
                    i = com.paypal.pyplcheckout.R.id.toolbar;
                    GapToolbar gapToolbar = (GapToolbar) ViewBindings.findChildViewById(view, i);
                    if (gapToolbar != null) {
                        i = R.id.txt_app_version;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // The argument order is root, header container, root again, list,
                            // scroll view, toolbar and version text, matching the constructor's
                            // parameters.
                            return new FragmentCustomerServiceBinding(constraintLayout2, constraintLayout, constraintLayout2, recyclerView, nestedScrollView, gapToolbar, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
