/*
 * Binds a ConstraintLayout row that shows an info title and content, with an expand/collapse image
 * and a separate click target view. The inflate overloads create the tree from the layout resource
 * and pass the root to bind. bind looks up the four children in a fixed order and either builds
 * the binding or throws, naming the first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemInstoreProductDetailProductInfoDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so any view type in the layout with this id satisfies the lookup;
     * it is a separate view from imageExpandCollapse.
     */
    @NonNull
    public final View clickEventImageExpandCollapse;

    @NonNull
    public final AppCompatImageView imageExpandCollapse;

    @NonNull
    public final TextView textInfoContent;

    @NonNull
    public final TextView textInfoTitle;

    private ItemInstoreProductDetailProductInfoDetailsBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final View clickEventImageExpandCollapse,
        @NonNull final AppCompatImageView imageExpandCollapse,
        @NonNull final TextView textInfoContent,
        @NonNull final TextView textInfoTitle
    ) {
        this.rootView = rootView;
        this.clickEventImageExpandCollapse = clickEventImageExpandCollapse;
        this.imageExpandCollapse = imageExpandCollapse;
        this.textInfoContent = textInfoContent;
        this.textInfoTitle = textInfoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInstoreProductDetailProductInfoDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInstoreProductDetailProductInfoDetailsBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Attach is kept false because inflating with attach true would return parent rather than
        // the new root; attaching is done by hand below, which requires parent to be non-null.
        final View root = inflater.inflate(R.layout.item_instore_product_detail_product_info_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInstoreProductDetailProductInfoDetailsBinding bind(@NonNull final View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id left at the view being sought, so
        // only the first missing view in the order click target, image, content, title is
        // reported.
        missingId: {
            id = R.id.click_event_image_expand_collapse;
            final View clickEventImageExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (clickEventImageExpandCollapse == null) {
                break missingId;
            }

            id = R.id.image_expand_collapse;
            final AppCompatImageView imageExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (imageExpandCollapse == null) {
                break missingId;
            }

            id = R.id.text_info_content;
            final TextView textInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (textInfoContent == null) {
                break missingId;
            }

            id = R.id.text_info_title;
            final TextView textInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textInfoTitle == null) {
                break missingId;
            }

            // The constructor takes both TextViews as the same type, so swapping content and title
            // here would still compile; argument order must match the parameters.
            return new ItemInstoreProductDetailProductInfoDetailsBinding(
                (ConstraintLayout) rootView,
                clickEventImageExpandCollapse,
                imageExpandCollapse,
                textInfoContent,
                textInfoTitle
            );
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
