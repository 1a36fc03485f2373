/*
 * Binds the shipping-details row of the order confirmation, giving typed access to four text views
 * for address, city, delivery speed and user name under a ConstraintLayout root. Inflation creates
 * the view tree from the layout resource and passes the root to bind. bind checks each required
 * child in a fixed order and either returns a fully populated binding or throws on the first view
 * it cannot find. The binding only holds references; filling the texts is left to callers.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemOrderConfirmationShippingBinding implements ViewBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView city;
    @NonNull
    public final TextView deliverySpeed;
    /**
     * Private, unlike the text views; callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView username;

    private ItemOrderConfirmationShippingBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView address, @NonNull TextView city, @NonNull TextView deliverySpeed, @NonNull TextView username) {
        this.rootLayout = rootLayout;
        this.address = address;
        this.city = city;
        this.deliverySpeed = deliverySpeed;
        this.username = username;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemOrderConfirmationShippingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from its layout_ attributes; the caller
        // provides them when attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationShippingBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets layout params be derived while attachToRoot false defers
        // attaching to the addView call below; attachToParent true with a null parent is not
        // supported.
        View root = inflater.inflate(R.layout.item_order_confirmation_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationShippingBinding bind(@NonNull View rootView) {
        // Lookup order is address, city, delivery speed, user name, and id is updated before each
        // one so a failure reports the view that was actually missing.
        int id = R.id.text_address;
        TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (address != null) {
            id = R.id.text_city;
            TextView city = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (city != null) {
                id = R.id.text_delivery_speed;
                TextView deliverySpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deliverySpeed != null) {
                    id = R.id.text_username;
                    TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (username != null) {
                        // Reached only when all four lookups succeed; the root cast requires the
                        // layout's top-level view to be a ConstraintLayout.
                        return new ItemOrderConfirmationShippingBinding((ConstraintLayout) rootView, address, city, deliverySpeed, username);
                    }
                }
            }
        }
        // Example: with address and city present but text_delivery_speed absent, id equals
        // R.id.text_delivery_speed and the exception message carries that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
