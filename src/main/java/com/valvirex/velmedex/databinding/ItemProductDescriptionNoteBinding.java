/*
 * Binds the item_product_description_note layout, whose root must be a ConstraintLayout holding a
 * TextView with id txt_product_description_note_dark. inflateWithParent inflates the layout,
 * optionally adds it to the parent, and passes the root to bind. bind looks up the single child
 * and either builds the binding or throws. inflate is the shortcut with no parent.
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

public final class ItemProductDescriptionNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtProductDescriptionNoteDark;

    private ItemProductDescriptionNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtProductDescriptionNoteDark) {
        this.rootView = rootView;
        this.txtProductDescriptionNoteDark = txtProductDescriptionNoteDark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductDescriptionNoteBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // while leaving the actual add to the next step; with a null parent no parent-derived
        // params are applied.
        View root = inflater.inflate(R.layout.item_product_description_note, parent, false);
        if (attachToParent) {
            // The root is appended as the parent's last child, so attachToParent true requires a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDescriptionNoteBinding bind(@NonNull View rootView) {
        String missingId;
        // ViewBindings.findChildViewById yields null when the layout lacks the requested view
        TextView txtProductDescriptionNoteDark = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_product_description_note_dark);
        if (txtProductDescriptionNoteDark != null) {
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemProductDescriptionNoteBinding((ConstraintLayout) rootView, txtProductDescriptionNoteDark);
        }
        // Reached only when the text view is absent; getResourceName gives the id in
        // package:type/name form for the message.
        missingId = "".concat(rootView.getResources().getResourceName(R.id.txt_product_description_note_dark));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemProductDescriptionNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, nothing is added and the root has no
        // parent-derived layout params.
        return inflateWithParent(inflater, null, false);
    }
}
