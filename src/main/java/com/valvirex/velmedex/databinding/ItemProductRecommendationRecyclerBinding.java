/*
 * Binds item_product_recommendation_recycler, a layout that is just one RecyclerView at the root.
 * There is nothing to look up: bind checks the root for null and casts it, and getRoot returns it.
 * inflateWithParent inflates, adds the root to the parent if asked, then binds; inflate uses no
 * parent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductRecommendationRecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The single field is the RecyclerView root; no child views are bound.
     */
    private ItemProductRecommendationRecyclerBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductRecommendationRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent, if given, supplies only layout params at this
        // point.
        View root = inflater.inflate(R.layout.item_product_recommendation_recycler, parent, false);
        if (attachToParent) {
            // Adding here requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductRecommendationRecyclerBinding bind(@NonNull View rootView) {
        // Rejects a null root with message rootView; a cast of null would otherwise succeed.
        if (rootView != null) {
            // Throws ClassCastException if the inflated root is not a RecyclerView.
            return new ItemProductRecommendationRecyclerBinding((RecyclerView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemProductRecommendationRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
