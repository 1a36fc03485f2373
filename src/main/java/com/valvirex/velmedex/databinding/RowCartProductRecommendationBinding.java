/*
 * Binds the row_cart_product_recommendation layout: a ConstraintLayout root with a favorite image
 * button, a product image, a ShimmerFrameLayout, and TextViews for a marketing flag, price and
 * title. inflate delegates to inflateInto with no parent. inflateInto inflates detached and
 * optionally attaches. Both finish in bind, which resolves the six children by ID before building
 * the binding.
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

public final class RowCartProductRecommendationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * bind assigns the generic lookup result to this narrower type. The view with ID
     * button_favorite must therefore be an AppCompatImageView or a subclass, or the assignment
     * throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView buttonFavorite;

    @NonNull
    public final ImageView imageProduct;

    @NonNull
    public final ShimmerFrameLayout shimmerImage;

    @NonNull
    public final TextView textMarketingFlag;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textTitle;

    private RowCartProductRecommendationBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView buttonFavorite, @NonNull ImageView imageProduct,
            @NonNull ShimmerFrameLayout shimmerImage, @NonNull TextView textMarketingFlag,
            @NonNull TextView textPrice, @NonNull TextView textTitle) {
        this.root = root;
        this.buttonFavorite = buttonFavorite;
        this.imageProduct = imageProduct;
        this.shimmerImage = shimmerImage;
        this.textMarketingFlag = textMarketingFlag;
        this.textPrice = textPrice;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowCartProductRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowCartProductRecommendationBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it only supplies layout params here. Attachment happens in the next
        // step and only when requested, which then needs a non-null root.
        View view = inflater.inflate(R.layout.row_cart_product_recommendation, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowCartProductRecommendationBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Six lookups run in field order, and id is updated before each. For instance, if
        // button_favorite through shimmer_image resolve but text_marketing_flag does not, the
        // block exits with id equal to R.id.text_marketing_flag and the price and title lookups
        // never run.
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

            id = R.id.text_marketing_flag;
            TextView textMarketingFlag = ViewBindings.findChildViewById(rootView, id);
            if (textMarketingFlag == null) {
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

            // Reached only when all six lookups returned non-null. The cast here requires the
            // inflated root to be a ConstraintLayout.
            return new RowCartProductRecommendationBinding((ConstraintLayout) rootView, buttonFavorite,
                    imageProduct, shimmerImage, textMarketingFlag, textPrice, textTitle);
        }
        // Translates the ID left by the break into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
