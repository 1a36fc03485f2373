/*
 * Wraps the item_order_confirmation_pickup_store layout, which shows a location pin image, an
 * inner container and five text views for a header and a store's name, address, hours and phone.
 * inflate creates the tree from the layout, attaches it to the parent only when asked, and passes
 * the root to bind. bind finds the seven views below that root in a fixed order, fails with the
 * first missing ID, and otherwise passes them to the private constructor. getRoot returns the root
 * given to bind.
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

/**
 * Only bind creates instances, so an instance exists only when all seven views were found.
 */
public final class ItemOrderConfirmationPickupStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView locationPinImage;
    /**
     * An inner ConstraintLayout from store_info_container, separate from the root.
     */
    @NonNull
    public final ConstraintLayout storeInfoContainer;
    /**
     * These text fields are MaterialTextView, unlike the AppCompatTextView fields in the other
     * item bindings, so the layout must use that class or a subclass under these IDs.
     */
    @NonNull
    public final MaterialTextView headerText;
    @NonNull
    public final MaterialTextView storeAddressText;
    @NonNull
    public final MaterialTextView storeHoursText;
    @NonNull
    public final MaterialTextView storeNameText;
    @NonNull
    public final MaterialTextView storePhoneText;

    private ItemOrderConfirmationPickupStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView locationPinImage,
                                                    @NonNull ConstraintLayout storeInfoContainer,
                                                    @NonNull MaterialTextView headerText,
                                                    @NonNull MaterialTextView storeAddressText,
                                                    @NonNull MaterialTextView storeHoursText,
                                                    @NonNull MaterialTextView storeNameText,
                                                    @NonNull MaterialTextView storePhoneText) {
        this.rootLayout = rootView;
        this.locationPinImage = locationPinImage;
        this.storeInfoContainer = storeInfoContainer;
        this.headerText = headerText;
        this.storeAddressText = storeAddressText;
        this.storeHoursText = storeHoursText;
        this.storeNameText = storeNameText;
        this.storePhoneText = storePhoneText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOrderConfirmationPickupStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationPickupStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, and attaching happens separately below, so bind always
        // gets the layout root; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_order_confirmation_pickup_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationPickupStoreBinding bind(@NonNull View rootView) {
        // The lookup order is the pin image, the container, the header, then address, hours, name
        // and phone; the first failure in this order decides which ID the error names.
        int id;
        id = R.id.image_location_pin;
        // Declared as a plain ImageView, so any ImageView subclass under image_location_pin
        // passes.
        ImageView locationPinImage = ViewBindings.findChildViewById(rootView, id);
        if (locationPinImage != null) {
            id = R.id.store_info_container;
            ConstraintLayout storeInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (storeInfoContainer != null) {
                id = R.id.text_header;
                MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
                if (headerText != null) {
                    id = R.id.text_store_address;
                    MaterialTextView storeAddressText = ViewBindings.findChildViewById(rootView, id);
                    if (storeAddressText != null) {
                        id = R.id.text_store_hours;
                        MaterialTextView storeHoursText = ViewBindings.findChildViewById(rootView, id);
                        if (storeHoursText != null) {
                            id = R.id.text_store_name;
                            MaterialTextView storeNameText = ViewBindings.findChildViewById(rootView, id);
                            if (storeNameText != null) {
                                id = R.id.text_store_phone;
                                MaterialTextView storePhoneText = ViewBindings.findChildViewById(rootView, id);
                                if (storePhoneText != null) {
                                    // Built only after all seven checks pass; the root is cast to
                                    // ConstraintLayout here, so a root of another type fails with
                                    // a ClassCastException.
                                    return new ItemOrderConfirmationPickupStoreBinding((ConstraintLayout) rootView, locationPinImage,
                                            storeInfoContainer, headerText, storeAddressText, storeHoursText, storeNameText,
                                            storePhoneText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name of the ID held in id, which is the first lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
