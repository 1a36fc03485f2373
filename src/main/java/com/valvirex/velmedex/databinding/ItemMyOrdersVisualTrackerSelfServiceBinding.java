/*
 * Binds the self-service layout: a ConstraintLayout root with a separator ImageView and three
 * TextViews, reached through inflate or bind. bind checks the four ids in the order
 * image_vertical_separator, text_cancel, text_change_shipping_address, text_time_order, and builds
 * the binding only when all of them are present. Otherwise it throws naming the first missing id.
 * Fields are public final and set once, so a binding always refers to the same view instances.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemMyOrdersVisualTrackerSelfServiceBinding implements ViewBinding {
    @NonNull
    public final ImageView imageVerticalSeparator;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final TextView textChangeShippingAddress;
    @NonNull
    public final TextView textTimeOrder;

    private ItemMyOrdersVisualTrackerSelfServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageVerticalSeparator, @NonNull TextView textCancel, @NonNull TextView textChangeShippingAddress, @NonNull TextView textTimeOrder) {
        this.rootView = rootView;
        this.imageVerticalSeparator = imageVerticalSeparator;
        this.textCancel = textCancel;
        this.textChangeShippingAddress = textChangeShippingAddress;
        this.textTimeOrder = textTimeOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerSelfServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root's layout_ attributes have no
        // container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerSelfServiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true, addView below does it, and
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_self_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerSelfServiceBinding bind(@NonNull View rootView) {
        int i = R.id.image_vertical_separator;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.text_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.text_change_shipping_address;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = R.id.text_time_order;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        // The three TextViews go in by position; cancel, change-address and
                        // time-order must stay in the constructor's order, because the compiler
                        // cannot catch a swap among arguments of the same type.
                        return new ItemMyOrdersVisualTrackerSelfServiceBinding((ConstraintLayout) rootView, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        // Reached on the first null lookup, with i still set to that view's id.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
