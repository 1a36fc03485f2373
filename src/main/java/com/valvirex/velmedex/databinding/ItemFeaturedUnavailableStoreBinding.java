/*
 * Binds the item_featured_unavailable_store layout, whose root is a CardView exposed both through
 * getRoot and as storeLocatorContainer. bind resolves five required children one by one, each
 * inside the previous null check, and stops at the first missing one with a NullPointerException
 * naming its ID. The inflate overloads inflate without attaching, add the result to the parent
 * only on request, and then pass it through bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_featured_unavailable_store, rooted at a CardView that also backs storeLocatorContainer.
 */
public final class ItemFeaturedUnavailableStoreBinding implements ViewBinding {
    @NonNull
    public final CardView storeLocatorContainer;
    @NonNull
    public final ImageView imageStoreLocation;
    @NonNull
    private final CardView rootView;
    @NonNull
    public final View storeSeparator;
    @NonNull
    public final AppCompatTextView textSelectStoreAddress;
    @NonNull
    public final MaterialTextView textStoreDirection;
    @NonNull
    public final AppCompatTextView textStoreName;

    private ItemFeaturedUnavailableStoreBinding(@NonNull CardView cardView, @NonNull ImageView imageView, @NonNull CardView cardView2, @NonNull View view, @NonNull AppCompatTextView appCompatTextView, @NonNull MaterialTextView materialTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = cardView;
        this.imageStoreLocation = imageView;
        this.storeLocatorContainer = cardView2;
        this.storeSeparator = view;
        this.textSelectStoreAddress = appCompatTextView;
        this.textStoreDirection = materialTextView;
        this.textStoreName = appCompatTextView2;
    }

    @NonNull
    public static ItemFeaturedUnavailableStoreBinding bind(@NonNull View view) {
        int id = R.id.image_store_location;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The constructor call below stores this same CardView object twice, so any change
            // made through storeLocatorContainer acts on the root itself.
            CardView cardView = (CardView) view;
            id = R.id.store_separator;
            // store_separator is kept as a plain View with no cast, so any view class in the
            // layout satisfies it; only its presence is required.
            View separator = ViewBindings.findChildViewById(view, id);
            if (separator != null) {
                id = R.id.text_select_store_address;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    id = R.id.text_store_direction;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView != null) {
                        id = R.id.text_store_name;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView2 != null) {
                            return new ItemFeaturedUnavailableStoreBinding(cardView, imageView, cardView, separator, appCompatTextView, materialTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // Example: if only text_store_name is absent, id still holds R.id.text_store_name from the
        // last assignment, so that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFeaturedUnavailableStoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFeaturedUnavailableStoreBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing attachToRoot true would make inflate return the parent, so false is used, and
        // addView attaches the item itself when asked.
        View inflate = layoutInflater.inflate(R.layout.item_featured_unavailable_store, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
