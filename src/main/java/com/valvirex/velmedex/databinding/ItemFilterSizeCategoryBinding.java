/*
 * Binds item_filter_size_category, whose root is a single TextView, so bind performs no child
 * lookups and stores the same view as both rootView and label.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFilterSizeCategoryBinding implements ViewBinding {
    @NonNull
    public final TextView label;
    @NonNull
    private final TextView rootView;

    private ItemFilterSizeCategoryBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.label = textView2;
    }

    @NonNull
    public static ItemFilterSizeCategoryBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming rootView; a view that is not a TextView
        // fails the cast with ClassCastException.
        if (view != null) {
            return new ItemFilterSizeCategoryBinding((TextView) view, (TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFilterSizeCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFilterSizeCategoryBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the TextView itself, which bind needs;
        // addView attaches it only when requested.
        View inflate = layoutInflater.inflate(R.layout.item_filter_size_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
