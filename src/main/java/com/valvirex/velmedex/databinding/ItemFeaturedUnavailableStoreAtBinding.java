/*
 * Connects the item_featured_unavailable_store_at layout to typed fields. bind looks up six
 * required children by resource ID in a fixed order, casts the root to ConstraintLayout, and
 * builds the binding only when every lookup succeeds. The two inflate overloads create the view
 * tree unattached, optionally add it to the given parent, and then hand it to bind, so every
 * instance passes through that one lookup chain.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_featured_unavailable_store_at; storeLocatorContainer and getRoot() refer to the same
 * ConstraintLayout.
 */
public final class ItemFeaturedUnavailableStoreAtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout storeLocatorContainer;
    @NonNull
    public final ImageView imageStoreLocation;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textAtStore;
    @NonNull
    public final AppCompatTextView textInStoreCurbsidePickup;
    @NonNull
    public final AppCompatTextView textSelectStoreAddress;
    @NonNull
    public final MaterialTextView textStoreDirection;
    @NonNull
    public final AppCompatTextView textStoreName;

    private ItemFeaturedUnavailableStoreAtBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull MaterialTextView materialTextView, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.imageStoreLocation = imageView;
        this.storeLocatorContainer = constraintLayout2;
        this.textAtStore = appCompatTextView;
        this.textInStoreCurbsidePickup = appCompatTextView2;
        this.textSelectStoreAddress = appCompatTextView3;
        this.textStoreDirection = materialTextView;
        this.textStoreName = appCompatTextView4;
    }

    @NonNull
    public static ItemFeaturedUnavailableStoreAtBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup returns null, the throw at
        // the end reports the first missing view; for example, if text_select_store_address is
        // absent, the message names that ID even though the three earlier views were found.
        int id = R.id.image_store_location;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The cast comes only after the first child is found, so a missing
            // image_store_location is reported before any check of the root's type, and a root of
            // the wrong type then surfaces as ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.text_at_store;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = R.id.text_in_store_curbside_pickup;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    id = R.id.text_select_store_address;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView3 != null) {
                        id = R.id.text_store_direction;
                        // Unlike the other text views, text_store_direction is cast to
                        // MaterialTextView, so the layout must declare that class or a subclass of
                        // it.
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (materialTextView != null) {
                            id = R.id.text_store_name;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView4 != null) {
                                // The root is passed twice, once as rootView and once as
                                // storeLocatorContainer.
                                return new ItemFeaturedUnavailableStoreAtBinding(constraintLayout, imageView, constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, materialTextView, appCompatTextView4);
                            }
                        }
                    }
                }
            }
        }
        // This is reached by falling out of any failed null check; getResourceName turns the last
        // assigned id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFeaturedUnavailableStoreAtBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFeaturedUnavailableStoreAtBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // If attachToRoot were true, inflate would return the parent, and bind would then look for
        // children in the wrong view; false keeps the item root, and addView attaches it only on
        // request.
        View inflate = layoutInflater.inflate(R.layout.item_featured_unavailable_store_at, viewGroup, false);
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
