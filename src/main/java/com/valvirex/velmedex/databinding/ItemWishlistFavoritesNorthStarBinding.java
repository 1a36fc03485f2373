/*
 * Binds the views of the item_wishlist_favorites_north_star layout, a favorite button, brand and
 * product images, price, color and name text, and a RecyclerView, to typed fields. inflate builds
 * the tree from the layout resource and passes its root to bind. bind looks each child up by id in
 * a fixed order and throws at the first one missing. Only when all eight are found does the
 * private constructor run, so every field of a returned instance is non-null and lies within the
 * tree that getRoot returns.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWishlistFavoritesNorthStarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView buttonFavorite;

    @NonNull
    public final ImageView imageBrandLogo;

    @NonNull
    public final ImageView imageProductImage;

    @NonNull
    public final TextView textProductName;

    /**
     * Found under recycler_notifications; this binding only holds the reference and sets no
     * adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView notificationsRecycler;

    @NonNull
    public final TextView textColor;

    @NonNull
    public final TextView textPriceStrikethrough;

    @NonNull
    public final TextView textTotalPrice;

    /**
     * Private, so an instance exists only after bind has found all eight views.
     */
    private ItemWishlistFavoritesNorthStarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView buttonFavorite, @NonNull ImageView imageBrandLogo,
            @NonNull ImageView imageProductImage, @NonNull TextView textProductName,
            @NonNull RecyclerView notificationsRecycler, @NonNull TextView textColor,
            @NonNull TextView textPriceStrikethrough, @NonNull TextView textTotalPrice) {
        this.rootView = rootView;
        this.buttonFavorite = buttonFavorite;
        this.imageBrandLogo = imageBrandLogo;
        this.imageProductImage = imageProductImage;
        this.textProductName = textProductName;
        this.notificationsRecycler = notificationsRecycler;
        this.textColor = textColor;
        this.textPriceStrikethrough = textPriceStrikethrough;
        this.textTotalPrice = textTotalPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWishlistFavoritesNorthStarBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // attachToRoot is false so a given parent only supplies layout params and the returned
        // view stays the item root; it is added to parent afterwards when attachToParent is set.
        View root = inflater.inflate(R.layout.item_wishlist_favorites_north_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWishlistFavoritesNorthStarBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks past the return with id still holding the failing id. Lookups run
        // in alphabetical order of id name, so if iv_product_image and tv_color are both missing,
        // iv_product_image is reported and the rest are never checked.
        missingId: {
            id = R.id.button_favorite;
            AppCompatImageView buttonFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonFavorite == null) {
                break missingId;
            }

            id = R.id.iv_brand_logo;
            ImageView imageBrandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBrandLogo == null) {
                break missingId;
            }

            id = R.id.iv_product_image;
            ImageView imageProductImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageProductImage == null) {
                break missingId;
            }

            // The text view held as textProductName is looked up under iv_product_name; changing
            // either the id or the cast type in the layout breaks this lookup.
            id = R.id.iv_product_name;
            TextView textProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textProductName == null) {
                break missingId;
            }

            id = R.id.recycler_notifications;
            RecyclerView notificationsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (notificationsRecycler == null) {
                break missingId;
            }

            id = R.id.tv_color;
            TextView textColor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textColor == null) {
                break missingId;
            }

            id = R.id.tv_price_strikethrough;
            TextView textPriceStrikethrough = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPriceStrikethrough == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView textTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTotalPrice == null) {
                break missingId;
            }

            // Casting rootView fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemWishlistFavoritesNorthStarBinding((ConstraintLayout) rootView,
                    buttonFavorite, imageBrandLogo, imageProductImage, textProductName,
                    notificationsRecycler, textColor, textPriceStrikethrough, textTotalPrice);
        }
        // The numeric id becomes its resource name for the message; bind reports failure only by
        // throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent: the root gets no parent layout params and is not attached.
     */
    @NonNull
    public static ItemWishlistFavoritesNorthStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
