/*
 * Binds the item_product_recommendations_dark layout: a ConstraintLayout root that must contain a
 * RecyclerView with id recycler and a TextView with id text_title. inflate and inflateWithParent
 * inflate the layout, attach it to the parent if requested, and call bind. bind looks the two
 * children up in order and builds the binding when both are found. Otherwise it throws
 * NullPointerException naming the missing id. Unlike the recommendations binding, the title id
 * here is text_title.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRenneMexDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView textTitle;

    /**
     * Reachable only through bind, which passes the root and both children after confirming none
     * is null.
     */
    private ItemRenneMexDarkBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRenneMexDarkBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root here; a non-null parent only provides layout params.
        View root = inflater.inflate(R.layout.item_product_recommendations_dark, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenneMexDarkBinding bind(@NonNull View rootView) {
        String missingId;
        // id tracks the view being looked up, for the error message
        int id = R.id.recycler;
        // recycler is looked up first, so when both views are missing the error names recycler.
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler != null) {
            // id is advanced only after recycler was found; if text_title is then missing, the
            // message names text_title.
            id = R.id.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
            if (textTitle != null) {
                // The cast requires a ConstraintLayout root; any other type throws
                // ClassCastException even with both children present.
                return new ItemRenneMexDarkBinding((ConstraintLayout) rootView, recycler, textTitle);
            }
        }
        // The error message always names exactly one view: the first one in lookup order that
        // ViewBindings.findChildViewById did not return.
        missingId = "".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRenneMexDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without parent-derived layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemRenneMexDarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes its arguments through unchanged, so it behaves exactly like inflateWithParent.
        return inflateWithParent(inflater, parent, attachToParent);
    }
}
