/*
 * Binds item_filter_color, a ConstraintLayout root holding a FrameLayout, a CardView, a TextView
 * and an AppCompatImageView. bind finds the four children by ID in the order color_item_layout,
 * container_product_color_pattern, txt_color_filter, view_product_color_pattern, and casts the
 * root only inside the constructor call once all of them are found. Creation goes through inflate
 * or inflateAttached, both ending in bind, so every instance passes the same required-ID checks.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterColorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout colorItemLayout;
    @NonNull
    public final CardView containerProductColorPattern;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtColorFilter;
    @NonNull
    public final AppCompatImageView viewProductColorPattern;

    private ItemFilterColorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull CardView cardView, @NonNull TextView textView, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.colorItemLayout = frameLayout;
        this.containerProductColorPattern = cardView;
        this.txtColorFilter = textView;
        this.viewProductColorPattern = appCompatImageView;
    }

    @NonNull
    public static ItemFilterColorBinding bind(@NonNull View view) {
        int id = R.id.color_item_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.container_product_color_pattern;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = R.id.txt_color_filter;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.view_product_color_pattern;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        // The root cast is inline here, so a root that is not a ConstraintLayout
                        // fails with ClassCastException only after all four children were found.
                        return new ItemFilterColorBinding((ConstraintLayout) view, frameLayout, cardView, textView, appCompatImageView);
                    }
                }
            }
        }
        // Example: if container_product_color_pattern is missing, the chain of checks stops at the
        // second lookup, id still holds that ID, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFilterColorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFilterColorBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is never attached during inflation; addView does that when attachToParent is
        // true, so bind receives the item root in both cases.
        View inflate = layoutInflater.inflate(R.layout.item_filter_color, viewGroup, false);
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
