/*
 * Wraps the push-notification message row layout so callers get typed references to its check box
 * and its description and header text views under a ConstraintLayout root. inflate and
 * inflateWithParent build the hierarchy from the layout resource and pass its root to bind. bind
 * looks up each child by ID and constructs the binding only when all three are found; otherwise it
 * throws. All fields are final and set once, so a binding stays tied to the views it was created
 * from.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemOrderConfirmationPushNotificationsMessageBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView header;
    @NonNull
    private final ConstraintLayout rootLayout;

    private ItemOrderConfirmationPushNotificationsMessageBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox checkBox, @NonNull TextView description, @NonNull TextView header) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.description = description;
        this.header = header;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemOrderConfirmationPushNotificationsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to turn the root's layout_ attributes into
        // layout params, so whoever adds this root to a container supplies them.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationPushNotificationsMessageBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from its layout_
        // attributes; attachToRoot stays false and the add is done explicitly below, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_confirmation_push_notifications_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationPushNotificationsMessageBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so when a lookup returns null the error
        // below names exactly that view; lookups run check box, description, header and stop at
        // the first miss.
        int id = R.id.check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.tv_description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.tv_header;
                TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    // The root itself is cast here, so a layout whose root is not a
                    // ConstraintLayout fails with ClassCastException even when all three children
                    // exist.
                    return new ItemOrderConfirmationPushNotificationsMessageBinding((ConstraintLayout) rootView, checkBox, description, header);
                }
            }
        }
        // Example: if the check box is found but tv_description is not, id still equals
        // R.id.tv_description and the message ends with that ID's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
