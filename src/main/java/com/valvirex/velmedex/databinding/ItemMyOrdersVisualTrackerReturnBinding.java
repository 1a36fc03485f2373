/*
 * Inflates or wraps the return-actions layout, a ConstraintLayout holding two MaterialButtons, and
 * exposes the buttons as final fields. inflate delegates to bind, which fetches the barcode button
 * first and then the return button. It throws naming whichever of the two is missing first.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMyOrdersVisualTrackerReturnBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonBarcode;
    @NonNull
    public final MaterialButton buttonReturn;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemMyOrdersVisualTrackerReturnBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonBarcode, @NonNull MaterialButton buttonReturn) {
        this.rootView = rootView;
        this.buttonBarcode = buttonBarcode;
        this.buttonReturn = buttonReturn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerReturnBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false plus a manual addView lets the parent supply layout params while still
        // attaching on request; a null parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_return, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerReturnBinding bind(@NonNull View rootView) {
        int i = R.id.button_barcode;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            i = R.id.button_return;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (materialButton2 != null) {
                // Both buttons have the type MaterialButton, so the argument order, barcode then
                // return, must match the constructor or the two fields swap silently.
                return new ItemMyOrdersVisualTrackerReturnBinding((ConstraintLayout) rootView, materialButton, materialButton2);
            }
        }
        // i holds the id of the failed lookup, which is turned into its resource name for the
        // exception text.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
