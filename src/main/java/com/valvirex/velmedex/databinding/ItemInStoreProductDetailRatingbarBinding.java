/*
 * Binds the ratings section of the in-store product detail: a ConstraintLayout root holding a
 * nested overall-rating layout, a RecyclerView of rating bars, a separator and a review title.
 * bind finds each ID in order. The nested layout is found as a plain View and handed to
 * LayoutOverallProductRatingBinding.bind, and the resulting binding is stored, so the nested views
 * are reachable through layoutOverallRating. An absent ID among the four ends in a
 * NullPointerException naming it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemInStoreProductDetailRatingbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds another binding object rather than a view, so the nested layout's views are reached
     * through this field's own members.
     */
    @NonNull
    public final LayoutOverallProductRatingBinding layoutOverallRating;

    @NonNull
    public final RecyclerView recyclerRatingBars;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textReviewTitle;

    private ItemInStoreProductDetailRatingbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutOverallProductRatingBinding layoutOverallRating,
            @NonNull RecyclerView recyclerRatingBars, @NonNull View separator,
            @NonNull TextView textReviewTitle) {
        this.rootView = rootView;
        this.layoutOverallRating = layoutOverallRating;
        this.recyclerRatingBars = recyclerRatingBars;
        this.separator = separator;
        this.textReviewTitle = textReviewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInStoreProductDetailRatingbarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInStoreProductDetailRatingbarBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_in_store_product_detail_ratingbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInStoreProductDetailRatingbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_overall_rating;
            // Found first as a plain View because the nested binding's bind needs the container,
            // not a specific widget class.
            View overallRatingView = ViewBindings.findChildViewById(rootView, id);
            if (overallRatingView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any failure raised inside the nested bind
            // surfaces ahead of the checks for recycler_rating_bars, separator and
            // text_review_title. Such a failure does not pass through this method's labeled block.
            LayoutOverallProductRatingBinding layoutOverallRating = LayoutOverallProductRatingBinding.bind(overallRatingView);

            id = R.id.recycler_rating_bars;
            RecyclerView recyclerRatingBars = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRatingBars == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_review_title;
            TextView textReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textReviewTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemInStoreProductDetailRatingbarBinding((ConstraintLayout) rootView,
                    layoutOverallRating, recyclerRatingBars, separator, textReviewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
