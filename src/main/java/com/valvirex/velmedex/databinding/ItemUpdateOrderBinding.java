/*
 * Binds the item_update_order layout: a ConstraintLayout root holding a change-reason button, an
 * included product item, a radio group with cancel and ship-to-address options, a cancellation
 * reason text and four separator views. bind checks the ten required children in a fixed order and
 * turns the included product view into its own nested binding. It throws a NullPointerException
 * naming the first missing id. inflate builds the layout and feeds it to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpdateOrderBinding implements ViewBinding {
    @NonNull
    public final Button changeReasonButton;
    @NonNull
    public final RadioButton cancelItemRadio;
    @NonNull
    public final TextView cancelationReasonText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final RadioGroup optionsGroup;
    /**
     * Nested binding over the included product view, so that layout's children are reached through
     * this field rather than directly.
     */
    @NonNull
    public final ItemMyOrderDetailsProductItemBinding productItem;
    @NonNull
    public final View separator;
    @NonNull
    public final RadioButton shipToAddressRadio;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Constructor parameter order differs from field order, so a new child must be added to the
     * parameter list, the assignments and the bind call together.
     */
    private ItemUpdateOrderBinding(@NonNull ConstraintLayout root, @NonNull Button changeReasonButton, @NonNull ItemMyOrderDetailsProductItemBinding productItem, @NonNull RadioGroup optionsGroup, @NonNull RadioButton cancelItemRadio, @NonNull RadioButton shipToAddressRadio, @NonNull TextView cancelationReasonText, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View separator) {
        this.root = root;
        this.changeReasonButton = changeReasonButton;
        this.productItem = productItem;
        this.optionsGroup = optionsGroup;
        this.cancelItemRadio = cancelItemRadio;
        this.shipToAddressRadio = shipToAddressRadio;
        this.cancelationReasonText = cancelationReasonText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.separator = separator;
    }

    @NonNull
    public static ItemUpdateOrderBinding bind(@NonNull View rootView) {
        int id = R.id.button_change_reason;
        Button changeReasonButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (changeReasonButton != null) {
            id = R.id.product;
            // The product view is looked up as a plain View and then wrapped by its own binding
            // class, which does its own child lookups.
            View product = ViewBindings.findChildViewById(rootView, id);
            if (product != null) {
                // This nested bind runs before the remaining lookups, so any exception it raises
                // comes before the checks of the views below.
                ItemMyOrderDetailsProductItemBinding productItem = ItemMyOrderDetailsProductItemBinding.bind(product);
                id = R.id.radio_group_options;
                RadioGroup optionsGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (optionsGroup != null) {
                    id = R.id.rb_cancel_item;
                    // The radio buttons are looked up from rootView, not through optionsGroup, so
                    // they only need to sit somewhere beneath the root.
                    RadioButton cancelItemRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (cancelItemRadio != null) {
                        id = R.id.rb_ship_to_address;
                        RadioButton shipToAddressRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (shipToAddressRadio != null) {
                            id = R.id.tv_reason_for_cancelation;
                            TextView cancelationReasonText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (cancelationReasonText != null) {
                                id = R.id.view_divider1;
                                View divider1 = ViewBindings.findChildViewById(rootView, id);
                                if (divider1 != null) {
                                    id = R.id.view_divider2;
                                    View divider2 = ViewBindings.findChildViewById(rootView, id);
                                    if (divider2 != null) {
                                        id = R.id.view_divider3;
                                        View divider3 = ViewBindings.findChildViewById(rootView, id);
                                        if (divider3 != null) {
                                            id = R.id.view_separator;
                                            View separator = ViewBindings.findChildViewById(rootView, id);
                                            if (separator != null) {
                                                // The root is cast only after all ten lookups
                                                // succeed, so a wrong root type shows up as
                                                // ClassCastException, never as the missing-view
                                                // message.
                                                return new ItemUpdateOrderBinding((ConstraintLayout) rootView, changeReasonButton, productItem, optionsGroup, cancelItemRadio, shipToAddressRadio, cancelationReasonText, divider1, divider2, divider3, separator);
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
        // If, say, view_divider2 is missing, id was last set to R.id.view_divider2, so that
        // resource name is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUpdateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemUpdateOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; parent only lends layout
        // params until the optional addView.
        View root = inflater.inflate(R.layout.item_update_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
