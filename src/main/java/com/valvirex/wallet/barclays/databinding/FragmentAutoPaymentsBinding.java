/*
 * Binds the automatic payments screen layout: a ConstraintLayout root with fifteen required
 * children, six of them included layouts that are exposed through their own binding classes.
 * inflate and inflateWithParent inflate the layout and then pass its root to bind. bind resolves
 * the children one by one in a fixed order, wrapping each include as soon as it is found. The
 * first lookup that returns null breaks out to a shared error path that throws with that view's
 * resource name. A binding that is returned therefore always has every field set, with the root
 * and each child already cast to its declared type.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentAutoPaymentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the amount types include, built in bind from the view found under its id.
     */
    @NonNull
    public final LayoutAutoPaymentAmountTypesBinding amountTypesLayout;

    /**
     * Nested binding for the automatic payments state include; it is the last lookup in bind.
     */
    @NonNull
    public final ItemAutomaticPaymentsStateBinding automaticPaymentsState;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * End guideline: along with the start guideline, it is a layout helper that still must be
     * present under its id or bind throws.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final LoaderBinding loader;

    /**
     * Nested binding for the monthly payment date include.
     */
    @NonNull
    public final LayoutMonthlyPaymentDateBinding monthlyPaymentDateLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Nested binding for the payment method include.
     */
    @NonNull
    public final LayoutPaymentMethodBinding paymentMethodLayout;

    /**
     * Kept as a plain View, so the divider may be any view type in the layout.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Nested binding for the toolbar include, built by the toolbar binding class.
     */
    @NonNull
    public final ToolbarBarclaysBinding toolbar;

    @NonNull
    public final MaterialCardView stateCard;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order, so any
     * new view must be added at the same position in both the constructor and its call in bind.
     */
    private FragmentAutoPaymentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull Guideline startGuideline, @NonNull LoaderBinding loader,
            @NonNull LayoutMonthlyPaymentDateBinding monthlyPaymentDateLayout,
            @NonNull NestedScrollView scrollView, @NonNull LayoutPaymentMethodBinding paymentMethodLayout,
            @NonNull LayoutAutoPaymentAmountTypesBinding amountTypesLayout, @NonNull View divider,
            @NonNull Guideline endGuideline, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull ToolbarBarclaysBinding toolbar,
            @NonNull MaterialCardView stateCard,
            @NonNull ItemAutomaticPaymentsStateBinding automaticPaymentsState) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.startGuideline = startGuideline;
        this.loader = loader;
        this.monthlyPaymentDateLayout = monthlyPaymentDateLayout;
        this.scrollView = scrollView;
        this.paymentMethodLayout = paymentMethodLayout;
        this.amountTypesLayout = amountTypesLayout;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.stateCard = stateCard;
        this.automaticPaymentsState = automaticPaymentsState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoPaymentsBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind always receives this layout's root; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutFragmentAutoPayments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentAutoPaymentsBinding.bind(root);
    }

    @NonNull
    public static FragmentAutoPaymentsBinding bind(@NonNull View view) {
        int id;
        // id is overwritten before every lookup, so after a break it holds the first missing id in
        // this order; views checked later are not reported even if they are also missing.
        missingId: {
            // Lookup order here decides which missing view is reported first; it runs action
            // button, coordinator, start guideline, loader and onward to the state include.
            id = ViewIds.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = ViewIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(view, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ViewIds.loader;
            View loader = ViewBindings.findChildViewById(view, id);
            if (loader == null) {
                break missingId;
            }
            // The include is found as a plain View and handed to its binding class; an exception
            // from that call propagates before any later lookup runs.
            LoaderBinding binding_loader = LoaderBinding.bind(loader);

            id = ViewIds.monthlyPaymentDateLayout;
            View monthlyPaymentDateLayout = ViewBindings.findChildViewById(view, id);
            if (monthlyPaymentDateLayout == null) {
                break missingId;
            }
            // Same include pattern: raw view first, then its own binding, which is what the field
            // exposes.
            LayoutMonthlyPaymentDateBinding binding_monthlyPaymentDateLayout = LayoutMonthlyPaymentDateBinding.bind(monthlyPaymentDateLayout);

            id = ViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.paymentMethodLayout;
            View paymentMethodLayout = ViewBindings.findChildViewById(view, id);
            if (paymentMethodLayout == null) {
                break missingId;
            }
            // Payment method include wrapped the same way before the amount types lookup.
            LayoutPaymentMethodBinding binding_paymentMethodLayout = LayoutPaymentMethodBinding.bind(paymentMethodLayout);

            id = ViewIds.amountTypesLayout;
            View amountTypesLayout = ViewBindings.findChildViewById(view, id);
            if (amountTypesLayout == null) {
                break missingId;
            }
            // Amount types include wrapped before the divider and the remaining plain views are
            // looked up.
            LayoutAutoPaymentAmountTypesBinding binding_amountTypesLayout = LayoutAutoPaymentAmountTypesBinding.bind(amountTypesLayout);

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            // The end guideline is looked up only after the divider, so if both are missing the
            // divider is the one reported.
            id = ViewIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(view, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ViewIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // Toolbar include wrapped before the state card lookup.
            ToolbarBarclaysBinding binding_toolbar = ToolbarBarclaysBinding.bind(toolbar);

            id = ViewIds.stateCard;
            MaterialCardView stateCard = ViewBindings.findChildViewById(view, id);
            if (stateCard == null) {
                break missingId;
            }

            id = ViewIds.automaticPaymentsState;
            View automaticPaymentsState = ViewBindings.findChildViewById(view, id);
            if (automaticPaymentsState == null) {
                break missingId;
            }
            // Last nested bind; reaching the constructor means all fifteen lookups succeeded.
            ItemAutomaticPaymentsStateBinding binding_automaticPaymentsState = ItemAutomaticPaymentsStateBinding.bind(automaticPaymentsState);

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, even when every child was found.
            return new FragmentAutoPaymentsBinding((ConstraintLayout) view, actionButton,
                    coordinatorLayout, startGuideline, binding_loader, binding_monthlyPaymentDateLayout,
                    scrollView, binding_paymentMethodLayout, binding_amountTypesLayout, divider,
                    endGuideline, titleView, subtitleView, binding_toolbar, stateCard,
                    binding_automaticPaymentsState);
        }
        // Only reached through a break; getResourceName gives the readable name of the missing id
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAutoPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no parent layout parameters and is not
        // attached.
        return inflateWithParent(inflater, null, false);
    }
}
