/*
 * Binds the item_chooser_list_vendor_accelerated layout to an image, a radio button and its
 * ConstraintLayout root, which is also exposed as container. inflate creates the tree and calls
 * bind, and bind can also be used on its own for a view inflated elsewhere. bind throws, naming
 * the missing ID, when either child view is absent.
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

public final class ItemChooserListVendorAcceleratedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageVendor;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    private final ConstraintLayout root;

    /**
     * root and container receive the same object from bind, so changes made through container act
     * on the view getRoot returns.
     */
    private ItemChooserListVendorAcceleratedBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull ImageView imageVendor, @NonNull RadioButton radioButton) {
        this.root = root;
        this.container = container;
        this.imageVendor = imageVendor;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemChooserListVendorAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooserListVendorAcceleratedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens below; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_chooser_list_vendor_accelerated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooserListVendorAcceleratedBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id follows each lookup so the error names the first view that is missing, image_vendor
        // before radio_button.
        int id = R.id.image_vendor;
        ImageView imageVendor = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_vendor);
        if (imageVendor != null) {
            id = R.id.radio_button;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_button);
            if (radioButton != null) {
                // The same root object is passed twice, once as root and once as container.
                return new ItemChooserListVendorAcceleratedBinding(constraintLayout, constraintLayout, imageVendor, radioButton);
            }
        }
        // Turns the ID into its full resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
