/*
 * Wraps the item_trending_search_chip_rounded layout in a binding whose single Chip is both its
 * root and its chip field. inflate creates the view and hands it to bind, and bind alone can wrap
 * a chip inflated elsewhere.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class ItemTrendingSearchChipRoundedBinding implements ViewBinding {
    @NonNull
    public final Chip chip;
    @NonNull
    private final Chip root;

    private ItemTrendingSearchChipRoundedBinding(@NonNull Chip root, @NonNull Chip chip) {
        this.root = root;
        this.chip = chip;
    }

    @NonNull
    public static ItemTrendingSearchChipRoundedBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // Any non-null view that is not a Chip gets past the null check and then throws
            // ClassCastException here.
            Chip chip = (Chip) rootView;
            return new ItemTrendingSearchChipRoundedBinding(chip, chip);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemTrendingSearchChipRoundedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemTrendingSearchChipRoundedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trending_search_chip_rounded, parent, false);
        // The view was inflated unattached, so it is added here by hand; a null parent with
        // attachToParent true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return this.root;
    }
}
