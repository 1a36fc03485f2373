/*
 * Holds typed references to a ConstraintLayout root and its three required children, one
 * RecyclerView and two TextViews. inflate builds the tree from the layout resource and passes it
 * to bind, which can also be called on an existing tree. bind finds the children in declaration
 * order. It builds the binding only when all three exist; otherwise it throws with the id of the
 * first one missing.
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

public final class ItemNorthStarOutOfStockSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding only stores this list view; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvOosItems;

    @NonNull
    public final TextView textOosSubtitle;

    @NonNull
    public final TextView textOosTitle;

    private ItemNorthStarOutOfStockSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvOosItems, @NonNull TextView textOosSubtitle,
            @NonNull TextView textOosTitle) {
        this.rootView = rootView;
        this.rvOosItems = rvOosItems;
        this.textOosSubtitle = textOosSubtitle;
        this.textOosTitle = textOosTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNorthStarOutOfStockSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNorthStarOutOfStockSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true the inflater would return parent
        // instead of the inflated root that bind expects.
        View root = inflater.inflate(R.layout.item_north_star_out_of_stock_section, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNorthStarOutOfStockSectionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is assigned before each lookup, so after a break it names the missing view. For
        // example, a layout lacking text_oos_title passes the first two lookups and the message
        // ends with that name.
        missingId: {
            id = R.id.rv_oos_items;
            RecyclerView rvOosItems = ViewBindings.findChildViewById(rootView, id);
            if (rvOosItems == null) {
                break missingId;
            }

            id = R.id.text_oos_subtitle;
            TextView textOosSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textOosSubtitle == null) {
                break missingId;
            }

            id = R.id.text_oos_title;
            TextView textOosTitle = ViewBindings.findChildViewById(rootView, id);
            if (textOosTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when bind receives a root of another type.
            return new ItemNorthStarOutOfStockSectionBinding((ConstraintLayout) rootView, rvOosItems,
                    textOosSubtitle, textOosTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
