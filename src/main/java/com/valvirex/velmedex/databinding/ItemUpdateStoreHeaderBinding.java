/*
 * Binds item_update_store_header, a ConstraintLayout whose only required child is the header
 * MaterialTextView. bind finds that child and throws a NullPointerException naming R.id.header if
 * it is absent; otherwise it wraps the cast root. inflate creates the layout and passes it to
 * bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpdateStoreHeaderBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView header;
    @NonNull
    private final ConstraintLayout root;

    private ItemUpdateStoreHeaderBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView header) {
        this.root = root;
        this.header = header;
    }

    @NonNull
    public static ItemUpdateStoreHeaderBinding bind(@NonNull View rootView) {
        // With a single lookup, no running id variable is needed; R.id.header is used directly in
        // both the search and the error message.
        MaterialTextView header = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
        }
        // The root cast follows the child check, so a wrong root type throws ClassCastException
        // only once the header was found.
        return new ItemUpdateStoreHeaderBinding((ConstraintLayout) rootView, header);
    }

    @NonNull
    public static ItemUpdateStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemUpdateStoreHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_update_store_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
