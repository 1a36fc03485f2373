/*
 * Binds item_filter, a ConstraintLayout row exposed as container, with a filter icon, two
 * TextViews and a separator view. bind casts the root first, then requires image_filter,
 * text_filter, text_selected_filters and view_separator in that order, and reports the first
 * absent ID. The three-argument entry point here is named inflateAttached, and the one-argument
 * inflate delegates to it with no parent and no attachment.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView imageFilter;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textFilter;
    @NonNull
    public final TextView textSelectedFilters;
    @NonNull
    public final View viewSeparator;

    private ItemFilterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.imageFilter = appCompatImageView;
        this.textFilter = textView;
        this.textSelectedFilters = textView2;
        this.viewSeparator = view;
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all the children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.image_filter;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.text_filter;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.text_selected_filters;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.view_separator;
                    // The separator is taken as a plain View, so its presence matters but its
                    // class does not.
                    View separator = ViewBindings.findChildViewById(view, id);
                    if (separator != null) {
                        return new ItemFilterBinding(constraintLayout, constraintLayout, appCompatImageView, textView, textView2, separator);
                    }
                }
            }
        }
        // Because the checks are nested, only the first missing ID is reported; for example, a
        // layout lacking both text_filter and view_separator names only text_filter.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no layout parameters from a parent, and false
        // keeps inflateAttached from calling addView on the null group.
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the item root; a given parent only supplies
        // layout parameters, and addView attaches the item when requested.
        View inflate = layoutInflater.inflate(R.layout.item_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
