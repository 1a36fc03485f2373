/*
 * Wraps an inflated item layout whose root is a ConstraintLayout and exposes its eleven required
 * child views as final fields, so callers need no id lookups of their own. Callers get an instance
 * from inflate, which builds the view tree and passes its root to bind, or they call bind directly
 * on a tree that already exists. bind looks up every child in a fixed order. It builds the binding
 * only when all of them are found; otherwise it throws, naming the first absent id. All fields are
 * set once in the private constructor, so a binding refers to one complete view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemNorthStarOutOfStockLeftAlignBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private and returned through getRoot, which narrows the
     * ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnShopSimilar;

    @NonNull
    public final ImageView buttonThreeDots;

    @NonNull
    public final ImageView ivBrandLogo;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView ivProductName;

    /**
     * This class only holds the reference to this nested list; it sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recyclerNotifications;

    @NonNull
    public final TextView textSaveForLater;

    @NonNull
    public final TextView tvColorSize;

    @NonNull
    public final TextView tvPriceStrikethrough;

    @NonNull
    public final TextView tvSeller;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Private, so instances come only from bind, which passes views it has already found under
     * rootView.
     */
    private ItemNorthStarOutOfStockLeftAlignBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnShopSimilar, @NonNull ImageView buttonThreeDots,
            @NonNull ImageView ivBrandLogo, @NonNull ImageView ivProductImage,
            @NonNull TextView ivProductName, @NonNull RecyclerView recyclerNotifications,
            @NonNull TextView textSaveForLater, @NonNull TextView tvColorSize,
            @NonNull TextView tvPriceStrikethrough, @NonNull TextView tvSeller,
            @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.btnShopSimilar = btnShopSimilar;
        this.buttonThreeDots = buttonThreeDots;
        this.ivBrandLogo = ivBrandLogo;
        this.ivProductImage = ivProductImage;
        this.ivProductName = ivProductName;
        this.recyclerNotifications = recyclerNotifications;
        this.textSaveForLater = textSaveForLater;
        this.tvColorSize = tvColorSize;
        this.tvPriceStrikethrough = tvPriceStrikethrough;
        this.tvSeller = tvSeller;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNorthStarOutOfStockLeftAlignBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout attributes from the resource are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNorthStarOutOfStockLeftAlignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, even when attaching. With true it would return parent
        // instead of the new root, and bind needs the root. A non-null parent still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.item_north_star_out_of_stock_left_align, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree contains all eleven ids, not only on one produced by inflate.
     */
    @NonNull
    public static ItemNorthStarOutOfStockLeftAlignBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the view that
        // was not found. For example, if tv_color_size is absent, the seven earlier lookups
        // succeed and the exception names tv_color_size.
        missingId: {
            id = R.id.btn_shop_similar;
            TextView btnShopSimilar = ViewBindings.findChildViewById(rootView, id);
            if (btnShopSimilar == null) {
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

            id = R.id.text_save_for_later;
            TextView textSaveForLater = ViewBindings.findChildViewById(rootView, id);
            if (textSaveForLater == null) {
                break missingId;
            }

            id = R.id.tv_color_size;
            TextView tvColorSize = ViewBindings.findChildViewById(rootView, id);
            if (tvColorSize == null) {
                break missingId;
            }

            id = R.id.tv_price_strikethrough;
            TextView tvPriceStrikethrough = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceStrikethrough == null) {
                break missingId;
            }

            id = R.id.tv_seller;
            TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
            if (tvSeller == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ItemNorthStarOutOfStockLeftAlignBinding((ConstraintLayout) rootView,
                    btnShopSimilar, buttonThreeDots, ivBrandLogo, ivProductImage, ivProductName,
                    recyclerNotifications, textSaveForLater, tvColorSize, tvPriceStrikethrough,
                    tvSeller, tvTotalPrice);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it propagates out of inflate or bind without a throws
        // clause, and failure happens at bind time rather than when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
