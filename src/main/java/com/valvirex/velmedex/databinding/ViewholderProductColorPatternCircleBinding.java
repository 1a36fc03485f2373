/*
 * Binds the viewholder_product_color_pattern_circle layout: a FrameLayout root, also exposed as
 * rootContainer, a CardView container and a ShapeableImageView for the pattern image. bind casts
 * the root first, then finds the card and the image by id. It throws a NullPointerException naming
 * the first id not found. Both inflate overloads end in bind, and bind can also wrap a view
 * inflated elsewhere.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewholderProductColorPatternCircleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, obtained by casting the root in bind.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final CardView containerProductColorPattern;

    @NonNull
    public final ShapeableImageView imgProductColorPattern;

    private ViewholderProductColorPatternCircleBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootContainer, @NonNull CardView containerProductColorPattern,
            @NonNull ShapeableImageView imgProductColorPattern) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.containerProductColorPattern = containerProductColorPattern;
        this.imgProductColorPattern = imgProductColorPattern;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductColorPatternCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductColorPatternCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_product_color_pattern_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductColorPatternCircleBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException rather than a missing-view error.
            FrameLayout rootContainer = (FrameLayout) rootView;
            id = R.id.container_product_color_pattern;
            CardView containerProductColorPattern = (CardView) ViewBindings.findChildViewById(rootView, R.id.container_product_color_pattern);
            if (containerProductColorPattern == null) {
                break missingId;
            }
            id = R.id.img_product_color_pattern;
            // findChildViewById searches each child's whole subtree, so the image is found even if
            // it sits inside the CardView.
            ShapeableImageView imgProductColorPattern = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.img_product_color_pattern);
            if (imgProductColorPattern == null) {
                break missingId;
            }
            return new ViewholderProductColorPatternCircleBinding((FrameLayout) rootView, rootContainer, containerProductColorPattern, imgProductColorPattern);
        }
        // Builds the message from the id recorded just before the failed lookup, for example one
        // ending in id/img_product_color_pattern when only the image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
