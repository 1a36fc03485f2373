/*
 * Exposes the views of a dialog layout that shows an entered address (address line, city and
 * state) under a title and description, with edit and use-as-is buttons and two separators. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up nine child ids in
 * alphabetical order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first id that was not found. The constructor is private, so any
 * instance that exists has every field non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentAddressNotRecognizedBinding implements ViewBinding {
    /**
     * Comes from the address_line_1 id.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView addressLine1;
    @androidx.annotation.NonNull
    public final android.widget.TextView cityAndState;
    @androidx.annotation.NonNull
    public final android.widget.TextView description;
    /**
     * Must be an ItemGeneralListSeparator. buttonsSeparator, by contrast, accepts any View.
     */
    @androidx.annotation.NonNull
    public final com.valvirex.common.ui.view.ItemGeneralListSeparator descriptionSeparator;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton editAddressButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView enteredAddressSection;
    @androidx.annotation.NonNull
    public final android.widget.TextView dialogTitle;
    /**
     * Comes from the us_as_is_button id.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton usAsIsButton;
    @androidx.annotation.NonNull
    public final android.view.View buttonsSeparator;
    /**
     * The root given to bind, kept as a ConstraintLayout so getRoot can return it with that type.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Parameters follow the alphabetical id order, for example buttonsSeparator second, which is
     * not the order of the field declarations. The call in bind must pass the views in exactly
     * this order.
     */
    private DialogFragmentAddressNotRecognizedBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull android.widget.TextView addressLine1, @androidx.annotation.NonNull android.view.View buttonsSeparator, @androidx.annotation.NonNull android.widget.TextView cityAndState, @androidx.annotation.NonNull android.widget.TextView description, @androidx.annotation.NonNull com.valvirex.common.ui.view.ItemGeneralListSeparator descriptionSeparator, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton editAddressButton, @androidx.annotation.NonNull android.widget.TextView enteredAddressSection, @androidx.annotation.NonNull android.widget.TextView dialogTitle, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton usAsIsButton) {
        this.root = root;
        this.addressLine1 = addressLine1;
        this.buttonsSeparator = buttonsSeparator;
        this.cityAndState = cityAndState;
        this.description = description;
        this.descriptionSeparator = descriptionSeparator;
        this.editAddressButton = editAddressButton;
        this.enteredAddressSection = enteredAddressSection;
        this.dialogTitle = dialogTitle;
        this.usAsIsButton = usAsIsButton;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogFragmentAddressNotRecognizedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogFragmentAddressNotRecognizedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates detached in every case and attaches by hand only if asked. parent must be
        // non-null when attachToParent is true, or addView fails.
        View root = inflater.inflate(com.valvirex.mobile.bananarepublic.R.layout.dialog_fragment_address_not_recognized, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogFragmentAddressNotRecognizedBinding bind(
        @androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id holds the lookup in progress, so a break leaves it on the failing child. The
        // alphabetical order puts address_line_1 first in the error report.
        missingId: {
            id = com.valvirex.mobile.bananarepublic.R.id.address_line_1;
            android.widget.TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine1 == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.buttons_separator;
            android.view.View buttonsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (buttonsSeparator == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.city_and_state;
            android.widget.TextView cityAndState = ViewBindings.findChildViewById(rootView, id);
            if (cityAndState == null) {
                break missingId;
            }

            // description and description_separator are separate ids with different types. Each
            // must be present, and each result is cast to its own declared class.
            id = com.valvirex.mobile.bananarepublic.R.id.description;
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.description_separator;
            com.valvirex.common.ui.view.ItemGeneralListSeparator descriptionSeparator = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSeparator == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.edit_address_button;
            com.google.android.material.button.MaterialButton editAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (editAddressButton == null) {
                break missingId;
            }

            // Must be a TextView. A view of another class under this id throws ClassCastException
            // on assignment, not the missing-view error.
            id = com.valvirex.mobile.bananarepublic.R.id.entered_address_section;
            android.widget.TextView enteredAddressSection = ViewBindings.findChildViewById(rootView, id);
            if (enteredAddressSection == null) {
                break missingId;
            }

            // dialogTitle comes from the text_dialog_title id.
            id = com.valvirex.mobile.bananarepublic.R.id.text_dialog_title;
            android.widget.TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.us_as_is_button;
            com.google.android.material.button.MaterialButton usAsIsButton = ViewBindings.findChildViewById(rootView, id);
            if (usAsIsButton == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout. The views are passed in the
            // constructor's parameter order.
            return new DialogFragmentAddressNotRecognizedBinding((ConstraintLayout) rootView, addressLine1,
                buttonsSeparator, cityAndState, description, descriptionSeparator, editAddressButton,
                enteredAddressSection, dialogTitle, usAsIsButton);
        }
        // Reached only through a break. For example, with only us_as_is_button absent, the eight
        // earlier lookups succeed, id stays on that entry, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
