/*
 * Binds the item_chooser_list_ups_unchecked_accelerated_item layout to typed references for the
 * same seven children as the checked variant: button, header, description, footer, title, image
 * and radio button. inflate creates the tree and hands it to bind, while bind alone suits views
 * inflated elsewhere. The fields and IDs keep the checked_list names even though this is the
 * unchecked layout, so the layout must declare those exact IDs for bind to succeed.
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

public final class ItemChooserListUpsUncheckedAcceleratedItemBinding implements ViewBinding {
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
     * editAddressButton is stored as buttonEditAddress. bind passes arguments in this parameter
     * order, which differs from the field declaration order.
     */
    private ItemChooserListUpsUncheckedAcceleratedItemBinding(@NonNull ConstraintLayout root, @NonNull Button editAddressButton, @NonNull TextView checkedListDescription, @NonNull TextView checkedListHeader, @NonNull TextView footer, @NonNull ImageView imageUps, @NonNull RadioButton radioButton, @NonNull TextView textUpsTitle) {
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
    public static ItemChooserListUpsUncheckedAcceleratedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives the root no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooserListUpsUncheckedAcceleratedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater only takes layout params from parent, and attaching is done by hand below,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_chooser_list_ups_unchecked_accelerated_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooserListUpsUncheckedAcceleratedItemBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null the message below
        // names that view; with radio_button missing, for example, the checks before it pass and
        // id is R.id.radio_button.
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
                                    // The root is cast to ConstraintLayout only here, after all
                                    // children are found, so a wrong root type throws
                                    // ClassCastException rather than the missing-view exception.
                                    return new ItemChooserListUpsUncheckedAcceleratedItemBinding((ConstraintLayout) rootView, editAddressButton, checkedListDescription, checkedListHeader, footer, imageUps, radioButton, textUpsTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric ID becomes its package:type/entry name so the thrown message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
