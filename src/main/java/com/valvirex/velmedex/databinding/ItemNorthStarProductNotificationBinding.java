/*
 * Holds references to the four required children of a ConstraintLayout root: an ImageView, two
 * TextViews and a plain View. Either inflate overload builds the tree from the layout resource and
 * delegates to bind, which also works on an existing tree. bind checks each child in turn and
 * returns a binding only if all four are found. Otherwise it throws with the resource name of the
 * first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemNorthStarProductNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final TextView tvProductMessageFirstLine;

    @NonNull
    public final TextView tvProductMessageSecondLine;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View viewSeparator;

    private ItemNorthStarProductNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivInfo, @NonNull TextView tvProductMessageFirstLine,
            @NonNull TextView tvProductMessageSecondLine, @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.tvProductMessageFirstLine = tvProductMessageFirstLine;
        this.tvProductMessageSecondLine = tvProductMessageSecondLine;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNorthStarProductNotificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent no container layout params are generated and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNorthStarProductNotificationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the new root; attaching happens
        // through addView when requested.
        View root = inflater.inflate(R.layout.item_north_star_product_notification, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNorthStarProductNotificationBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups run in field order, with id set first. A missing view_separator, the last of the
        // four, is reported only after the other three are found.
        missingId: {
            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.tv_product_message_first_line;
            TextView tvProductMessageFirstLine = ViewBindings.findChildViewById(rootView, id);
            if (tvProductMessageFirstLine == null) {
                break missingId;
            }

            id = R.id.tv_product_message_second_line;
            TextView tvProductMessageSecondLine = ViewBindings.findChildViewById(rootView, id);
            if (tvProductMessageSecondLine == null) {
                break missingId;
            }

            id = R.id.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // The cast of the root fails with ClassCastException if the tree is rooted in another
            // view type.
            return new ItemNorthStarProductNotificationBinding((ConstraintLayout) rootView, ivInfo,
                    tvProductMessageFirstLine, tvProductMessageSecondLine, viewSeparator);
        }
        // Converts the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
