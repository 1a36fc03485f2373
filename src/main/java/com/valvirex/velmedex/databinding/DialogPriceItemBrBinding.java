/*
 * Wraps the dialog_price_item_br layout, which holds a radio button and a price text. Its
 * container field is the root itself, not a separate child. inflate creates and optionally
 * attaches the tree and then delegates to bind. bind checks the two children in a fixed order and
 * throws for the first one it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view Binding to the views of the "R.layout.dialog_price_item_br"
 * layout file.
 */
public final class DialogPriceItemBrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root for both fields; the
     * container has no id lookup of its own.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RadioButton rbPriceOption;

    @NonNull
    public final MaterialTextView priceText;

    private DialogPriceItemBrBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull RadioButton rbPriceOption,
            @NonNull MaterialTextView priceText) {
        this.rootView = rootView;
        this.container = container;
        this.rbPriceOption = rbPriceOption;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPriceItemBrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPriceItemBrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_price_item_br, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPriceItemBrBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its resource id.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before a missing child can be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // Here id is assigned before each lookup rather than inside the failure branch. In
            // both styles it holds the id of the view that was not found when the block is left.
            id = R.id.rb_price_option;
            RadioButton rbPriceOption = ViewBindings.findChildViewById(rootView, R.id.rb_price_option);
            if (rbPriceOption == null) {
                break missingId;
            }
            // This lookup is reached only after the radio button is found. If both views are
            // absent, the error names rb_price_option.
            id = R.id.tv_price_option;
            MaterialTextView priceText = ViewBindings.findChildViewById(rootView, R.id.tv_price_option);
            if (priceText == null) {
                break missingId;
            }
            // rootView is passed twice after the same cast, once as the root and once as the
            // container.
            return new DialogPriceItemBrBinding((ConstraintLayout) rootView, container, rbPriceOption,
                    priceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
