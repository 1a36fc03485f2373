/*
 * Binds the fragment_star_rating layout and exposes thirteen required children as non-null fields:
 * a drop-down message view, a submitted-state Group, four images, an included loader, a RatingBar,
 * four text views and a separator. inflate builds the view tree and passes it to bind, which looks
 * the children up one at a time in a fixed order and stops at the first that is missing. Either
 * every field is filled, or a NullPointerException names the missing id and no binding is
 * returned.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

public final class FragmentStarRatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final DropDownMessageView dropdownMessage;

    @NonNull
    public final Group groupRatingSubmitted;

    @NonNull
    public final AppCompatImageView imageClose;

    @NonNull
    public final AppCompatImageView imageHandleBar;

    @NonNull
    public final AppCompatImageView imageProduct;

    @NonNull
    public final AppCompatImageView imageRatingSubmitted;

    /**
     * Nested binding for the included loader layout, built in bind from the view found under
     * loader_layout.
     */
    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final RatingBar ratingReviews;

    @NonNull
    public final AppCompatTextView textBottomSheetProductName;

    @NonNull
    public final AppCompatTextView textBottomSheetRatingSubmitted;

    @NonNull
    public final AppCompatTextView textBottomSheetRatingTitle;

    @NonNull
    public final AppCompatTextView textBottomSheetTitle;

    /**
     * Typed only as View, so any view class with this id in the layout satisfies the lookup.
     */
    @NonNull
    public final View viewSeparator;

    /**
     * Private, so instances come only from bind; it stores the references without checking them
     * and relies on bind's null checks.
     */
    private FragmentStarRatingBinding(@NonNull ConstraintLayout rootView,
            @NonNull DropDownMessageView dropdownMessage, @NonNull Group groupRatingSubmitted, @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView imageHandleBar, @NonNull AppCompatImageView imageProduct, @NonNull AppCompatImageView imageRatingSubmitted, @NonNull LoaderBinding loader, @NonNull RatingBar ratingReviews, @NonNull AppCompatTextView textBottomSheetProductName, @NonNull AppCompatTextView textBottomSheetRatingSubmitted, @NonNull AppCompatTextView textBottomSheetRatingTitle, @NonNull AppCompatTextView textBottomSheetTitle, @NonNull View viewSeparator) {
        this.root = rootView;
        this.dropdownMessage = dropdownMessage;
        this.groupRatingSubmitted = groupRatingSubmitted;
        this.imageClose = imageClose;
        this.imageHandleBar = imageHandleBar;
        this.imageProduct = imageProduct;
        this.imageRatingSubmitted = imageRatingSubmitted;
        this.loader = loader;
        this.ratingReviews = ratingReviews;
        this.textBottomSheetProductName = textBottomSheetProductName;
        this.textBottomSheetRatingSubmitted = textBottomSheetRatingSubmitted;
        this.textBottomSheetRatingTitle = textBottomSheetRatingTitle;
        this.textBottomSheetTitle = textBottomSheetTitle;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStarRatingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so parent only supplies layout params; when attachToParent is
        // true the root is added here, and a null parent then throws from addView.
        View root = inflater.inflate(R.layout.fragment_star_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStarRatingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step records the id before its lookup, so if the lookup returns null, the id of
            // that very view is what the throw below reports.
            id = R.id.dropdown_message;
            DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, R.id.dropdown_message);
            if (dropdownMessage != null) {
                id = R.id.group_rating_submitted;
                Group groupRatingSubmitted = ViewBindings.findChildViewById(rootView, R.id.group_rating_submitted);
                if (groupRatingSubmitted != null) {
                    id = R.id.image_close;
                    AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, R.id.image_close);
                    if (imageClose != null) {
                        id = R.id.image_handle_bar;
                        AppCompatImageView imageHandleBar = ViewBindings.findChildViewById(rootView, R.id.image_handle_bar);
                        if (imageHandleBar != null) {
                            id = R.id.image_product;
                            AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, R.id.image_product);
                            if (imageProduct != null) {
                                id = R.id.image_rating_submitted;
                                AppCompatImageView imageRatingSubmitted = ViewBindings.findChildViewById(rootView, R.id.image_rating_submitted);
                                if (imageRatingSubmitted != null) {
                                    id = R.id.loader_layout;
                                    // The loader is found as a plain View and wrapped just after;
                                    // LoaderBinding.bind runs before the six remaining lookups, so
                                    // it executes even when a later view is missing.
                                    View loader = ViewBindings.findChildViewById(rootView, R.id.loader_layout);
                                    if (loader != null) {
                                        LoaderBinding loaderBinding = LoaderBinding.bind(loader);
                                        id = R.id.rating_reviews;
                                        RatingBar ratingReviews = ViewBindings.findChildViewById(rootView, R.id.rating_reviews);
                                        if (ratingReviews != null) {
                                            id = R.id.text_bottom_sheet_product_name;
                                            AppCompatTextView textBottomSheetProductName = ViewBindings.findChildViewById(rootView, R.id.text_bottom_sheet_product_name);
                                            if (textBottomSheetProductName != null) {
                                                id = R.id.text_bottom_sheet_rating_submitted;
                                                AppCompatTextView textBottomSheetRatingSubmitted = ViewBindings.findChildViewById(rootView, R.id.text_bottom_sheet_rating_submitted);
                                                if (textBottomSheetRatingSubmitted != null) {
                                                    id = R.id.text_bottom_sheet_rating_title;
                                                    AppCompatTextView textBottomSheetRatingTitle = ViewBindings.findChildViewById(rootView, R.id.text_bottom_sheet_rating_title);
                                                    if (textBottomSheetRatingTitle != null) {
                                                        id = R.id.text_bottom_sheet_title;
                                                        AppCompatTextView textBottomSheetTitle = ViewBindings.findChildViewById(rootView, R.id.text_bottom_sheet_title);
                                                        if (textBottomSheetTitle != null) {
                                                            id = R.id.view_separator;
                                                            View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.view_separator);
                                                            if (viewSeparator != null) {
                                                                // All thirteen lookups succeeded; rootView is cast
                                                                // to ConstraintLayout here, which throws
                                                                // ClassCastException if the layout root is of
                                                                // another type.
                                                                return new FragmentStarRatingBinding((ConstraintLayout) rootView, dropdownMessage, groupRatingSubmitted, imageClose, imageHandleBar, imageProduct, imageRatingSubmitted, loaderBinding, ratingReviews, textBottomSheetProductName, textBottomSheetRatingSubmitted, textBottomSheetRatingTitle, textBottomSheetTitle, viewSeparator);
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
                }
            }
            // Every failed check ends here, including a missing dropdown_message. Worked example:
            // if rating_reviews is absent, the first seven lookups succeed, id was last set to
            // R.id.rating_reviews, and the message becomes the prefix followed by that id's full
            // resource name ending in id/rating_reviews.
            break missingId;
        }
        // getResourceName resolves the numeric id back to a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
