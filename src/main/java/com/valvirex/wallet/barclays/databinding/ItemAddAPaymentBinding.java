package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

/**
 * The root is a CardView, so getRoot returns CardView, and bind throws ClassCastException for any
 * other root type.
 */
public final class ItemAddAPaymentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageButton addButton;

    @NonNull
    public final AppCompatTextView labelText;

    private ItemAddAPaymentBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton addButton,
            @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddAPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemAddAPaymentBinding inflateAttached(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the card itself. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_add_a_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddAPaymentBinding bind(@NonNull View rootView) {
        // add_button is checked first, then add_payment_label. The exception names whichever is
        // missing first.
        int id = ViewIds.add_button;
        AppCompatImageButton addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = ViewIds.add_payment_label;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                return new ItemAddAPaymentBinding((CardView) rootView, addButton, labelText);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
