/*
 * Wraps a layout whose single view is an ImageView, exposing it as imageProduct. Either inflate
 * overload builds the view from the layout resource and hands it to bind, which also accepts a
 * view that already exists.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Binding for a layout whose root is itself the single ImageView, so getRoot() and imageProduct return
 * the same object.
 */
public final class ItemInStoreProductHorizontalImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imageProduct;

    private ItemInStoreProductHorizontalImageBinding(@NonNull final ImageView rootView, @NonNull final ImageView imageProduct) {
        this.rootView = rootView;
        this.imageProduct = imageProduct;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInStoreProductHorizontalImageBinding inflate(
        @NonNull final LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInStoreProductHorizontalImageBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflates against parent only so layout params can be derived, with attach false so the
        // new view is returned and not the parent; attachToParent true with a null parent fails at
        // addView.
        final View root = inflater.inflate(R.layout.item_in_store_product_horizontal_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInStoreProductHorizontalImageBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not an ImageView; no child lookup by id
        // is needed.
        final ImageView imageProduct = (ImageView) rootView;

        return new ItemInStoreProductHorizontalImageBinding((ImageView) rootView, imageProduct);
    }
}
