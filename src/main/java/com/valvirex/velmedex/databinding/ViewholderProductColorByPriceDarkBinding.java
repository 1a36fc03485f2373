/*
 * Binds the viewholder_product_color_by_price_dark layout: a LinearLayout root plus six children.
 * These are a ConstraintLayout, a RecyclerView stored as recyclerProductColorDark, current and
 * regular price TextViews, and two plain Views. Compared with the light price binding it has no
 * discount TextView and uses a different recycler id, so code shared between the two cannot rely
 * on those fields. Both inflate overloads end in bind, which checks children in field order and
 * throws on the first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewholderProductColorByPriceDarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout colorItemLayout;

    @NonNull
    public final View layoutSpace;

    @NonNull
    public final RecyclerView recyclerProductColorDark;

    @NonNull
    public final TextView textProductCurrentPrice;

    @NonNull
    public final TextView textProductRegularPrice;

    @NonNull
    public final View viewColorGroup;

    private ViewholderProductColorByPriceDarkBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout colorItemLayout, @NonNull View layoutSpace,
            @NonNull RecyclerView recyclerProductColorDark, @NonNull TextView textProductCurrentPrice,
            @NonNull TextView textProductRegularPrice, @NonNull View viewColorGroup) {
        this.rootView = rootView;
        this.colorItemLayout = colorItemLayout;
        this.layoutSpace = layoutSpace;
        this.recyclerProductColorDark = recyclerProductColorDark;
        this.textProductCurrentPrice = textProductCurrentPrice;
        this.textProductRegularPrice = textProductRegularPrice;
        this.viewColorGroup = viewColorGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductColorByPriceDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's declared layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductColorByPriceDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false yields parent-based layout params; the explicit
        // addView then attaches, which requires a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_product_color_by_price_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductColorByPriceDarkBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name
        int id;
        // A failed lookup breaks out with id naming that child. For example, if only
        // recycler_product_color_dark is absent, the first two lookups pass, id is set to it, the
        // lookup returns null, and the message names recycler_product_color_dark.
        missingId: {
            id = R.id.color_item_layout;
            ConstraintLayout colorItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.color_item_layout);
            if (colorItemLayout == null) {
                break missingId;
            }
            id = R.id.layout_space;
            View layoutSpace = ViewBindings.findChildViewById(rootView, R.id.layout_space);
            if (layoutSpace == null) {
                break missingId;
            }
            // This id differs from recycler_product_color in the light price layout, so a dark
            // layout that uses the light id fails here.
            id = R.id.recycler_product_color_dark;
            RecyclerView recyclerProductColorDark = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_product_color_dark);
            if (recyclerProductColorDark == null) {
                break missingId;
            }
            id = R.id.text_product_current_price;
            TextView textProductCurrentPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_product_current_price);
            if (textProductCurrentPrice == null) {
                break missingId;
            }
            id = R.id.text_product_regular_price;
            TextView textProductRegularPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_product_regular_price);
            if (textProductRegularPrice == null) {
                break missingId;
            }
            id = R.id.view_color_group;
            // Kept as a plain View with no cast, so any view type with this id is accepted.
            View viewColorGroup = ViewBindings.findChildViewById(rootView, R.id.view_color_group);
            if (viewColorGroup == null) {
                break missingId;
            }
            // The LinearLayout cast comes after every lookup, so a root of another ViewGroup type
            // passes the lookups and then throws ClassCastException here.
            return new ViewholderProductColorByPriceDarkBinding((LinearLayout) rootView,
                    colorItemLayout, layoutSpace, recyclerProductColorDark, textProductCurrentPrice,
                    textProductRegularPrice, viewColorGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
