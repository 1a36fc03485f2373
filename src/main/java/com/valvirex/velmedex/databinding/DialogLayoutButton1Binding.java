/*
 * Wraps the dialog_layout_button_1 layout and its single required button in a holder whose fields
 * are fixed at construction. Both inflate overloads build the view tree, optionally add it to a
 * parent, and then pass the root to bind. bind finds the button and builds the holder, or throws
 * if the button is missing. bind can also be called on its own for a tree that was inflated
 * elsewhere.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class DialogLayoutButton1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    private DialogLayoutButton1Binding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutButton1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutButton1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params without
        // adding the view. The view is then added by hand, so bind gets the layout root rather
        // than the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.dialog_layout_button_1, parent, false);
        if (attachToParent) {
            // parent is nullable, so passing attachToParent true with a null parent throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutButton1Binding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its resource id.
        int id;
        missingId: {
            // This id comes from another library's R class, not from the app R class that supplies
            // the layout id above.
            Button button = ViewBindings.findChildViewById(rootView, com.paypal.pyplcheckout.R.id.dialog_button);
            if (button == null) {
                id = com.paypal.pyplcheckout.R.id.dialog_button;
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails with ClassCastException.
            return new DialogLayoutButton1Binding((ConstraintLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
