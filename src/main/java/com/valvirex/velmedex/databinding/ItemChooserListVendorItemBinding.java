/*
 * Binds the item_chooser_list_vendor_item layout to a bottom separator, a vendor image and a radio
 * button under a ConstraintLayout root. inflate creates the tree and calls bind, and bind can also
 * wrap a view inflated elsewhere. bind looks the three children up in order and throws, naming the
 * first missing one, if any is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemChooserListVendorItemBinding implements ViewBinding {
    @NonNull
    public final View bottomSeparator;
    @NonNull
    public final ImageView imageVendor;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Reached only from bind once all three children are found.
     */
    private ItemChooserListVendorItemBinding(@NonNull ConstraintLayout root, @NonNull View bottomSeparator, @NonNull ImageView imageVendor, @NonNull RadioButton radioButton) {
        this.root = root;
        this.bottomSeparator = bottomSeparator;
        this.imageVendor = imageVendor;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemChooserListVendorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooserListVendorItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chooser_list_vendor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooserListVendorItemBinding bind(@NonNull View rootView) {
        // Lookups go bottom_separator, image_vendor, radio_button, and id tracks the current one;
        // with image_vendor missing, the message names image_vendor.
        int id = R.id.bottom_separator;
        View bottomSeparator = ViewBindings.findChildViewById(rootView, R.id.bottom_separator);
        if (bottomSeparator != null) {
            id = R.id.image_vendor;
            ImageView imageVendor = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_vendor);
            if (imageVendor != null) {
                id = R.id.radio_button;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_button);
                if (radioButton != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ItemChooserListVendorItemBinding((ConstraintLayout) rootView, bottomSeparator, imageVendor, radioButton);
                }
            }
        }
        // Converts the tracked ID to its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
