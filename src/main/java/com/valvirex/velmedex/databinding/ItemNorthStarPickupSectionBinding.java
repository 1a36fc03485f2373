/*
 * Gives typed access to a ConstraintLayout root holding one RecyclerView and three TextViews.
 * Either inflate overload creates the tree from the layout resource and delegates to bind, which
 * also accepts an already inflated view. bind resolves the four children in a fixed order and
 * constructs the binding only if every lookup succeeds. The first failed lookup ends the search
 * with a NullPointerException naming that id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemNorthStarPickupSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the reference is kept; nothing in this class configures the list.
     */
    @NonNull
    public final RecyclerView recyclerPickupItems;

    @NonNull
    public final TextView textBrand;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textStoreName;

    private ItemNorthStarPickupSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerPickupItems, @NonNull TextView textBrand,
            @NonNull TextView textMessage, @NonNull TextView textStoreName) {
        this.rootView = rootView;
        this.recyclerPickupItems = recyclerPickupItems;
        this.textBrand = textBrand;
        this.textMessage = textMessage;
        this.textStoreName = textStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNorthStarPickupSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes cannot be turned into layout params at
        // inflation time, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNorthStarPickupSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the new root; attaching is done by
        // addView below when requested, and a null parent fails there.
        View root = inflater.inflate(R.layout.item_north_star_pickup_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNorthStarPickupSectionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw, with id still
        // holding the id that was just searched for.
        missingId: {
            id = R.id.recycler_pickup_items;
            RecyclerView recyclerPickupItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPickupItems == null) {
                break missingId;
            }

            id = R.id.text_brand;
            TextView textBrand = ViewBindings.findChildViewById(rootView, id);
            if (textBrand == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_store_name;
            TextView textStoreName = ViewBindings.findChildViewById(rootView, id);
            if (textStoreName == null) {
                break missingId;
            }

            // Runs only after all four lookups found views; the fields are final and never
            // reassigned afterwards.
            return new ItemNorthStarPickupSectionBinding((ConstraintLayout) rootView,
                    recyclerPickupItems, textBrand, textMessage, textStoreName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
