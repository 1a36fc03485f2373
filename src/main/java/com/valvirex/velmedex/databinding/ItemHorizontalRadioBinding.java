/*
 * Wraps the item_horizontal_radio layout, whose only exposed view is its ConstraintLayout root. No
 * child views are looked up, so bind only checks for null and casts.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemHorizontalRadioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemHorizontalRadioBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHorizontalRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHorizontalRadioBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_horizontal_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHorizontalRadioBinding bind(@NonNull View rootView) {
        // This is the only check bind performs. Without it, a null root would pass through the
        // cast without error and be stored, and getRoot would then return null despite its
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout throws ClassCastException.
        return new ItemHorizontalRadioBinding((ConstraintLayout) rootView);
    }
}
