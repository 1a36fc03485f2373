/*
 * Binds the item_chooser_list_vendor_buttons_item layout to nine child views under a
 * ConstraintLayout root. These are a MitaRoView, two ConstraintLayout Groups, two payment image
 * buttons, two MaterialTextViews and the views viewLeft and viewRight. inflate creates the tree
 * and passes it to bind, which resolves the children in a fixed chain and either builds the
 * binding or throws, naming the first missing ID. The Group fields are ConstraintLayout helpers,
 * so visibility set on them applies to every view they reference in the layout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.presentation.home.shared.view.MitaRoView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemChooserListVendorButtonsItemBinding implements ViewBinding {
    /**
     * Filled from the view with ID afterpay_copy, not an ID matching the field name.
     */
    @NonNull
    public final MitaRoView mitaRo;
    @NonNull
    public final Group afterpayGroup;
    @NonNull
    public final ImageView buttonAfterpayPayment;
    @NonNull
    public final ImageView buttonPayPalPaymentPayPalDialog;
    @NonNull
    public final Group separatorGroup;
    @NonNull
    public final MaterialTextView textviewPayPalButtonChooserLimitsDisclaimer;
    @NonNull
    public final MaterialTextView textviewPayPalButtonChooserOr;
    @NonNull
    public final View viewLeft;
    @NonNull
    public final View viewRight;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Only bind calls this, after all nine lookups have succeeded, so each field is non-null.
     */
    private ItemChooserListVendorButtonsItemBinding(@NonNull ConstraintLayout root, @NonNull MitaRoView mitaRo, @NonNull Group afterpayGroup, @NonNull ImageView buttonAfterpayPayment, @NonNull ImageView buttonPayPalPaymentPayPalDialog, @NonNull Group separatorGroup, @NonNull MaterialTextView textviewPayPalButtonChooserLimitsDisclaimer, @NonNull MaterialTextView textviewPayPalButtonChooserOr, @NonNull View viewLeft, @NonNull View viewRight) {
        this.root = root;
        this.mitaRo = mitaRo;
        this.afterpayGroup = afterpayGroup;
        this.buttonAfterpayPayment = buttonAfterpayPayment;
        this.buttonPayPalPaymentPayPalDialog = buttonPayPalPaymentPayPalDialog;
        this.separatorGroup = separatorGroup;
        this.textviewPayPalButtonChooserLimitsDisclaimer = textviewPayPalButtonChooserLimitsDisclaimer;
        this.textviewPayPalButtonChooserOr = textviewPayPalButtonChooserOr;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemChooserListVendorButtonsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooserListVendorButtonsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching happens below; attachToParent true
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_chooser_list_vendor_buttons_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooserListVendorButtonsItemBinding bind(@NonNull View rootView) {
        // The lookup for mitaRo uses R.id.afterpay_copy, so error messages for this view name
        // afterpay_copy rather than the field.
        int id = R.id.afterpay_copy;
        MitaRoView mitaRo = (MitaRoView) ViewBindings.findChildViewById(rootView, R.id.afterpay_copy);
        if (mitaRo != null) {
            id = R.id.afterpay_group;
            Group afterpayGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.afterpay_group);
            if (afterpayGroup != null) {
                id = R.id.button_afterpay_payment;
                ImageView buttonAfterpayPayment = (ImageView) ViewBindings.findChildViewById(rootView, R.id.button_afterpay_payment);
                if (buttonAfterpayPayment != null) {
                    id = R.id.button_pay_pal_payment_pay_pal_dialog;
                    // Both payment buttons are typed as ImageView, so any ImageView subclass in
                    // the layout passes this cast.
                    ImageView buttonPayPalPaymentPayPalDialog = (ImageView) ViewBindings.findChildViewById(rootView, R.id.button_pay_pal_payment_pay_pal_dialog);
                    if (buttonPayPalPaymentPayPalDialog != null) {
                        id = R.id.separator_group;
                        Group separatorGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.separator_group);
                        if (separatorGroup != null) {
                            id = R.id.textview_pay_pal_button_chooser_limits_disclaimer;
                            // These two lookups need MaterialTextView, so a plain TextView under
                            // these IDs throws ClassCastException.
                            MaterialTextView textviewPayPalButtonChooserLimitsDisclaimer = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.textview_pay_pal_button_chooser_limits_disclaimer);
                            if (textviewPayPalButtonChooserLimitsDisclaimer != null) {
                                id = R.id.textview_pay_pal_button_chooser_or;
                                MaterialTextView textviewPayPalButtonChooserOr = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.textview_pay_pal_button_chooser_or);
                                if (textviewPayPalButtonChooserOr != null) {
                                    id = R.id.view_left;
                                    // viewLeft and viewRight are taken as plain View with no cast,
                                    // so any view type under these IDs is accepted.
                                    View viewLeft = ViewBindings.findChildViewById(rootView, R.id.view_left);
                                    if (viewLeft != null) {
                                        id = R.id.view_right;
                                        View viewRight = ViewBindings.findChildViewById(rootView, R.id.view_right);
                                        if (viewRight != null) {
                                            // The root cast to ConstraintLayout runs only here,
                                            // after all nine children are found.
                                            return new ItemChooserListVendorButtonsItemBinding((ConstraintLayout) rootView, mitaRo, afterpayGroup, buttonAfterpayPayment, buttonPayPalPaymentPayPalDialog, separatorGroup, textviewPayPalButtonChooserLimitsDisclaimer, textviewPayPalButtonChooserOr, viewLeft, viewRight);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried; if everything up to separator_group is present but the
        // limits-disclaimer text view is not, the message names
        // textview_pay_pal_button_chooser_limits_disclaimer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
