/*
 * Binds the item_product_description_note_dark layout: a ConstraintLayout root that must contain a
 * TextView with id txt_product_description_note_dark. inflateWithParent inflates, optionally
 * attaches the root to the parent, then calls bind. bind finds the child, constructs the binding,
 * or throws naming the missing id. inflate calls inflateWithParent with no parent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDescriptionNoteDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtProductDescriptionNoteDark;

    private ItemProductDescriptionNoteDarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtProductDescriptionNoteDark) {
        this.rootView = rootView;
        this.txtProductDescriptionNoteDark = txtProductDescriptionNoteDark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductDescriptionNoteDarkBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflating never adds the root; the parent only
        // supplies layout params, and the add happens below if requested.
        View root = inflater.inflate(R.layout.item_product_description_note_dark, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because the root is added directly to
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDescriptionNoteDarkBinding bind(@NonNull View rootView) {
        String missingId;
        // ViewBindings.findChildViewById yields null when the layout lacks the requested view
        TextView txtProductDescriptionNoteDark = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_product_description_note_dark);
        if (txtProductDescriptionNoteDark != null) {
            // A root that is not a ConstraintLayout throws ClassCastException at this cast, even
            // when the text view was found.
            return new ItemProductDescriptionNoteDarkBinding((ConstraintLayout) rootView, txtProductDescriptionNoteDark);
        }
        // This runs only after the lookup failed; the resource name in package:type/name form
        // makes the failing id readable in the exception.
        missingId = "".concat(rootView.getResources().getResourceName(R.id.txt_product_description_note_dark));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemProductDescriptionNoteDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root stands alone until the caller adds it
        // somewhere.
        return inflateWithParent(inflater, null, false);
    }
}
