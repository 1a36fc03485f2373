/*
 * Binds item_product_recommendation_dark_recycler, whose whole layout is a single RecyclerView
 * root with no child views to look up. bind null-checks and casts that root, and getRoot returns
 * it for the caller to configure. inflateWithParent inflates, attaches to the parent on request,
 * then binds; inflate omits the parent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductRecommendationDarkRecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The RecyclerView root is the only reference the binding holds.
     */
    private ItemProductRecommendationDarkRecyclerBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductRecommendationDarkRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means the parent only contributes layout params here.
        View root = inflater.inflate(R.layout.item_product_recommendation_dark_recycler, parent, false);
        if (attachToParent) {
            // The manual add needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductRecommendationDarkRecyclerBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView; without it the cast would
        // store null.
        if (rootView != null) {
            // The layout's root must be a RecyclerView, or this cast throws ClassCastException.
            return new ItemProductRecommendationDarkRecyclerBinding((RecyclerView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemProductRecommendationDarkRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
