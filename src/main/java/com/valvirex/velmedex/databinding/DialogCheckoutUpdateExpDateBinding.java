/*
 * Gives typed access to a dialog layout with cancel and update buttons, a title, a message, and
 * paired input layouts and edit texts for a CVV and an expiry date. Both inflate overloads inflate
 * the layout detached and pass its root to bind. bind checks eight child ids in turn and
 * constructs the binding only when all of them resolve. A missing child stops the process with a
 * NullPointerException that carries that child's resource name, so any binding that exists has
 * every field set.
 */
package com.valvirex.velmedex.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCheckoutUpdateExpDateBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonCancel;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonUpdate;
    @androidx.annotation.NonNull
    public final com.valvirex.common.ui.view.TextInputEditText cvvInput;
    @androidx.annotation.NonNull
    public final com.valvirex.common.ui.view.TextInputLayout cvvLayout;
    @androidx.annotation.NonNull
    public final com.valvirex.common.ui.view.TextInputEditText expDateInput;
    @androidx.annotation.NonNull
    public final com.valvirex.common.ui.view.TextInputLayout expDateLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView dialogTitle;
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView mainMessage;
    /**
     * The root passed to bind, kept under its concrete type. getRoot returns it as a
     * ConstraintLayout, which narrows the View return type of ViewBinding.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The parameter order differs from the field order above: cvvLayout comes before cvvInput, and
     * the same holds for the expiry pair. A new view must go at the matching position both in this
     * signature and in the call inside bind.
     */
    private DialogCheckoutUpdateExpDateBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton buttonCancel, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton buttonUpdate, @androidx.annotation.NonNull com.valvirex.common.ui.view.TextInputLayout cvvLayout, @androidx.annotation.NonNull com.valvirex.common.ui.view.TextInputEditText cvvInput, @androidx.annotation.NonNull com.valvirex.common.ui.view.TextInputLayout expDateLayout, @androidx.annotation.NonNull com.valvirex.common.ui.view.TextInputEditText expDateInput, @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView dialogTitle, @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView mainMessage) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonUpdate = buttonUpdate;
        this.cvvInput = cvvInput;
        this.cvvLayout = cvvLayout;
        this.expDateInput = expDateInput;
        this.expDateLayout = expDateLayout;
        this.dialogTitle = dialogTitle;
        this.mainMessage = mainMessage;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogCheckoutUpdateExpDateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Shortcut for inflating without a parent container. The result is not attached to any
        // view tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogCheckoutUpdateExpDateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build layout params from
        // the parent without adding the view. The manual addView below then attaches the view only
        // when asked, and that path needs a non-null parent.
        View root = inflater.inflate(com.valvirex.mobile.bananarepublic.R.layout.dialog_checkout_update_exp_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogCheckoutUpdateExpDateBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in alphabetical order of id name. When more than one view is absent, this
        // order decides which id is reported, for example edit_text_cvv before edit_text_exp_date.
        missingId: {
            id = com.valvirex.mobile.bananarepublic.R.id.button_cancel;
            com.google.android.material.button.MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.button_update;
            com.google.android.material.button.MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            // cvvLayout comes from edit_text_cvv and cvvInput from edit_text_cvv_input. Each
            // result is cast to its declared type on assignment, so an id that points at a view of
            // another class throws ClassCastException instead of taking the missing-view path.
            id = com.valvirex.mobile.bananarepublic.R.id.edit_text_cvv;
            com.valvirex.common.ui.view.TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvvLayout == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.edit_text_cvv_input;
            com.valvirex.common.ui.view.TextInputEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
            if (cvvInput == null) {
                break missingId;
            }

            // The expiry date uses the same pairing: expDateLayout comes from edit_text_exp_date
            // and expDateInput from edit_text_exp_date_input.
            id = com.valvirex.mobile.bananarepublic.R.id.edit_text_exp_date;
            com.valvirex.common.ui.view.TextInputLayout expDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (expDateLayout == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.edit_text_exp_date_input;
            com.valvirex.common.ui.view.TextInputEditText expDateInput = ViewBindings.findChildViewById(rootView, id);
            if (expDateInput == null) {
                break missingId;
            }

            // dialogTitle is read from the text_dialog_title id.
            id = com.valvirex.mobile.bananarepublic.R.id.text_dialog_title;
            com.google.android.material.textview.MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.text_main_message;
            com.google.android.material.textview.MaterialTextView mainMessage = ViewBindings.findChildViewById(rootView, id);
            if (mainMessage == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout. The arguments
            // must follow the constructor's parameter order, not the order of the field
            // declarations.
            return new DialogCheckoutUpdateExpDateBinding((ConstraintLayout) rootView, buttonCancel, buttonUpdate,
                cvvLayout, cvvInput, expDateLayout, expDateInput, dialogTitle, mainMessage);
        }
        // Reached only through a break. For example, a layout that lacks edit_text_exp_date_input
        // passes the five earlier lookups, leaves id on that entry, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
