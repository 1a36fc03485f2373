/*
 * Binds a dialog layout for entering a barcode number by hand. The layout holds a barcode image, a
 * title and description, an input layout with its edit text, cancel and search buttons, and two
 * separators. Both inflate overloads inflate the layout detached and pass its root to bind. bind
 * resolves nine child ids in alphabetical order and builds the binding only if all of them are
 * found. Otherwise it throws a NullPointerException naming the first id that failed, so a
 * constructed binding never has a null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnterBarcodeNumberBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonCancel;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonSearch;
    @androidx.annotation.NonNull
    public final android.widget.EditText textFieldCode;
    @androidx.annotation.NonNull
    public final com.valvirex.common.ui.view.TextInputLayout textFieldBarcodeNumber;
    @androidx.annotation.NonNull
    public final android.view.View buttonsSeparator;
    /**
     * Must be an ItemGeneralListSeparator, while buttonsSeparator accepts any View. If the layout
     * uses another class here, the typed assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final com.valvirex.common.ui.view.ItemGeneralListSeparator descriptionSeparator;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBarcode;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textBarcodeDescription;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textBarcodeTitle;
    /**
     * The root given to bind, kept as a ConstraintLayout so getRoot needs no cast.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Parameters run in id order, with textFieldBarcodeNumber before textFieldCode, which differs
     * from the field declarations. The call in bind depends on this positional order, so a
     * reordering here must be repeated there.
     */
    private DialogEnterBarcodeNumberBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton buttonCancel, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton buttonSearch, @androidx.annotation.NonNull android.view.View buttonsSeparator, @androidx.annotation.NonNull com.valvirex.common.ui.view.ItemGeneralListSeparator descriptionSeparator, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imageBarcode, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView textBarcodeDescription, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView textBarcodeTitle, @androidx.annotation.NonNull com.valvirex.common.ui.view.TextInputLayout textFieldBarcodeNumber, @androidx.annotation.NonNull android.widget.EditText textFieldCode) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonSearch = buttonSearch;
        this.buttonsSeparator = buttonsSeparator;
        this.descriptionSeparator = descriptionSeparator;
        this.imageBarcode = imageBarcode;
        this.textBarcodeDescription = textBarcodeDescription;
        this.textBarcodeTitle = textBarcodeTitle;
        this.textFieldCode = textFieldCode;
        this.textFieldBarcodeNumber = textFieldBarcodeNumber;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogEnterBarcodeNumberBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogEnterBarcodeNumberBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the inflater only reads layout params from parent. The view
        // is attached by hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(com.valvirex.mobile.bananarepublic.R.layout.dialog_enter_barcode_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DialogEnterBarcodeNumberBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before every lookup, so a break carries the id of the view that failed.
        // Because lookups are alphabetical by id, button_cancel is checked before button_search
        // and buttons_separator.
        missingId: {
            id = com.valvirex.mobile.bananarepublic.R.id.button_cancel;
            com.google.android.material.button.MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.button_search;
            com.google.android.material.button.MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
            if (buttonSearch == null) {
                break missingId;
            }

            // The separator between the buttons only needs to be some View, so any element with
            // this id passes.
            id = com.valvirex.mobile.bananarepublic.R.id.buttons_separator;
            android.view.View buttonsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (buttonsSeparator == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.description_separator;
            com.valvirex.common.ui.view.ItemGeneralListSeparator descriptionSeparator = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSeparator == null) {
                break missingId;
            }

            // A missing barcode image stops binding just as a missing input would. No view in this
            // layout is optional.
            id = com.valvirex.mobile.bananarepublic.R.id.image_barcode;
            androidx.appcompat.widget.AppCompatImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.text_barcode_description;
            androidx.appcompat.widget.AppCompatTextView textBarcodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (textBarcodeDescription == null) {
                break missingId;
            }

            // Checked after text_barcode_description because of the alphabetical order of the ids.
            // When both are absent, the description's id is the one reported.
            id = com.valvirex.mobile.bananarepublic.R.id.text_barcode_title;
            androidx.appcompat.widget.AppCompatTextView textBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBarcodeTitle == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.text_field_barcode_number;
            // textFieldBarcodeNumber comes from text_field_barcode_number, not an id matching its
            // name.
            com.valvirex.common.ui.view.TextInputLayout textFieldBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (textFieldBarcodeNumber == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.text_field_code;
            // textFieldCode comes from text_field_code and only needs to be some EditText.
            // Renaming either id must keep this mapping.
            android.widget.EditText textFieldCode = ViewBindings.findChildViewById(rootView, id);
            if (textFieldCode == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout, and passes the views in the
            // constructor's parameter order.
            return new DialogEnterBarcodeNumberBinding((ConstraintLayout) rootView, buttonCancel, buttonSearch,
                buttonsSeparator, descriptionSeparator, imageBarcode, textBarcodeDescription, textBarcodeTitle,
                textFieldBarcodeNumber, textFieldCode);
        }
        // For example, if both text_field_barcode_number and text_field_code are absent, the block
        // ends at the first of them. Only text_field_barcode_number appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
