/*
 * Binds the item_chooser_list_unchecked_item layout to typed view references. Both inflate
 * overloads build the view tree and end in bind, which can also be called on a view inflated
 * elsewhere. bind looks up the header, description, footer, radio button and bottom separator
 * under a ConstraintLayout root and stores them in final fields. A layout missing any of these
 * views therefore fails when the binding is created, not later when a field is used.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemChooserListUncheckedItemBinding implements ViewBinding {
    @NonNull
    public final View bottomSeparator;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView uncheckedListDescription;
    @NonNull
    public final TextView uncheckedListFooter;
    @NonNull
    public final TextView uncheckedListHeader;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
     * null afterwards.
     */
    private ItemChooserListUncheckedItemBinding(@NonNull ConstraintLayout root, @NonNull View bottomSeparator, @NonNull RadioButton radioButton, @NonNull TextView uncheckedListDescription, @NonNull TextView uncheckedListFooter, @NonNull TextView uncheckedListHeader) {
        this.root = root;
        this.bottomSeparator = bottomSeparator;
        this.radioButton = radioButton;
        this.uncheckedListDescription = uncheckedListDescription;
        this.uncheckedListFooter = uncheckedListFooter;
        this.uncheckedListHeader = uncheckedListHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemChooserListUncheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to generate layout params from, and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooserListUncheckedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attach false and adds the view by hand afterwards, so the
        // inflater can still use parent to build layout params; with attachToParent true a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_chooser_list_unchecked_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooserListUncheckedItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it names the first missing view; for
        // example, with bottom_separator present and radio_button absent the chain stops with id
        // equal to R.id.radio_button.
        int id = R.id.bottom_separator;
        View bottomSeparator = ViewBindings.findChildViewById(rootView, R.id.bottom_separator);
        if (bottomSeparator != null) {
            id = R.id.radio_button;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_button);
            if (radioButton != null) {
                id = R.id.unchecked_list_description;
                TextView uncheckedListDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.unchecked_list_description);
                if (uncheckedListDescription != null) {
                    id = R.id.unchecked_list_footer;
                    TextView uncheckedListFooter = (TextView) ViewBindings.findChildViewById(rootView, R.id.unchecked_list_footer);
                    if (uncheckedListFooter != null) {
                        id = R.id.unchecked_list_header;
                        TextView uncheckedListHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.unchecked_list_header);
                        if (uncheckedListHeader != null) {
                            // The root cast throws ClassCastException if the top element is not a
                            // ConstraintLayout, as each child cast above does for a view of
                            // another type.
                            return new ItemChooserListUncheckedItemBinding((ConstraintLayout) rootView, bottomSeparator, radioButton, uncheckedListDescription, uncheckedListFooter, uncheckedListHeader);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
