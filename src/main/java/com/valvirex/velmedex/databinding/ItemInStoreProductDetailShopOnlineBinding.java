/*
 * Binds the shop-online section of the in-store product detail: a ConstraintLayout root containing
 * one Button with ID button_shop_product_online. inflate creates the section and calls bind, which
 * finds that button or throws an exception naming its ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemInStoreProductDetailShopOnlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * No listener is attached here; the binding only locates the button.
     */
    @NonNull
    public final Button buttonShopProductOnline;

    private ItemInStoreProductDetailShopOnlineBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonShopProductOnline) {
        this.rootView = rootView;
        this.buttonShopProductOnline = buttonShopProductOnline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInStoreProductDetailShopOnlineBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInStoreProductDetailShopOnlineBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false and attaching is decided by the flag below; passing true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.item_in_store_product_detail_shop_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInStoreProductDetailShopOnlineBinding bind(@NonNull View rootView) {
        int id;
        // Uses the labeled-block form even for one lookup: a null result breaks to the shared
        // error path, where id still holds button_shop_product_online.
        missingId: {
            id = R.id.button_shop_product_online;
            Button buttonShopProductOnline = ViewBindings.findChildViewById(rootView, id);
            if (buttonShopProductOnline == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here; a view under
            // the button ID that is not a Button throws ClassCastException at the lookup above.
            return new ItemInStoreProductDetailShopOnlineBinding((ConstraintLayout) rootView, buttonShopProductOnline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
