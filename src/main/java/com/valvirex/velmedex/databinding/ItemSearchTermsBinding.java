/*
 * Wraps the item_search_terms layout, whose root is itself a TextView, so one view serves as both
 * the binding root and the text field. Callers either inflate a fresh copy, which then runs
 * through bind, or pass an existing view straight to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchTermsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private ItemSearchTermsBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater size the root from the
        // parent's layout params, while attachment is left to the explicit addView below;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTermsBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException named rootView; a root that is not a TextView
        // fails at the cast below with ClassCastException instead.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        TextView view = (TextView) rootView;

        return new ItemSearchTermsBinding((TextView) rootView, view);
    }
}
