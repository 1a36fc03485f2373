/*
 * Binds the store-pickup row of the order confirmation, exposing a location pin image, a nested
 * info container and five Material text views for header, store name, address, hours and phone.
 * The views sit under a ConstraintLayout root. inflate and inflateWithParent create the tree from
 * the layout resource and route its root through bind. bind resolves all seven children in
 * sequence and either returns a complete binding or throws a NullPointerException naming the first
 * child it could not find. Every reference is final, so rebinding requires a new instance.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemOrderConfirmationStoreBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView header;
    /**
     * Typed as ImageView, so the view found under image_location_pin must be an ImageView or its
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView locationPin;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialTextView storeAddress;
    @NonNull
    public final MaterialTextView storeHours;
    /**
     * A second ConstraintLayout, distinct from the private root and publicly exposed, so callers
     * can show, hide or restyle the store info block as a unit.
     */
    @NonNull
    public final ConstraintLayout storeInfoContainer;
    @NonNull
    public final MaterialTextView storeName;
    @NonNull
    public final MaterialTextView storePhone;

    /**
     * Parameter order follows the lookup order in bind rather than the field declaration order, so
     * a new view must be added to both the lookups and this signature in matching positions.
     */
    private ItemOrderConfirmationStoreBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView locationPin, @NonNull ConstraintLayout storeInfoContainer, @NonNull MaterialTextView header, @NonNull MaterialTextView storeAddress, @NonNull MaterialTextView storeHours, @NonNull MaterialTextView storeName, @NonNull MaterialTextView storePhone) {
        this.rootLayout = rootLayout;
        this.locationPin = locationPin;
        this.storeInfoContainer = storeInfoContainer;
        this.header = header;
        this.storeAddress = storeAddress;
        this.storeHours = storeHours;
        this.storeName = storeName;
        this.storePhone = storePhone;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemOrderConfirmationStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes yield no layout params until a
        // caller attaches it with its own.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationStoreBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching happens explicitly below and
        // dereferences parent, so a null parent is valid only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_order_confirmation_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationStoreBinding bind(@NonNull View rootView) {
        // Seven lookups run in order: pin, container, header, address, hours, name, phone. id is
        // reassigned before each, so after any null it still names the view that failed.
        int id = R.id.image_location_pin;
        ImageView locationPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (locationPin != null) {
            id = R.id.store_info_container;
            // Cast to ConstraintLayout, so changing the container's type in the layout without
            // updating this class breaks binding.
            ConstraintLayout storeInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (storeInfoContainer != null) {
                id = R.id.text_header;
                MaterialTextView header = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    id = R.id.text_store_address;
                    MaterialTextView storeAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (storeAddress != null) {
                        id = R.id.text_store_hours;
                        MaterialTextView storeHours = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (storeHours != null) {
                            id = R.id.text_store_name;
                            MaterialTextView storeName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (storeName != null) {
                                id = R.id.text_store_phone;
                                MaterialTextView storePhone = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (storePhone != null) {
                                    // The root cast runs last, after all children are found; a
                                    // non-ConstraintLayout root throws ClassCastException here
                                    // rather than the missing-view error.
                                    return new ItemOrderConfirmationStoreBinding((ConstraintLayout) rootView, locationPin, storeInfoContainer, header, storeAddress, storeHours, storeName, storePhone);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first five lookups succeed and text_store_name is absent, id equals
        // R.id.text_store_name, getResourceName turns it into its package:type/entry name, and the
        // loop of checks never reaches text_store_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
