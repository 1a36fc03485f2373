package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

/**
 * Binding for the payment confirmation layout. Every field is required and non-null once bind
 * returns.
 */
public final class FragmentPaymentConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView referenceText;

    @NonNull
    public final ToolbarBarclaysBinding toolbar;

    private FragmentPaymentConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView detailText,
            @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView referenceText,
            @NonNull ToolbarBarclaysBinding toolbar) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.detailText = detailText;
        this.amountText = amountText;
        this.referenceText = referenceText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied until the view is
        // added to a container.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentConfirmationBinding inflateAttached(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null.
        View layoutView = inflater.inflate(LayoutIds.fragment_payment_confirmation, parent, false);

        if (attachToParent) {
            parent.addView(layoutView);
        }

        return bind(layoutView);
    }

    @NonNull
    public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so the exception names the first view that is absent,
        // in declaration order.
        int id = ViewIds.confirmation_icon;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ViewIds.confirmation_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.confirmation_detail_text;
                AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                    id = ViewIds.confirmation_amount_text;
                    AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
                    if (amountText != null) {
                        id = ViewIds.confirmation_reference_text;
                        AppCompatTextView referenceText = ViewBindings.findChildViewById(rootView, id);
                        if (referenceText != null) {
                            id = ViewIds.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarView != null) {
                                // The toolbar is found by its include id and wrapped in its own
                                // binding.
                                ToolbarBarclaysBinding toolbar = ToolbarBarclaysBinding.bind(toolbarView);
                                // The cast runs only after all six lookups succeed. A root of
                                // another type then throws ClassCastException instead of the
                                // missing-view error.
                                return new FragmentPaymentConfirmationBinding((ConstraintLayout) rootView, iconImage, titleText, detailText, amountText,
                                        referenceText, toolbar);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
