/*
 * Wraps the dialog_layout_title layout and its one required text view. inflate builds the tree
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * either returns a holder with the root and title or throws naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class DialogLayoutTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    private DialogLayoutTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. The manual addView below keeps the layout
        // root as the value handed to bind.
        View root = inflater.inflate(R.layout.dialog_layout_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutTitleBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its resource id.
        int id;
        missingId: {
            // findChildViewById looks through the root's children and their subtrees, but not the
            // root view itself. A root that carried dialog_title would therefore still count as
            // missing.
            TextView title = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
            if (title == null) {
                id = R.id.dialog_title;
                break missingId;
            }

            // The ConstraintLayout cast is unchecked, so a layout whose root has another type
            // throws ClassCastException instead of the missing-view error.
            return new DialogLayoutTitleBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
