/*
 * Binds item_product_review_sort_option, a layout whose only view is a CheckedTextView root. bind
 * null-checks and casts that root without any child lookup, and getRoot returns it so callers can
 * set its text and checked state. inflateWithParent inflates, attaches the root on request, then
 * binds; inflate passes no parent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductReviewSortOptionBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * The CheckedTextView root is the whole layout and the only reference held.
     */
    private ItemProductReviewSortOptionBinding(@NonNull CheckedTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductReviewSortOptionBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params, because attachToRoot is false.
        View root = inflater.inflate(R.layout.item_product_review_sort_option, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductReviewSortOptionBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView; otherwise the cast would
        // accept null.
        if (rootView != null) {
            // Throws ClassCastException if the inflated root is not a CheckedTextView.
            return new ItemProductReviewSortOptionBinding((CheckedTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemProductReviewSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
