/*
 * Inflates the payment-details layout, or wraps a view tree that is already inflated, and returns
 * typed references to its card root, its RecyclerView and its section title. Both inflate
 * overloads pass the new tree to bind. bind looks up each required child by id and either builds
 * the binding or throws, so every instance it returns holds non-null views.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMyOrdersVisualTrackerPaymentDetailsBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final RecyclerView recyclerViewPaymentMethods;
    @NonNull
    public final AppCompatTextView textSectionTitle;

    private ItemMyOrdersVisualTrackerPaymentDetailsBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView recyclerViewPaymentMethods, @NonNull AppCompatTextView textSectionTitle) {
        this.rootView = rootView;
        this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
        this.textSectionTitle = textSectionTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // from it, and attaching is left to the next step; when attachToParent is true, parent
        // must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerPaymentDetailsBinding bind(@NonNull View rootView) {
        // i always holds the id of the lookup just tried, so on a miss the code below names
        // exactly that view in its error.
        int i = R.id.recycler_view_payment_methods;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            i = R.id.text_section_title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (appCompatTextView != null) {
                // The cast needs the layout's root to be a MaterialCardView; any other root type
                // throws ClassCastException here.
                return new ItemMyOrdersVisualTrackerPaymentDetailsBinding((MaterialCardView) rootView, recyclerView, appCompatTextView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
