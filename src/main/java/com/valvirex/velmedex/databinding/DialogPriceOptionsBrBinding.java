/*
 * Wraps the dialog_price_options_br layout: a RecyclerView, a title text and two plain separator
 * views. inflate builds the tree, adds it to the parent only when attachToParent is set, and
 * passes the root to bind. bind resolves all four children in a fixed order. The first one that is
 * missing stops the lookup and turns into a NullPointerException naming its resource.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * A view Binding to the views of the "R.layout.dialog_price_options_br"
 * layout file.
 */
public final class DialogPriceOptionsBrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as plain View because only presence is checked; bind requires both separators even
     * though nothing here reads them.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final View secondSeparator;

    private DialogPriceOptionsBrBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull View separator, @NonNull View secondSeparator) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.separator = separator;
        this.secondSeparator = secondSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPriceOptionsBrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPriceOptionsBrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent. bind needs the inflated
        // root, whose children it searches.
        View root = inflater.inflate(R.layout.dialog_price_options_br, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPriceOptionsBrBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its resource id.
        int id;
        missingId: {
            // The lookup order sets which id is reported: with both the list and the title absent,
            // the message names rv_price_options.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_price_options);
            if (recyclerView == null) {
                id = R.id.rv_price_options;
                break missingId;
            }
            // Each lookup searches under the original root, so the title may sit at any depth
            // below it, not only as a direct child.
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title_price_options);
            if (titleText == null) {
                id = R.id.tv_title_price_options;
                break missingId;
            }
            View separator = ViewBindings.findChildViewById(rootView, R.id.view_separator);
            if (separator == null) {
                id = R.id.view_separator;
                break missingId;
            }
            // The second separator is checked last, so it is reported only when the other three
            // are all present.
            View secondSeparator = ViewBindings.findChildViewById(rootView, R.id.view_separator_1);
            if (secondSeparator == null) {
                id = R.id.view_separator_1;
                break missingId;
            }
            return new DialogPriceOptionsBrBinding((ConstraintLayout) rootView, recyclerView,
                    titleText, separator, secondSeparator);
        }
        // getResourceName turns the numeric id into its package:type/entry form. With
        // view_separator missing, for example, the message ends in the app package followed by
        // :id/view_separator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
