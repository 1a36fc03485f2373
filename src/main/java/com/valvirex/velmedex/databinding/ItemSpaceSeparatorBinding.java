/*
 * Wraps the item_space_separator layout, whose root is a plain View, and exposes that same view as
 * separator; inflate builds it and bind wraps an existing one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSpaceSeparatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View separator;

    private ItemSpaceSeparatorBinding(@NonNull View rootView, @NonNull View separator) {
        this.rootView = rootView;
        this.separator = separator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpaceSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpaceSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent with attach false so layout params come from parent; the
        // explicit addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_space_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpaceSeparatorBinding bind(@NonNull View rootView) {
        // With no cast and no child lookup in bind, a null root is the only failure it reports, as
        // a NullPointerException named rootView.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        View view = rootView;

        return new ItemSpaceSeparatorBinding(rootView, view);
    }
}
