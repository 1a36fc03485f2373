/*
 * Binds the dialog button layout, a ConstraintLayout root holding one required button. inflate and
 * inflateWithParent inflate the layout and pass its root to bind. bind finds the button by id and
 * throws with the button's resource name if it is absent, so a returned binding always has a
 * non-null button.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class DialogLayoutButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    private DialogLayoutButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutButtonBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root; attaching to parent
        // afterwards needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutDialogButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogLayoutButtonBinding.bind(root);
    }

    @NonNull
    public static DialogLayoutButtonBinding bind(@NonNull View view) {
        int id;
        // Even with a single lookup the labelled block keeps the same error path, so a missing
        // button reaches the shared message.
        missingId: {
            id = ViewIds.dialogButton;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new DialogLayoutButtonBinding((ConstraintLayout) view, button);
        }
        // id still holds the button's id here, so the message names that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLayoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no parent layout parameters and no attaching.
        return inflateWithParent(inflater, null, false);
    }
}
