/*
 * Binds the row_address layout: a ConstraintLayout root holding three TextViews and a
 * MaterialTextView. Callers can create a fresh view through inflate or inflateInto, both of which
 * end in bind. They can also call bind directly on a view already inflated elsewhere. In each case
 * the returned object gives direct field access to the children with no further lookups.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView cityState;

    @NonNull
    public final MaterialTextView editButton;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView street;

    private RowAddressBinding(@NonNull ConstraintLayout root, @NonNull TextView cityState,
            @NonNull MaterialTextView editButton, @NonNull TextView name, @NonNull TextView street) {
        this.root = root;
        this.cityState = cityState;
        this.editButton = editButton;
        this.name = name;
        this.street = street;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static RowAddressBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null because addView is called on it. With
        // false, the inflated view is returned detached.
        View view = inflater.inflate(R.layout.row_address, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowAddressBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // The four lookups run in declaration order, and id is reassigned before each so that a
        // break leaves it holding the ID that was not found. For example, if city_state and
        // edit_button resolve but name does not, the block exits with id equal to R.id.name, and
        // the street lookup never runs.
        missingId: {
            id = R.id.city_state;
            TextView cityState = ViewBindings.findChildViewById(rootView, id);
            if (cityState == null) {
                break missingId;
            }

            id = R.id.edit_button;
            MaterialTextView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.street;
            TextView street = ViewBindings.findChildViewById(rootView, id);
            if (street == null) {
                break missingId;
            }

            return new RowAddressBinding((ConstraintLayout) rootView, cityState, editButton, name,
                    street);
        }
        // getResourceName turns the integer left by the break into its readable resource name, so
        // the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
