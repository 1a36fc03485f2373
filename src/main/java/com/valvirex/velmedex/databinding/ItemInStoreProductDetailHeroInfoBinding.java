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

/**
 * Binding for item_in_store_product_detail_hero_info with fifteen required children. Construction
 * is all-or-nothing: one absent id means no instance at all.
 */
public final class ItemInStoreProductDetailHeroInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView overlaySoldOutText;

    /**
     * This is typed as plain View, so any view class carrying rating_separator satisfies the
     * lookup.
     */
    @NonNull
    public final View ratingSeparator;

    @NonNull
    public final RatingBar productRatingBar;

    @NonNull
    public final RecyclerView colorPatternRecycler;

    @NonNull
    public final RecyclerView horizontalRecycler;

    @NonNull
    public final TextView colorsLabelText;

    @NonNull
    public final TextView fitsLabelText;

    @NonNull
    public final TextView sizesLabelText;

    @NonNull
    public final TextView overallRatingText;

    @NonNull
    public final TextView overallReviewsCountText;

    @NonNull
    public final TextView colorPatternText;

    @NonNull
    public final TextView fitsText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView sizesText;

    @NonNull
    public final TextView superPdpMessageText;

    private ItemInStoreProductDetailHeroInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView overlaySoldOutText, @NonNull View ratingSeparator,
            @NonNull RatingBar productRatingBar, @NonNull RecyclerView colorPatternRecycler,
            @NonNull RecyclerView horizontalRecycler, @NonNull TextView colorsLabelText,
            @NonNull TextView fitsLabelText, @NonNull TextView sizesLabelText,
            @NonNull TextView overallRatingText, @NonNull TextView overallReviewsCountText,
            @NonNull TextView colorPatternText, @NonNull TextView fitsText,
            @NonNull TextView productNameText, @NonNull TextView sizesText,
            @NonNull TextView superPdpMessageText) {
        this.rootView = rootView;
        this.overlaySoldOutText = overlaySoldOutText;
        this.ratingSeparator = ratingSeparator;
        this.productRatingBar = productRatingBar;
        this.colorPatternRecycler = colorPatternRecycler;
        this.horizontalRecycler = horizontalRecycler;
        this.colorsLabelText = colorsLabelText;
        this.fitsLabelText = fitsLabelText;
        this.sizesLabelText = sizesLabelText;
        this.overallRatingText = overallRatingText;
        this.overallReviewsCountText = overallReviewsCountText;
        this.colorPatternText = colorPatternText;
        this.fitsText = fitsText;
        this.productNameText = productNameText;
        this.sizesText = sizesText;
        this.superPdpMessageText = superPdpMessageText;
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
        // The parent is used only for layout params. Attaching happens through addView, so a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_in_store_product_detail_hero_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInStoreProductDetailHeroInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the fifteen lookups. On a break it holds the first
        // missing id in the declared order, from overlay_sold_out through txt_super_pdp_message.
        // Views after it are not checked.
        int id;
        missingId: {
            id = R.id.overlay_sold_out;
            // findChildViewById returns the type the variable asks for. A view with this id but a
            // different class would fail with ClassCastException here, not with the missing-view
            // message.
            TextView overlaySoldOutText = ViewBindings.findChildViewById(rootView, id);
            if (overlaySoldOutText == null) {
                break missingId;
            }

            id = R.id.rating_separator;
            View ratingSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ratingSeparator == null) {
                break missingId;
            }

            id = R.id.ratingbar_product_overall;
            // The view with ratingbar_product_overall has to be a RatingBar for this assignment to
            // succeed.
            RatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (productRatingBar == null) {
                break missingId;
            }

            id = R.id.recycler_product_color_pattern;
            // The recycler is only located here. No adapter or layout manager is attached.
            RecyclerView colorPatternRecycler = ViewBindings.findChildViewById(rootView, id);
            if (colorPatternRecycler == null) {
                break missingId;
            }

            id = R.id.recycler_product_horizontal;
            RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
            if (horizontalRecycler == null) {
                break missingId;
            }

            id = R.id.text_label_product_colors;
            TextView colorsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (colorsLabelText == null) {
                break missingId;
            }

            id = R.id.text_label_product_fits;
            TextView fitsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (fitsLabelText == null) {
                break missingId;
            }

            id = R.id.text_label_product_sizes;
            TextView sizesLabelText = ViewBindings.findChildViewById(rootView, id);
            if (sizesLabelText == null) {
                break missingId;
            }

            id = R.id.text_overall_product_rating;
            TextView overallRatingText = ViewBindings.findChildViewById(rootView, id);
            if (overallRatingText == null) {
                break missingId;
            }

            id = R.id.text_overall_product_reviews_count;
            TextView overallReviewsCountText = ViewBindings.findChildViewById(rootView, id);
            if (overallReviewsCountText == null) {
                break missingId;
            }

            id = R.id.text_product_color_pattern;
            TextView colorPatternText = ViewBindings.findChildViewById(rootView, id);
            if (colorPatternText == null) {
                break missingId;
            }

            id = R.id.text_product_fits;
            TextView fitsText = ViewBindings.findChildViewById(rootView, id);
            if (fitsText == null) {
                break missingId;
            }

            id = R.id.text_product_name;
            TextView productNameText = ViewBindings.findChildViewById(rootView, id);
            if (productNameText == null) {
                break missingId;
            }

            id = R.id.text_product_sizes;
            TextView sizesText = ViewBindings.findChildViewById(rootView, id);
            if (sizesText == null) {
                break missingId;
            }

            id = R.id.txt_super_pdp_message;
            TextView superPdpMessageText = ViewBindings.findChildViewById(rootView, id);
            if (superPdpMessageText == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after every child is found. Argument order must
            // match the constructor, because many parameters share the TextView type and a swap
            // would still compile.
            return new ItemInStoreProductDetailHeroInfoBinding((ConstraintLayout) rootView,
                    overlaySoldOutText, ratingSeparator, productRatingBar, colorPatternRecycler,
                    horizontalRecycler, colorsLabelText, fitsLabelText, sizesLabelText,
                    overallRatingText, overallReviewsCountText, colorPatternText, fitsText,
                    productNameText, sizesText, superPdpMessageText);
        }
        // The numeric id is turned into its resource name so the exception identifies the missing
        // view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
