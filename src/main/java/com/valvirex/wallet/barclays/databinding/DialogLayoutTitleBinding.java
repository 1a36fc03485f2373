/*
 * Binds the dialog title layout, a ConstraintLayout root holding one required TextView. inflate
 * and inflateWithParent inflate the layout and hand its root to bind. bind looks up the title view
 * by id and throws with the id's resource name if it is absent, so a returned binding always holds
 * the text view.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class DialogLayoutTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    private DialogLayoutTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutTitleBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind gets the layout's root; a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutDialogTitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogLayoutTitleBinding.bind(root);
    }

    @NonNull
    public static DialogLayoutTitleBinding bind(@NonNull View view) {
        int id;
        // A single lookup inside the labelled block; a null result breaks to the shared error path
        // with id still set.
        missingId: {
            id = ViewIds.dialogTitle;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogLayoutTitleBinding((ConstraintLayout) view, titleView);
        }
        // The resource name of the title id goes into the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflateWithParent(inflater, null, false);
    }
}
