/*
 * Binds item_product_quantity, a layout whose root is itself an AppCompatTextView, so there is no
 * child lookup. bind casts the root once and stores it both as the root and as the text field.
 * inflateWithParent inflates, optionally attaches to the parent, then binds; inflate skips the
 * parent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductQuantityBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView text;

    /**
     * bind passes the same view for both arguments, so rootView and text are always one object.
     */
    private ItemProductQuantityBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductQuantityBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_quantity, parent, false);
        // The root is added to parent only on request; this needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductQuantityBinding bind(@NonNull View rootView) {
        // A null root is rejected here with message rootView, because casting null would succeed
        // and store null in both fields.
        if (rootView != null) {
            // Text changes made through text or through getRoot() act on the one view; a root of
            // another type throws ClassCastException.
            return new ItemProductQuantityBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemProductQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
}
