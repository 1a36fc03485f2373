/*
 * Binds a layout made of a single separator view, which serves both as the root and as
 * lineSeparator.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemLineSeparatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View lineSeparator;

    private ItemLineSeparatorBinding(@NonNull final View rootView, @NonNull final View lineSeparator) {
        this.rootView = rootView;
        this.lineSeparator = lineSeparator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLineSeparatorBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLineSeparatorBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Attach stays false so the returned value is the separator itself; attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_line_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLineSeparatorBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast and no id lookup: any View passed in is accepted and stored twice, so rootView
        // and lineSeparator are the same object.
        final View lineSeparator = rootView;

        return new ItemLineSeparatorBinding(rootView, lineSeparator);
    }
}
