/*
 * Binds item_product_quantity_dark, whose root view is an AppCompatTextView and is the only view
 * bound. bind stores that root twice, once as the root and once as the public text field.
 * inflateWithParent inflates the layout, adds it to the parent when asked, then calls bind;
 * inflate passes no parent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductQuantityDarkBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView text;

    /**
     * Both parameters receive the same instance from bind, so the two fields alias one view.
     */
    private ItemProductQuantityDarkBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductQuantityDarkBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_quantity_dark, parent, false);
        // Adding is a separate step from inflation, and with attachToParent true the parent must
        // not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductQuantityDarkBinding bind(@NonNull View rootView) {
        // The null check raises NullPointerException with message rootView; without it the cast
        // would accept null.
        if (rootView != null) {
            // One cast result serves as root and text; a layout whose root is not an
            // AppCompatTextView fails here with ClassCastException.
            return new ItemProductQuantityDarkBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemProductQuantityDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
