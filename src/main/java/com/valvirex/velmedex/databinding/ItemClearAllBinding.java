/*
 * Binds the item_clear_all layout, whose root is itself a TextView, so the binding holds one view
 * under two names and performs no child lookups.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemClearAllBinding implements ViewBinding {
    @NonNull
    public final TextView clearAllText;
    @NonNull
    private final TextView root;

    /**
     * rootView and clearAllText are the same TextView when built by bind.
     */
    private ItemClearAllBinding(@NonNull TextView rootView, @NonNull TextView clearAllText) {
        this.root = rootView;
        this.clearAllText = clearAllText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemClearAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClearAllBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params, and a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.item_clear_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClearAllBinding bind(@NonNull View rootView) {
        // The parameter is annotated @NonNull, yet null is still checked here so a null root fails
        // with a NullPointerException whose message is rootView.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            // A root that is not a TextView throws ClassCastException here, and the same cast view
            // is passed for both fields.
            return new ItemClearAllBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
