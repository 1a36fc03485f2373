/*
 * Binds the product info section of the in-store product detail: a ConstraintLayout root with a
 * bottom divider, a RecyclerView and an AppCompatTextView title. inflate creates the section and
 * calls bind, which checks divider_bottom, recycler_product_info and text_info_title in that order
 * and throws an exception naming the first one that is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemInStoreProductDetailProductInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so divider_bottom may be any view class in the layout.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * Only located by bind; nothing here configures its adapter.
     */
    @NonNull
    public final RecyclerView recyclerProductInfo;

    @NonNull
    public final AppCompatTextView textInfoTitle;

    private ItemInStoreProductDetailProductInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerBottom, @NonNull RecyclerView recyclerProductInfo,
            @NonNull AppCompatTextView textInfoTitle) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.recyclerProductInfo = recyclerProductInfo;
        this.textInfoTitle = textInfoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInStoreProductDetailProductInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInStoreProductDetailProductInfoBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is left to the flag check so both
        // overloads share this path, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_in_store_product_detail_product_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInStoreProductDetailProductInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID before searching, so the break path reports exactly the view
        // that was not found. The text_info_title lookup throws ClassCastException instead if that
        // view is not an AppCompatTextView.
        missingId: {
            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.recycler_product_info;
            RecyclerView recyclerProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerProductInfo == null) {
                break missingId;
            }

            id = R.id.text_info_title;
            AppCompatTextView textInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textInfoTitle == null) {
                break missingId;
            }

            return new ItemInStoreProductDetailProductInfoBinding((ConstraintLayout) rootView,
                    dividerBottom, recyclerProductInfo, textInfoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
