/*
 * Binds the item_chooser_list_ups_checked_accelerated_item layout to typed references: an
 * edit-address button, header, description, footer, title, image and radio button under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, and callers holding an
 * already inflated view can call bind directly. bind resolves the seven children in a fixed order
 * and either builds the binding or throws, naming the first view it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemChooserListUpsCheckedAcceleratedItemBinding implements ViewBinding {
    @NonNull
    public final Button buttonEditAddress;
    @NonNull
    public final TextView checkedListDescription;
    @NonNull
    public final TextView checkedListHeader;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView imageUps;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView textUpsTitle;

    /**
     * The parameter editAddressButton fills the field buttonEditAddress, so the argument order in
     * bind must match this signature, not the field names.
     */
    private ItemChooserListUpsCheckedAcceleratedItemBinding(@NonNull ConstraintLayout root, @NonNull Button editAddressButton, @NonNull TextView checkedListDescription, @NonNull TextView checkedListHeader, @NonNull TextView footer, @NonNull ImageView imageUps, @NonNull RadioButton radioButton, @NonNull TextView textUpsTitle) {
        this.root = root;
        this.buttonEditAddress = editAddressButton;
        this.checkedListDescription = checkedListDescription;
        this.checkedListHeader = checkedListHeader;
        this.footer = footer;
        this.imageUps = imageUps;
        this.radioButton = radioButton;
        this.textUpsTitle = textUpsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemChooserListUpsCheckedAcceleratedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives the root no parent layout params and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooserListUpsCheckedAcceleratedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params here, and the view is attached by addView below;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_chooser_list_ups_checked_accelerated_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooserListUpsCheckedAcceleratedItemBinding bind(@NonNull View rootView) {
        // Lookups run in this order: button_edit_address, checked_list_description,
        // checked_list_header, footer, image_ups, radio_button, text_ups_title. If, say, the first
        // four succeed and image_ups is absent, id ends as R.id.image_ups and the exception names
        // it.
        int id = R.id.button_edit_address;
        Button editAddressButton = (Button) ViewBindings.findChildViewById(rootView, R.id.button_edit_address);
        if (editAddressButton != null) {
            id = R.id.checked_list_description;
            TextView checkedListDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.checked_list_description);
            if (checkedListDescription != null) {
                id = R.id.checked_list_header;
                TextView checkedListHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.checked_list_header);
                if (checkedListHeader != null) {
                    id = R.id.footer;
                    TextView footer = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer);
                    if (footer != null) {
                        id = R.id.image_ups;
                        ImageView imageUps = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_ups);
                        if (imageUps != null) {
                            id = R.id.radio_button;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_button);
                            if (radioButton != null) {
                                id = R.id.text_ups_title;
                                TextView textUpsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_ups_title);
                                if (textUpsTitle != null) {
                                    // Each cast, including the root cast to ConstraintLayout,
                                    // throws ClassCastException when the layout declares a
                                    // different view type for that ID.
                                    return new ItemChooserListUpsCheckedAcceleratedItemBinding((ConstraintLayout) rootView, editAddressButton, checkedListDescription, checkedListHeader, footer, imageUps, radioButton, textUpsTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The int ID is resolved to its full resource name so the message says which view was
        // missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
