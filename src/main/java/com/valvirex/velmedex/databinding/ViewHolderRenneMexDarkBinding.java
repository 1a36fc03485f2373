/*
 * Binds the seven child views of the dark product-recommendation item layout to typed final
 * fields, so callers can reach them without repeated lookups. The inflate overloads go through
 * inflateAndAttach, which inflates the layout, adds it to a parent only on request, and then hands
 * the root to bind. bind looks up each required id in turn. It either builds the instance from all
 * seven views or throws, naming the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderRenneMexDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final ShimmerFrameLayout shimmerImageLayout;

    @NonNull
    public final TextView ratingCountText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView marketingFlagText;

    @NonNull
    public final TextView priceText;

    /**
     * Private, so every instance comes from bind after all seven views have been found and cast.
     */
    private ViewHolderRenneMexDarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView productImage, @NonNull RatingBar ratingBar,
            @NonNull ShimmerFrameLayout shimmerImageLayout, @NonNull TextView ratingCountText,
            @NonNull TextView productNameText, @NonNull TextView marketingFlagText,
            @NonNull TextView priceText) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.ratingBar = ratingBar;
        this.shimmerImageLayout = shimmerImageLayout;
        this.ratingCountText = ratingCountText;
        this.productNameText = productNameText;
        this.marketingFlagText = marketingFlagText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false to inflate lets the parent supply layout parameters to the new root without
     * adding it yet. The root is added by hand below only when attachToRoot is set, so
     * attachToRoot true requires a non-null attachToParent.
     */
    @NonNull
    public static ViewHolderRenneMexDarkBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, ViewGroup attachToParent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.view_holder_product_recommendations_dark, attachToParent, false);
        if (attachToRoot) {
            attachToParent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of the id names. The first one that returns null ends the
     * chain, so when several views are absent only the earliest in that order is reported.
     */
    @NonNull
    public static ViewHolderRenneMexDarkBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below, with id
        // still holding the id just tried. For example, if the image and rating bar are found but
        // the shimmer layout is not, id equals R.id.shimmer_img_product_recommendation when the
        // block exits.
        missingId: {
            id = R.id.img_product_recommendation;
            // A view with this id but of another type makes the cast throw ClassCastException
            // before the null check is reached.
            ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.rating_bar_product_recommendation;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.shimmer_img_product_recommendation;
            ShimmerFrameLayout shimmerImageLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerImageLayout == null) {
                break missingId;
            }

            id = R.id.tv_rating_count_product_recommendation;
            TextView ratingCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingCountText == null) {
                break missingId;
            }

            id = R.id.txt_product_recommendation;
            TextView productNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productNameText == null) {
                break missingId;
            }

            id = R.id.txt_product_recommendation_marketing_flag;
            TextView marketingFlagText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (marketingFlagText == null) {
                break missingId;
            }

            id = R.id.txt_product_recommendation_price;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the inflated root
            // itself to be a ConstraintLayout.
            return new ViewHolderRenneMexDarkBinding((ConstraintLayout) rootView,
                    productImage, ratingBar, shimmerImageLayout, ratingCountText, productNameText,
                    marketingFlagText, priceText);
        }
        // getResourceName turns the numeric id into its package-qualified name, so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static ViewHolderRenneMexDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout parameters from one and is left detached.
        return inflateAndAttach(inflater, null, false);
    }

  @NonNull
  public static ViewHolderRenneMexDarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
