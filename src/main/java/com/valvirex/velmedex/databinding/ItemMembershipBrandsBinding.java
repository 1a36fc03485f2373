/*
 * Binds a ConstraintLayout brand header item with one image and three plain separator views. The
 * inflate overloads create the tree and pass the root to bind, which resolves each child by id and
 * throws if any is missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemMembershipBrandsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id image_gap_brand_header, not an id matching this field name, so
     * renaming that id in the layout must be mirrored in bind.
     */
    @NonNull
    public final AppCompatImageView imageBrandHeader;

    /**
     * The three separators are typed as plain View, so the lookups accept any view type under
     * these ids.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final View viewSeparatorBottom;

    @NonNull
    public final View viewSeparatorTop;

    private ItemMembershipBrandsBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatImageView imageBrandHeader,
        @NonNull final View separator,
        @NonNull final View viewSeparatorBottom,
        @NonNull final View viewSeparatorTop
    ) {
        this.rootView = rootView;
        this.imageBrandHeader = imageBrandHeader;
        this.separator = separator;
        this.viewSeparatorBottom = viewSeparatorBottom;
        this.viewSeparatorTop = viewSeparatorTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMembershipBrandsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMembershipBrandsBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Attach is false so the inflated root comes back; when attachToParent is true, parent
        // must be non-null for the addView below.
        final View root = inflater.inflate(R.layout.item_membership_brands, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMembershipBrandsBinding bind(@NonNull final View rootView) {
        int id;
        // Lookups run in the order image, separator, bottom, top; the first one that returns null
        // breaks out with id still set to it, and later ones are never tried.
        missingId: {
            id = R.id.image_gap_brand_header;
            final AppCompatImageView imageBrandHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageBrandHeader == null) {
                break missingId;
            }

            id = R.id.separator;
            final View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.view_separator_bottom;
            final View viewSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparatorBottom == null) {
                break missingId;
            }

            id = R.id.view_separator_top;
            final View viewSeparatorTop = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparatorTop == null) {
                break missingId;
            }

            return new ItemMembershipBrandsBinding(
                (ConstraintLayout) rootView,
                imageBrandHeader,
                separator,
                viewSeparatorBottom,
                viewSeparatorTop
            );
        }
        // Only reached through a break, so id always names a view that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
