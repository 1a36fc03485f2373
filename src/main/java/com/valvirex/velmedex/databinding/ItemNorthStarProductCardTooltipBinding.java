/*
 * Exposes the three required children of a ConstraintLayout root: two ImageViews and a TextView.
 * inflate creates the tree from the layout resource and passes it to bind, which can also be
 * applied to existing views. bind looks the children up one by one and throws a
 * NullPointerException naming the first that is absent, so a returned binding always has all
 * three.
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

public final class ItemNorthStarProductCardTooltipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBottomPivot;

    @NonNull
    public final ImageView ivTopPivot;

    @NonNull
    public final TextView tvDescription;

    private ItemNorthStarProductCardTooltipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBottomPivot, @NonNull ImageView ivTopPivot,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.ivBottomPivot = ivBottomPivot;
        this.ivTopPivot = ivTopPivot;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNorthStarProductCardTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNorthStarProductCardTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the return value as the inflated root instead of parent;
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.item_north_star_product_card_tooltip, parent, false);
        if (attachToParent) {
            // parent must not be null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNorthStarProductCardTooltipBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is updated before each search. For example, a tree with iv_bottom_pivot but no
        // iv_top_pivot breaks on the second lookup and reports iv_top_pivot.
        missingId: {
            id = R.id.iv_bottom_pivot;
            ImageView ivBottomPivot = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomPivot == null) {
                break missingId;
            }

            id = R.id.iv_top_pivot;
            ImageView ivTopPivot = ViewBindings.findChildViewById(rootView, id);
            if (ivTopPivot == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Casts the root; a root that is not a ConstraintLayout causes a ClassCastException.
            return new ItemNorthStarProductCardTooltipBinding((ConstraintLayout) rootView,
                    ivBottomPivot, ivTopPivot, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
