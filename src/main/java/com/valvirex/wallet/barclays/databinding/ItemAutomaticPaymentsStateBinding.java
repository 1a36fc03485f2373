package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import resources.LayoutIds;
import app.navigation.ViewIds;

/**
 * Binding for a layout with a single required child, the state text.
 */
public final class ItemAutomaticPaymentsStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView stateText;

    private ItemAutomaticPaymentsStateBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialTextView stateText) {
        this.rootView = rootView;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAutomaticPaymentsStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemAutomaticPaymentsStateBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                    ViewGroup parent,
                                                                    boolean attachToParent) {
        // Inflated unattached so the root is what bind receives. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_automatic_payments_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAutomaticPaymentsStateBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, id is always state_text when the exception is thrown.
        id = ViewIds.state_text;
        MaterialTextView stateText = ViewBindings.findChildViewById(rootView, id);
        if (stateText != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemAutomaticPaymentsStateBinding((ConstraintLayout) rootView, stateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
