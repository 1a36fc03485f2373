/*
 * Binds the item_product_review layout: a ConstraintLayout root holding a RatingBar, two
 * RecyclerViews and eight TextViews, all of them required. inflate or inflateWithParent inflates
 * the layout and optionally attaches the root, then passes it to bind. bind looks up the eleven
 * children one at a time in a fixed order and builds the binding only if every lookup succeeds.
 * The first child it cannot find ends the chain with a NullPointerException naming that child's
 * resource. The three-argument inflate forwards unchanged to inflateWithParent.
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

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public field holds a child found by bind; none can be null in a constructed binding,
     * since bind throws before construction if any lookup fails.
     */
    @NonNull
    public final RatingBar ratingReviews;
    @NonNull
    public final RecyclerView rvReviewImages;
    @NonNull
    public final RecyclerView rvReviewProperty;
    @NonNull
    public final TextView txtRatingCountAccessible;
    @NonNull
    public final TextView txtReviewHeadline;
    @NonNull
    public final TextView txtReviewParagraph;
    @NonNull
    public final TextView txtReviewTime;
    @NonNull
    public final TextView txtReviewerName;
    @NonNull
    public final TextView txtSeeMore;
    @NonNull
    public final TextView txtStaffReviewer;
    @NonNull
    public final TextView txtVerifiedPurchaser;

    /**
     * Only bind calls this private constructor, and the argument order must match the positions
     * bind uses at its final return, or views would land in the wrong fields.
     */
    private ItemProductReviewBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar ratingReviews, @NonNull RecyclerView rvReviewImages, @NonNull RecyclerView rvReviewProperty, @NonNull TextView txtRatingCountAccessible, @NonNull TextView txtReviewHeadline, @NonNull TextView txtReviewParagraph, @NonNull TextView txtReviewTime, @NonNull TextView txtReviewerName, @NonNull TextView txtSeeMore, @NonNull TextView txtStaffReviewer, @NonNull TextView txtVerifiedPurchaser) {
        this.rootView = rootView;
        this.ratingReviews = ratingReviews;
        this.rvReviewImages = rvReviewImages;
        this.rvReviewProperty = rvReviewProperty;
        this.txtRatingCountAccessible = txtRatingCountAccessible;
        this.txtReviewHeadline = txtReviewHeadline;
        this.txtReviewParagraph = txtReviewParagraph;
        this.txtReviewTime = txtReviewTime;
        this.txtReviewerName = txtReviewerName;
        this.txtSeeMore = txtSeeMore;
        this.txtStaffReviewer = txtStaffReviewer;
        this.txtVerifiedPurchaser = txtVerifiedPurchaser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductReviewBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflation from adding the view; the parent, if non-null, only
        // supplies layout params for the ConstraintLayout root.
        View root = inflater.inflate(R.layout.item_product_review, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since the root is added to it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductReviewBinding bind(@NonNull View rootView) {
        String missingId;
        // id tracks the view being looked up, for the error message
        int id = R.id.rating_reviews;
        // The lookup order begins here and fixes which id is reported when several views are
        // missing: the earliest one in this sequence wins.
        RatingBar ratingReviews = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rating_reviews);
        // Each nested if guards the next lookup and keeps every earlier result in scope for the
        // single constructor call at the deepest level.
        if (ratingReviews != null) {
            // id is advanced before each lookup, so after a failure it still holds the id of the
            // view that was just not found.
            id = R.id.rv_review_images;
            RecyclerView rvReviewImages = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_review_images);
            if (rvReviewImages != null) {
                id = R.id.rv_review_property;
                RecyclerView rvReviewProperty = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_review_property);
                if (rvReviewProperty != null) {
                    id = R.id.txt_rating_count_accessible;
                    // txt_rating_count_accessible is looked up and required like every other
                    // child, so a layout without it cannot be bound.
                    TextView txtRatingCountAccessible = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_rating_count_accessible);
                    if (txtRatingCountAccessible != null) {
                        id = R.id.txt_review_headline;
                        TextView txtReviewHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_review_headline);
                        if (txtReviewHeadline != null) {
                            id = R.id.txt_review_paragraph;
                            TextView txtReviewParagraph = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_review_paragraph);
                            if (txtReviewParagraph != null) {
                                id = R.id.txt_review_time;
                                TextView txtReviewTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_review_time);
                                if (txtReviewTime != null) {
                                    id = R.id.txt_reviewer_name;
                                    TextView txtReviewerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_reviewer_name);
                                    if (txtReviewerName != null) {
                                        id = R.id.txt_see_more;
                                        // txt_see_more is required too; bind does not distinguish
                                        // optional views, so every one of the eleven must exist.
                                        TextView txtSeeMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_see_more);
                                        if (txtSeeMore != null) {
                                            id = R.id.txt_staff_reviewer;
                                            TextView txtStaffReviewer = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_staff_reviewer);
                                            if (txtStaffReviewer != null) {
                                                id = R.id.txt_verified_purchaser;
                                                TextView txtVerifiedPurchaser = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_verified_purchaser);
                                                if (txtVerifiedPurchaser != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // views; the root must also be a ConstraintLayout,
                                                    // or this cast throws ClassCastException.
                                                    return new ItemProductReviewBinding((ConstraintLayout) rootView, ratingReviews, rvReviewImages, rvReviewProperty, txtRatingCountAccessible, txtReviewHeadline, txtReviewParagraph, txtReviewTime, txtReviewerName, txtSeeMore, txtStaffReviewer, txtVerifiedPurchaser);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if rating_reviews and rv_review_images are found but rv_review_property is not,
        // id was last set to rv_review_property, so the message names that view and the remaining
        // eight lookups never run.
        missingId = "".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same result as calling inflateWithParent directly; the overload only gives callers the
        // inflate name with a parent.
        return inflateWithParent(inflater, parent, attachToParent);
    }
}
