/*
 * Wraps the item_order_confirmation_pickup layout, holding four text views for a notification
 * label and phone and a pick-up label and name. inflate builds the tree and passes its root to
 * bind, which looks the four views up in order, fails on the first missing one and otherwise
 * builds the object. getRoot returns that same root.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Every field is non-null once built, because bind creates an instance only after all four lookups
 * succeed.
 */
public final class ItemOrderConfirmationPickupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView notificationLabelText;
    @NonNull
    public final AppCompatTextView notificationPhoneText;
    @NonNull
    public final AppCompatTextView pickUpLabelText;
    @NonNull
    public final AppCompatTextView pickUpNameText;

    private ItemOrderConfirmationPickupBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView notificationLabelText,
                                               @NonNull AppCompatTextView notificationPhoneText,
                                               @NonNull AppCompatTextView pickUpLabelText,
                                               @NonNull AppCompatTextView pickUpNameText) {
        this.rootLayout = rootView;
        this.notificationLabelText = notificationLabelText;
        this.notificationPhoneText = notificationPhoneText;
        this.pickUpLabelText = pickUpLabelText;
        this.pickUpNameText = pickUpNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderConfirmationPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must not be null, since addView is called on it; the
     * inflater receives false so the root gets the parent's LayoutParams without being added
     * twice.
     */
    @NonNull
    public static ItemOrderConfirmationPickupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_confirmation_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout because of the cast at construction, and the four IDs
     * must be found below it.
     */
    @NonNull
    public static ItemOrderConfirmationPickupBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so a failure reports the first missing view; with
        // text_pick_up_label missing, the message names that ID even if text_pick_up_name is
        // missing too.
        int id;
        id = R.id.text_notification_label;
        AppCompatTextView notificationLabelText = ViewBindings.findChildViewById(rootView, id);
        if (notificationLabelText != null) {
            id = R.id.text_notification_phone;
            AppCompatTextView notificationPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (notificationPhoneText != null) {
                id = R.id.text_pick_up_label;
                AppCompatTextView pickUpLabelText = ViewBindings.findChildViewById(rootView, id);
                if (pickUpLabelText != null) {
                    id = R.id.text_pick_up_name;
                    AppCompatTextView pickUpNameText = ViewBindings.findChildViewById(rootView, id);
                    if (pickUpNameText != null) {
                        // Argument order follows the constructor: notification label, notification
                        // phone, pick-up label, pick-up name; all four share one type, so a swap
                        // would still compile.
                        return new ItemOrderConfirmationPickupBinding((ConstraintLayout) rootView, notificationLabelText,
                                notificationPhoneText, pickUpLabelText, pickUpNameText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and it names that lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
