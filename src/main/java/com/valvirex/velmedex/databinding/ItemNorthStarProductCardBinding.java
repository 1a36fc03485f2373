/*
 * Wraps a ConstraintLayout-rooted card layout and exposes fifteen required children: a Barrier,
 * three ImageViews, a RecyclerView and ten TextViews. inflate turns the layout resource into a
 * view tree and hands its root to bind, which may also be applied to an existing tree. bind checks
 * each child in field order and returns a binding only when all are present. The first absent
 * child stops the search and is reported by name in a NullPointerException. Once built, the
 * binding's final fields keep pointing at views of one tree for its lifetime.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemNorthStarProductCardBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, which is declared to return
     * ConstraintLayout rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is a helper that draws nothing, yet bind still requires it. If it
     * is removed from the layout, bind throws on this id before checking anything else.
     */
    @NonNull
    public final Barrier barrierRegularPriceDiscountedPrice;

    @NonNull
    public final ImageView buttonThreeDots;

    @NonNull
    public final ImageView ivBrandLogo;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView ivProductName;

    /**
     * Held as a reference only; this class attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerNotifications;

    @NonNull
    public final TextView tvAppliedPromosCount;

    @NonNull
    public final TextView tvColorSize;

    @NonNull
    public final TextView tvPriceNormal;

    @NonNull
    public final TextView tvPriceStrikethrough;

    @NonNull
    public final TextView tvProductCount;

    @NonNull
    public final TextView tvSaving;

    @NonNull
    public final TextView tvSeller;

    @NonNull
    public final TextView tvSoldAndShippedBy;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Private; every argument comes from bind after a successful lookup, which is why all fields
     * can be marked non-null.
     */
    private ItemNorthStarProductCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierRegularPriceDiscountedPrice,
            @NonNull ImageView buttonThreeDots, @NonNull ImageView ivBrandLogo,
            @NonNull ImageView ivProductImage, @NonNull TextView ivProductName,
            @NonNull RecyclerView recyclerNotifications, @NonNull TextView tvAppliedPromosCount,
            @NonNull TextView tvColorSize, @NonNull TextView tvPriceNormal,
            @NonNull TextView tvPriceStrikethrough, @NonNull TextView tvProductCount,
            @NonNull TextView tvSaving, @NonNull TextView tvSeller,
            @NonNull TextView tvSoldAndShippedBy, @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.barrierRegularPriceDiscountedPrice = barrierRegularPriceDiscountedPrice;
        this.buttonThreeDots = buttonThreeDots;
        this.ivBrandLogo = ivBrandLogo;
        this.ivProductImage = ivProductImage;
        this.ivProductName = ivProductName;
        this.recyclerNotifications = recyclerNotifications;
        this.tvAppliedPromosCount = tvAppliedPromosCount;
        this.tvColorSize = tvColorSize;
        this.tvPriceNormal = tvPriceNormal;
        this.tvPriceStrikethrough = tvPriceStrikethrough;
        this.tvProductCount = tvProductCount;
        this.tvSaving = tvSaving;
        this.tvSeller = tvSeller;
        this.tvSoldAndShippedBy = tvSoldAndShippedBy;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNorthStarProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNorthStarProductCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while still
        // returning the card's root rather than parent.
        View root = inflater.inflate(R.layout.item_north_star_product_card, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all fifteen ids, not only one produced by inflate.
     */
    @NonNull
    public static ItemNorthStarProductCardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The search follows field declaration order and exits at the first failure with id still
        // set. For example, a layout missing both tv_saving and tv_seller reports tv_saving, the
        // twelfth lookup.
        missingId: {
            id = R.id.barrier_regular_price_discounted_price;
            // The generic lookup result is cast on assignment, so a view with this id that is not
            // a Barrier causes a ClassCastException here.
            Barrier barrierRegularPriceDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
            if (barrierRegularPriceDiscountedPrice == null) {
                break missingId;
            }

            id = R.id.button_three_dots;
            ImageView buttonThreeDots = ViewBindings.findChildViewById(rootView, id);
            if (buttonThreeDots == null) {
                break missingId;
            }

            id = R.id.iv_brand_logo;
            ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandLogo == null) {
                break missingId;
            }

            id = R.id.iv_product_image;
            ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.iv_product_name;
            TextView ivProductName = ViewBindings.findChildViewById(rootView, id);
            if (ivProductName == null) {
                break missingId;
            }

            id = R.id.recycler_notifications;
            RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNotifications == null) {
                break missingId;
            }

            id = R.id.tv_applied_promos_count;
            TextView tvAppliedPromosCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAppliedPromosCount == null) {
                break missingId;
            }

            id = R.id.tv_color_size;
            TextView tvColorSize = ViewBindings.findChildViewById(rootView, id);
            if (tvColorSize == null) {
                break missingId;
            }

            id = R.id.tv_price_normal;
            TextView tvPriceNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceNormal == null) {
                break missingId;
            }

            id = R.id.tv_price_strikethrough;
            TextView tvPriceStrikethrough = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceStrikethrough == null) {
                break missingId;
            }

            id = R.id.tv_product_count;
            TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCount == null) {
                break missingId;
            }

            id = R.id.tv_saving;
            TextView tvSaving = ViewBindings.findChildViewById(rootView, id);
            if (tvSaving == null) {
                break missingId;
            }

            id = R.id.tv_seller;
            TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
            if (tvSeller == null) {
                break missingId;
            }

            id = R.id.tv_sold_and_shipped_by;
            TextView tvSoldAndShippedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvSoldAndShippedBy == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fails with ClassCastException if the tree's root is
            // another view type.
            return new ItemNorthStarProductCardBinding((ConstraintLayout) rootView,
                    barrierRegularPriceDiscountedPrice, buttonThreeDots, ivBrandLogo, ivProductImage,
                    ivProductName, recyclerNotifications, tvAppliedPromosCount, tvColorSize,
                    tvPriceNormal, tvPriceStrikethrough, tvProductCount, tvSaving, tvSeller,
                    tvSoldAndShippedBy, tvTotalPrice);
        }
        // The message uses the resource name instead of the raw integer, so the log shows which
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
