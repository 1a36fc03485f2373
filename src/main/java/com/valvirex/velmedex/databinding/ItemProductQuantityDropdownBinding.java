/*
 * Binds item_product_quantity_dropdown, a layout consisting of a single AppCompatTextView that
 * serves as both root and text. No child ids are searched: bind only null-checks and casts the
 * root. inflateWithParent inflates against the optional parent without attaching, adds the root
 * when asked, then binds. inflate is the no-parent form.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductQuantityDropdownBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView text;

    /**
     * bind hands the same view in twice, so text and rootView never differ.
     */
    private ItemProductQuantityDropdownBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductQuantityDropdownBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params at this step; attachToRoot false keeps the
        // inflater from adding the view itself.
        View root = inflater.inflate(R.layout.item_product_quantity_dropdown, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductQuantityDropdownBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView; casting null alone would
        // not fail.
        if (rootView != null) {
            // Because both fields are the same view, getRoot() and text can be used
            // interchangeably; another root type throws ClassCastException.
            return new ItemProductQuantityDropdownBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemProductQuantityDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
