/*
 * Binding for the item_trending_search_chip_without_icon layout, where the root itself is the
 * Chip. There are no child lookups, and bind only null-checks and casts. The inflate overloads
 * create the view and route it through bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class ItemTrendingSearchChipWithoutIconBinding implements ViewBinding {
    @NonNull
    public final Chip chip;
    @NonNull
    private final Chip root;

    private ItemTrendingSearchChipWithoutIconBinding(@NonNull Chip root, @NonNull Chip chip) {
        this.root = root;
        this.chip = chip;
    }

    @NonNull
    public static ItemTrendingSearchChipWithoutIconBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // Root and chip are one object, so styling through either field affects the same view.
            Chip chip = (Chip) rootView;
            return new ItemTrendingSearchChipWithoutIconBinding(chip, chip);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemTrendingSearchChipWithoutIconBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no layout params from
        // a container and is left unattached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemTrendingSearchChipWithoutIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trending_search_chip_without_icon, parent, false);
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
