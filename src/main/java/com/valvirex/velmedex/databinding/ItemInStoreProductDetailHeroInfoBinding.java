/*
 * Exposes the fifteen views of the in-store product detail hero info layout as typed fields on one
 * holder with a ConstraintLayout root: a sold-out overlay, rating widgets, two RecyclerViews and a
 * set of label and value TextViews. inflate builds the view and passes it to bind. bind looks up
 * each ID in the same order as the fields and constructor parameters and throws on the first
 * absent one. Because the constructor is private and bind checks every lookup, a returned binding
 * never holds a null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemInStoreProductDetailHeroInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView overlaySoldOut;

    /**
     * Typed as plain View, so any view class carrying the ID rating_separator satisfies the
     * lookup.
     */
    @NonNull
    public final View ratingSeparator;

    @NonNull
    public final RatingBar ratingbarProductOverall;

    /**
     * The binding only locates these RecyclerViews; nothing here sets their adapters or layout
     * managers.
     */
    @NonNull
    public final RecyclerView recyclerProductColorPattern;

    @NonNull
    public final RecyclerView recyclerProductHorizontal;

    @NonNull
    public final TextView colorsLabelText;

    @NonNull
    public final TextView textLabelProductFits;

    @NonNull
    public final TextView textLabelProductSizes;

    @NonNull
    public final TextView textOverallProductRating;

    @NonNull
    public final TextView textOverallProductReviewsCount;

    @NonNull
    public final TextView textProductColorPattern;

    @NonNull
    public final TextView textProductFits;

    @NonNull
    public final TextView textProductName;

    @NonNull
    public final TextView textProductSizes;

    @NonNull
    public final TextView txtSuperPdpMessage;

    /**
     * Parameter order must match the argument order of the single constructor call in bind. Many
     * parameters share the TextView type, so a swap would still compile and would bind the wrong
     * views.
     */
    private ItemInStoreProductDetailHeroInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView overlaySoldOut, @NonNull View ratingSeparator,
            @NonNull RatingBar ratingbarProductOverall, @NonNull RecyclerView recyclerProductColorPattern,
            @NonNull RecyclerView recyclerProductHorizontal, @NonNull TextView colorsLabelText,
            @NonNull TextView textLabelProductFits, @NonNull TextView textLabelProductSizes,
            @NonNull TextView textOverallProductRating, @NonNull TextView textOverallProductReviewsCount,
            @NonNull TextView textProductColorPattern, @NonNull TextView textProductFits,
            @NonNull TextView textProductName, @NonNull TextView textProductSizes,
            @NonNull TextView txtSuperPdpMessage) {
        this.rootView = rootView;
        this.overlaySoldOut = overlaySoldOut;
        this.ratingSeparator = ratingSeparator;
        this.ratingbarProductOverall = ratingbarProductOverall;
        this.recyclerProductColorPattern = recyclerProductColorPattern;
        this.recyclerProductHorizontal = recyclerProductHorizontal;
        this.colorsLabelText = colorsLabelText;
        this.textLabelProductFits = textLabelProductFits;
        this.textLabelProductSizes = textLabelProductSizes;
        this.textOverallProductRating = textOverallProductRating;
        this.textOverallProductReviewsCount = textOverallProductReviewsCount;
        this.textProductColorPattern = textProductColorPattern;
        this.textProductFits = textProductFits;
        this.textProductName = textProductName;
        this.textProductSizes = textProductSizes;
        this.txtSuperPdpMessage = txtSuperPdpMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInStoreProductDetailHeroInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInStoreProductDetailHeroInfoBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; attaching, if requested, is done by addView below, and
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.item_in_store_product_detail_hero_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInStoreProductDetailHeroInfoBinding bind(@NonNull View rootView) {
        int id;
        // All fifteen lookups share one exit, and each sets id first, so a break leaves id at the
        // failing view. For example, if everything through text_overall_product_rating is found
        // but text_overall_product_reviews_count is not, that ID's name appears in the exception
        // and the later views are never searched.
        missingId: {
            id = R.id.overlay_sold_out;
            TextView overlaySoldOut = ViewBindings.findChildViewById(rootView, id);
            if (overlaySoldOut == null) {
                break missingId;
            }

            id = R.id.rating_separator;
            View ratingSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ratingSeparator == null) {
                break missingId;
            }

            id = R.id.ratingbar_product_overall;
            // The generic result of findChildViewById is cast to the declared type. If the view
            // under ratingbar_product_overall is not a RatingBar, this assignment throws
            // ClassCastException rather than taking the missing-ID path.
            RatingBar ratingbarProductOverall = ViewBindings.findChildViewById(rootView, id);
            if (ratingbarProductOverall == null) {
                break missingId;
            }

            id = R.id.recycler_product_color_pattern;
            RecyclerView recyclerProductColorPattern = ViewBindings.findChildViewById(rootView, id);
            if (recyclerProductColorPattern == null) {
                break missingId;
            }

            id = R.id.recycler_product_horizontal;
            RecyclerView recyclerProductHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (recyclerProductHorizontal == null) {
                break missingId;
            }

            // This is the one lookup whose ID does not match its variable name:
            // text_label_product_colors fills colorsLabelText.
            id = R.id.text_label_product_colors;
            TextView colorsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (colorsLabelText == null) {
                break missingId;
            }

            id = R.id.text_label_product_fits;
            TextView textLabelProductFits = ViewBindings.findChildViewById(rootView, id);
            if (textLabelProductFits == null) {
                break missingId;
            }

            id = R.id.text_label_product_sizes;
            TextView textLabelProductSizes = ViewBindings.findChildViewById(rootView, id);
            if (textLabelProductSizes == null) {
                break missingId;
            }

            id = R.id.text_overall_product_rating;
            TextView textOverallProductRating = ViewBindings.findChildViewById(rootView, id);
            if (textOverallProductRating == null) {
                break missingId;
            }

            id = R.id.text_overall_product_reviews_count;
            TextView textOverallProductReviewsCount = ViewBindings.findChildViewById(rootView, id);
            if (textOverallProductReviewsCount == null) {
                break missingId;
            }

            id = R.id.text_product_color_pattern;
            TextView textProductColorPattern = ViewBindings.findChildViewById(rootView, id);
            if (textProductColorPattern == null) {
                break missingId;
            }

            id = R.id.text_product_fits;
            TextView textProductFits = ViewBindings.findChildViewById(rootView, id);
            if (textProductFits == null) {
                break missingId;
            }

            id = R.id.text_product_name;
            TextView textProductName = ViewBindings.findChildViewById(rootView, id);
            if (textProductName == null) {
                break missingId;
            }

            id = R.id.text_product_sizes;
            TextView textProductSizes = ViewBindings.findChildViewById(rootView, id);
            if (textProductSizes == null) {
                break missingId;
            }

            id = R.id.txt_super_pdp_message;
            TextView txtSuperPdpMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtSuperPdpMessage == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemInStoreProductDetailHeroInfoBinding((ConstraintLayout) rootView,
                    overlaySoldOut, ratingSeparator, ratingbarProductOverall, recyclerProductColorPattern,
                    recyclerProductHorizontal, colorsLabelText, textLabelProductFits, textLabelProductSizes,
                    textOverallProductRating, textOverallProductReviewsCount, textProductColorPattern, textProductFits,
                    textProductName, textProductSizes, txtSuperPdpMessage);
        }
        // getResourceName converts the numeric id left by the failed step into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
