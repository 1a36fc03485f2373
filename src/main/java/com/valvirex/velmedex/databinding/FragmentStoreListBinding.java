/*
 * Binds the fragment_store_list layout: an included loader, a RecyclerView for the store list, and
 * the root exposed again as container. inflate creates the tree and bind checks the loader first
 * and the list second, returning a binding only when both exist and otherwise throwing
 * NullPointerException with the missing id's name.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentStoreListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final RecyclerView recycleStoreList;

    /**
     * Same ConstraintLayout object as root, cast from rootView in bind.
     */
    @NonNull
    public final ConstraintLayout container;

    private FragmentStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull LoaderBinding loader, @NonNull RecyclerView recycleStoreList, @NonNull ConstraintLayout container) {
        this.root = rootView;
        this.loader = loader;
        this.recycleStoreList = recycleStoreList;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; added to parent only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View loader = ViewBindings.findChildViewById(rootView, R.id.loader_layout);
            if (loader != null) {
                // The loader is wrapped before the list lookup, so its binding is built even if
                // the RecyclerView turns out to be missing.
                LoaderBinding loaderBinding = LoaderBinding.bind(loader);
                RecyclerView recycleStoreList = ViewBindings.findChildViewById(rootView, R.id.recycle_store_list);
                if (recycleStoreList != null) {
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    return new FragmentStoreListBinding((ConstraintLayout) rootView, loaderBinding, recycleStoreList, container);
                }
                // Here id is assigned after a failed lookup instead of before it; each branch sets
                // id to exactly the view that was not found.
                id = R.id.recycle_store_list;
            } else {
                id = R.id.loader_layout;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
