/*
 * Binds the item_trending_search_chip layout, whose root view is itself a Chip, so one view is
 * exposed both as chip and through getRoot. Callers either use inflate, which builds the view and
 * then calls bind, or call bind on a view they already have.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class ItemTrendingSearchChipBinding implements ViewBinding {
    @NonNull
    public final Chip chip;
    @NonNull
    private final Chip root;

    private ItemTrendingSearchChipBinding(@NonNull Chip root, @NonNull Chip chip) {
        this.root = root;
        this.chip = chip;
    }

    @NonNull
    public static ItemTrendingSearchChipBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            Chip chip = (Chip) rootView;
            // The same Chip fills both slots, so chip and getRoot always return one object.
            return new ItemTrendingSearchChipBinding(chip, chip);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemTrendingSearchChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemTrendingSearchChipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the return value the chip rather than the parent, while parent still
        // supplies layout params. This means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_trending_search_chip, parent, false);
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
