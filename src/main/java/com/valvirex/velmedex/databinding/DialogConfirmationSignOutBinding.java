/*
 * Provides typed references to a confirmation dialog layout with a title, a description, cancel
 * and confirm buttons, and two separator views. Both inflate overloads pass their result to bind.
 * bind resolves the six children by id in a fixed order and then either returns a fully populated
 * binding or throws a NullPointerException naming the first id that was absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmationSignOutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonCancel;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonConfirm;
    /**
     * Typed only as View. The binding needs these ids to exist but accepts any view class for
     * them.
     */
    @androidx.annotation.NonNull
    public final android.view.View separator;
    @androidx.annotation.NonNull
    public final android.view.View separatorButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView textDescription;
    @androidx.annotation.NonNull
    public final android.widget.TextView textTitle;
    /**
     * The root passed to bind, typed as a ConstraintLayout so that getRoot can return it without a
     * cast.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private DialogConfirmationSignOutBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton buttonCancel, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton buttonConfirm, @androidx.annotation.NonNull android.view.View separator, @androidx.annotation.NonNull android.view.View separatorButton, @androidx.annotation.NonNull android.widget.TextView textDescription, @androidx.annotation.NonNull android.widget.TextView textTitle) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.separator = separator;
        this.separatorButton = separatorButton;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogConfirmationSignOutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogConfirmationSignOutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, then adds the view itself.
        // A null parent combined with attachToParent set to true makes addView throw.
        View root = inflater.inflate(com.valvirex.mobile.bananarepublic.R.layout.dialog_confirmation_sign_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogConfirmationSignOutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id follows the lookup in progress. Because ids are checked in alphabetical order,
        // button_cancel is reported ahead of any other missing view.
        missingId: {
            id = com.valvirex.mobile.bananarepublic.R.id.button_cancel;
            com.google.android.material.button.MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.button_confirm;
            com.google.android.material.button.MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            // separator and separator_button are separate ids. Each is looked up on its own, and
            // both must be present.
            id = com.valvirex.mobile.bananarepublic.R.id.separator;
            android.view.View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.separator_button;
            android.view.View separatorButton = ViewBindings.findChildViewById(rootView, id);
            if (separatorButton == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.text_description;
            // The result is cast to TextView on assignment. A view of another class under this id
            // therefore raises ClassCastException rather than the missing-view error.
            android.widget.TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.text_title;
            android.widget.TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a ConstraintLayout. The other
            // arguments follow the constructor's parameter order.
            return new DialogConfirmationSignOutBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
                separator, separatorButton, textDescription, textTitle);
        }
        // getResourceName turns the stored integer id into its full resource name. For example, if
        // only text_title is absent, the five earlier lookups pass and the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
