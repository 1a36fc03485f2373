/*
 * Binds the row_favorite_product layout: a ConstraintLayout root with a favorite button image, a
 * product image, a ShimmerFrameLayout, and price and title TextViews. inflate goes through
 * inflateInto with no parent. inflateInto inflates a detached view, optionally adds it to root,
 * and passes it to bind, which resolves all five children by ID before constructing the binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowFavoriteProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * bind assigns the generic lookup result to AppCompatImageView. The view with ID
     * button_favorite must therefore be of that type or a subclass, or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView buttonFavorite;

    @NonNull
    public final ImageView imageProduct;

    /**
     * The same typed-assignment rule applies: the shimmer_image view must be a ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerImage;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textTitle;

    private RowFavoriteProductBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView buttonFavorite, @NonNull ImageView imageProduct,
            @NonNull ShimmerFrameLayout shimmerImage, @NonNull TextView textPrice,
            @NonNull TextView textTitle) {
        this.root = root;
        this.buttonFavorite = buttonFavorite;
        this.imageProduct = imageProduct;
        this.shimmerImage = shimmerImage;
        this.textPrice = textPrice;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowFavoriteProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowFavoriteProductBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Detached inflation; with attachToRoot true, the next step calls addView on root, which
        // must then be non-null.
        View view = inflater.inflate(R.layout.row_favorite_product, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowFavoriteProductBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Lookups follow field order. If, say, button_favorite and image_product resolve but
        // shimmer_image does not, id is left at R.id.shimmer_image, the price and title lookups
        // are skipped, and the exception names shimmer_image.
        missingId: {
            id = R.id.button_favorite;
            AppCompatImageView buttonFavorite = ViewBindings.findChildViewById(rootView, id);
            if (buttonFavorite == null) {
                break missingId;
            }

            id = R.id.image_product;
            ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
            if (imageProduct == null) {
                break missingId;
            }

            id = R.id.shimmer_image;
            ShimmerFrameLayout shimmerImage = ViewBindings.findChildViewById(rootView, id);
            if (shimmerImage == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast requires the root element to
            // be a ConstraintLayout.
            return new RowFavoriteProductBinding((ConstraintLayout) rootView, buttonFavorite,
                    imageProduct, shimmerImage, textPrice, textTitle);
        }
        // Converts the integer ID left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
