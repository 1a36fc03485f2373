/*
 * Binds the shipping-address card: a MaterialCardView root with four AppCompatTextViews for
 * address, city, name and section title. inflate builds the view tree and passes it to bind. bind
 * can also wrap a tree inflated elsewhere, provided its root is a MaterialCardView and all four
 * ids exist beneath it. A missing id ends in a NullPointerException that names it, and a wrong
 * root type ends in a ClassCastException.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMyOrdersVisualTrackerShippingAddressBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final AppCompatTextView textAddressInfo;
    @NonNull
    public final AppCompatTextView textCityInfo;
    @NonNull
    public final AppCompatTextView textName;
    @NonNull
    public final AppCompatTextView textSectionTitle;

    /**
     * All four text arguments are AppCompatTextView, so only their position tells them apart; the
     * order is address, city, name, title, matching the lookups in bind.
     */
    private ItemMyOrdersVisualTrackerShippingAddressBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView textAddressInfo, @NonNull AppCompatTextView textCityInfo, @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textSectionTitle) {
        this.rootView = rootView;
        this.textAddressInfo = textAddressInfo;
        this.textCityInfo = textCityInfo;
        this.textName = textName;
        this.textSectionTitle = textSectionTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerShippingAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets its layout params apply to the root without
        // adding it; the if below adds the root only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerShippingAddressBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order and stop at the first null, which leaves its id in i.
        // Example: a layout lacking text_name exits with i equal to R.id.text_name, and
        // text_section_title is never searched.
        int i = R.id.text_address_info;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (appCompatTextView != null) {
            i = R.id.text_city_info;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (appCompatTextView2 != null) {
                i = R.id.text_name;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (appCompatTextView3 != null) {
                    i = R.id.text_section_title;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (appCompatTextView4 != null) {
                        return new ItemMyOrdersVisualTrackerShippingAddressBinding((MaterialCardView) rootView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                    }
                }
            }
        }
        // getResourceName maps the id in i to its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
