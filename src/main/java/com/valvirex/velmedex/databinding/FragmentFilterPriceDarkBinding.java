/*
 * Binds a price filter layout holding a range slider, minimum and maximum price texts with
 * background rectangles, and their labels. The inflate methods build the tree and pass its root to
 * bind. bind checks ten required children by id and only then builds the binding; a missing one
 * makes bind throw with that id's name. The root is taken by cast and stored twice, as
 * contentLayout and as the value getRoot returns.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterPriceDarkBinding implements ViewBinding {
    /**
     * The same object as the root, since bind casts rootView for this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView maxPriceText;

    @NonNull
    public final ImageView maxPriceRectangle;

    @NonNull
    public final TextView minPriceText;

    @NonNull
    public final ImageView minPriceRectangle;

    /**
     * A Material RangeSlider, which can carry two thumbs for a lower and an upper value; this
     * binding only exposes it and sets no listener.
     */
    @NonNull
    public final RangeSlider priceRangeSlider;

    @NonNull
    public final MaterialTextView textMaxPrice;

    @NonNull
    public final MaterialTextView textMinPrice;

    @NonNull
    public final TextView toText;

    @NonNull
    public final TextView maxLabelText;

    @NonNull
    public final TextView minLabelText;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Stores references only; rootView and contentLayout arrive as the same view.
     */
    private FragmentFilterPriceDarkBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout contentLayout, @NonNull TextView maxPriceText,
                                           @NonNull ImageView maxPriceRectangle, @NonNull TextView minPriceText,
                                           @NonNull ImageView minPriceRectangle,
                                           @NonNull RangeSlider priceRangeSlider,
                                           @NonNull MaterialTextView textMaxPrice,
                                           @NonNull MaterialTextView textMinPrice, @NonNull TextView toText,
                                           @NonNull TextView maxLabelText, @NonNull TextView minLabelText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.maxPriceText = maxPriceText;
        this.maxPriceRectangle = maxPriceRectangle;
        this.minPriceText = minPriceText;
        this.minPriceRectangle = minPriceRectangle;
        this.priceRangeSlider = priceRangeSlider;
        this.textMaxPrice = textMaxPrice;
        this.textMinPrice = textMinPrice;
        this.toText = toText;
        this.maxLabelText = maxLabelText;
        this.minLabelText = minLabelText;
    }

    /**
     * Inflates against parents for layout params without attaching, then adds the root only if
     * attachToParent is true; in that case parents must be non-null.
     */
    @NonNull
    public static FragmentFilterPriceDarkBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parents,
                                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filter_price_dark, parents, false);
        if (attachToParent) {
            parents.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root before any lookup, so a root that is not a ConstraintLayout fails with
     * ClassCastException before any child is checked. Later checks stop at the first absent id.
     * Example: if max_price and max_price_rectangle are found but min_price is not, the message
     * names min_price and the remaining seven ids are never searched.
     */
    @NonNull
    public static FragmentFilterPriceDarkBinding bind(@NonNull View rootView) {
        // Every lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Two ids per bound: R.id.max_price feeds maxPriceText, while R.id.text_max_price
            // feeds textMaxPrice. The min side pairs the same way, so match fields by id rather
            // than by name.
            id = R.id.max_price;
            TextView maxPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxPriceText == null) {
                break missingId;
            }

            id = R.id.max_price_rectangle;
            ImageView maxPriceRectangle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (maxPriceRectangle == null) {
                break missingId;
            }

            id = R.id.min_price;
            TextView minPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minPriceText == null) {
                break missingId;
            }

            id = R.id.min_price_rectangle;
            ImageView minPriceRectangle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (minPriceRectangle == null) {
                break missingId;
            }

            // The view under range_slider must be a RangeSlider; a view of another class fails
            // this cast.
            id = R.id.range_slider;
            RangeSlider priceRangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
            if (priceRangeSlider == null) {
                break missingId;
            }

            id = R.id.text_max_price;
            MaterialTextView textMaxPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textMaxPrice == null) {
                break missingId;
            }

            id = R.id.text_min_price;
            MaterialTextView textMinPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textMinPrice == null) {
                break missingId;
            }

            id = R.id.text_to;
            TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toText == null) {
                break missingId;
            }

            id = R.id.txt_max_label;
            TextView maxLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxLabelText == null) {
                break missingId;
            }

            id = R.id.txt_min_label;
            TextView minLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minLabelText == null) {
                break missingId;
            }

            // rootView is cast again and passed alongside contentLayout, so both fields hold one
            // view.
            return new FragmentFilterPriceDarkBinding((ConstraintLayout) rootView, contentLayout, maxPriceText,
                    maxPriceRectangle, minPriceText, minPriceRectangle, priceRangeSlider,
                    textMaxPrice, textMinPrice, toText, maxLabelText,
                    minLabelText);
        }
        // Reached only after a break; the first missing id is turned into its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root gets no parent layout params and is left for the caller to
     * attach.
     */
    @NonNull
    public static FragmentFilterPriceDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Returns the root, the same view as contentLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
