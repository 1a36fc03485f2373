/*
 * Binds item_product_review_sort_option_br, a layout consisting of a single CheckedTextView root.
 * bind performs no child lookup: it rejects null, casts the root and wraps it, and getRoot hands
 * it back. inflateWithParent inflates, adds the root to the parent when asked, then binds; inflate
 * is the parentless form.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductReviewSortOptionBrBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * Only the CheckedTextView root is stored; the layout has no other bound views.
     */
    private ItemProductReviewSortOptionBrBinding(@NonNull CheckedTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductReviewSortOptionBrBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflating never attaches; the parent contributes only layout
        // params.
        View root = inflater.inflate(R.layout.item_product_review_sort_option_br, parent, false);
        if (attachToParent) {
            // Adding requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductReviewSortOptionBrBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException with message rootView, since a null cast alone
        // would not fail.
        if (rootView != null) {
            // The layout's root must be a CheckedTextView, or this cast throws ClassCastException.
            return new ItemProductReviewSortOptionBrBinding((CheckedTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemProductReviewSortOptionBrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
