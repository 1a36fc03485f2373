/*
 * Binds item_filter_size, a LinearLayout root with a RecyclerView and a label TextView. bind
 * requires rv_filter_size_category and then txt_filter_size_label, throws with the first missing
 * ID, and casts the root as it constructs the binding. inflate and inflateAttached both inflate
 * unattached, optionally add the view to the parent, and pass it through bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterSizeBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvFilterSizeCategory;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtFilterSizeLabel;

    private ItemFilterSizeBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.rvFilterSizeCategory = recyclerView;
        this.txtFilterSizeLabel = textView;
    }

    @NonNull
    public static ItemFilterSizeBinding bind(@NonNull View view) {
        int id = R.id.rv_filter_size_category;
        // The RecyclerView is only located and cast here; the binding sets no adapter or layout
        // manager on it.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.txt_filter_size_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ItemFilterSizeBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        // If both children are missing, only rv_filter_size_category is named, because the check
        // chain stops at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFilterSizeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFilterSizeBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout root that bind casts;
        // attachment happens only through the addView below.
        View inflate = layoutInflater.inflate(R.layout.item_filter_size, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
