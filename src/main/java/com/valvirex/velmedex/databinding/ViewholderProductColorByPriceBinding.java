/*
 * Binds the viewholder_product_color_by_price layout, whose root is a LinearLayout, to seven
 * children: a ConstraintLayout, a RecyclerView, three TextViews for the current, discount and
 * regular price, and two views kept as plain View. Either inflate overload ends in bind, which
 * looks the children up one by one in field order. It stops at the first absent child with a
 * NullPointerException that names it. Unlike the pill bindings there is no rootContainer alias, so
 * the root is reached only through getRoot.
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

public final class ViewholderProductColorByPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout colorItemLayout;

    @NonNull
    public final View layoutSpace;

    @NonNull
    public final RecyclerView recyclerProductColor;

    @NonNull
    public final TextView textProductCurrentPrice;

    @NonNull
    public final TextView textProductDiscount;

    @NonNull
    public final TextView textProductRegularPrice;

    @NonNull
    public final View viewColorGroup;

    private ViewholderProductColorByPriceBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout colorItemLayout, @NonNull View layoutSpace,
            @NonNull RecyclerView recyclerProductColor, @NonNull TextView textProductCurrentPrice,
            @NonNull TextView textProductDiscount, @NonNull TextView textProductRegularPrice,
            @NonNull View viewColorGroup) {
        this.rootView = rootView;
        this.colorItemLayout = colorItemLayout;
        this.layoutSpace = layoutSpace;
        this.recyclerProductColor = recyclerProductColor;
        this.textProductCurrentPrice = textProductCurrentPrice;
        this.textProductDiscount = textProductDiscount;
        this.textProductRegularPrice = textProductRegularPrice;
        this.viewColorGroup = viewColorGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductColorByPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the layout params on the layout's root element are dropped; pass the
        // container through the longer overload to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductColorByPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; the view is attached by the addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_product_color_by_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductColorByPriceBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name
        int id;
        // Seven lookups share this block, and whichever fails first leaves its id in id and breaks
        // to the throw. With several children absent, the earliest in this order is reported: a
        // layout lacking both text_product_discount and view_color_group reports
        // text_product_discount.
        missingId: {
            id = R.id.color_item_layout;
            ConstraintLayout colorItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.color_item_layout);
            if (colorItemLayout == null) {
                break missingId;
            }
            id = R.id.layout_space;
            // No cast here, so a view of any type carrying layout_space satisfies the binding; the
            // same holds for view_color_group below.
            View layoutSpace = ViewBindings.findChildViewById(rootView, R.id.layout_space);
            if (layoutSpace == null) {
                break missingId;
            }
            id = R.id.recycler_product_color;
            // bind only finds the RecyclerView; it sets no adapter or layout manager, so the
            // caller has to provide them.
            RecyclerView recyclerProductColor = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_product_color);
            if (recyclerProductColor == null) {
                break missingId;
            }
            id = R.id.text_product_current_price;
            TextView textProductCurrentPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_product_current_price);
            if (textProductCurrentPrice == null) {
                break missingId;
            }
            id = R.id.text_product_discount;
            TextView textProductDiscount = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_product_discount);
            if (textProductDiscount == null) {
                break missingId;
            }
            id = R.id.text_product_regular_price;
            TextView textProductRegularPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_product_regular_price);
            if (textProductRegularPrice == null) {
                break missingId;
            }
            id = R.id.view_color_group;
            View viewColorGroup = ViewBindings.findChildViewById(rootView, R.id.view_color_group);
            if (viewColorGroup == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all lookups pass. A wrongly typed root
            // with every child present throws ClassCastException here, while a root that is not a
            // ViewGroup makes the first lookup return null and reports color_item_layout.
            return new ViewholderProductColorByPriceBinding((LinearLayout) rootView, colorItemLayout,
                    layoutSpace, recyclerProductColor, textProductCurrentPrice, textProductDiscount,
                    textProductRegularPrice, viewColorGroup);
        }
        // Converts the id recorded before the failed lookup into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
