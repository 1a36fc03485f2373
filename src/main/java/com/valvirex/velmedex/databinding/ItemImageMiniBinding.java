/*
 * Binds the item_image_mini layout: a LinearLayout root holding an ImageView with ID review_image.
 * inflate creates the view and calls bind, which resolves that one child or throws.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemImageMiniBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView reviewImage;

    private ItemImageMiniBinding(@NonNull LinearLayout rootView, @NonNull ImageView reviewImage) {
        this.rootView = rootView;
        this.reviewImage = reviewImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageMiniBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageMiniBinding bind(@NonNull View rootView) {
        // With a single required view, the lookup and its failure are handled inline without a
        // labeled block; an absent review_image throws NullPointerException whose message carries
        // its resource name.
        int id = R.id.review_image;
        ImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
        if (reviewImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a LinearLayout root; a different root type throws ClassCastException.
        return new ItemImageMiniBinding((LinearLayout) rootView, reviewImage);
    }
}
