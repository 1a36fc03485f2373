/*
 * Holds references to the views of the reset-options layout: buttons to reset by email or by text,
 * an error dropdown, a loader sub-layout and a toolbar. The inflate methods create the layout
 * unattached, optionally add it to a parent, and call bind on the root. bind checks seven children
 * in order and throws for the first missing ID. LoaderBinding wraps the loader sub-layout, so its
 * views are reached through loaderLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOtpResetOptionsBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; the cast in bind makes a ConstraintLayout root
     * mandatory.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonResetByEmail;

    @NonNull
    public final MaterialButton buttonResetByText;

    @NonNull
    public final DropDownMessageView dropdownErrorMessage;

    /**
     * A nested binding built by LoaderBinding.bind from the loader_layout child, not the child
     * view itself.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView textResetOptions;

    @NonNull
    public final GapToolbar toolbar;

    private FragmentOtpResetOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonResetByEmail, @NonNull MaterialButton buttonResetByText,
            @NonNull DropDownMessageView dropdownErrorMessage, @NonNull LoaderBinding loaderLayout,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView textResetOptions,
            @NonNull GapToolbar toolbar) {
        this.rootView = rootView;
        this.buttonResetByEmail = buttonResetByEmail;
        this.buttonResetByText = buttonResetByText;
        this.dropdownErrorMessage = dropdownErrorMessage;
        this.loaderLayout = loaderLayout;
        this.mainLayout = mainLayout;
        this.textResetOptions = textResetOptions;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtpResetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated view detached with no container layout params; the caller attaches
        // getRoot() later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpResetOptionsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which is what bind must receive; the
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.fragment_otp_reset_options, parent, false);
        // A true flag requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtpResetOptionsBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // A single exit for failures: the first null lookup breaks out with id set to that child's
        // ID. If button_reset_by_text were missing, dropdown_error_message and the rest would not
        // be checked.
        missingId: {
            id = R.id.button_reset_by_email;
            MaterialButton buttonResetByEmail = ViewBindings.findChildViewById(rootView, id);
            if (buttonResetByEmail == null) {
                break missingId;
            }

            id = R.id.button_reset_by_text;
            MaterialButton buttonResetByText = ViewBindings.findChildViewById(rootView, id);
            if (buttonResetByText == null) {
                break missingId;
            }

            id = R.id.dropdown_error_message;
            DropDownMessageView dropdownErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (dropdownErrorMessage == null) {
                break missingId;
            }

            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            // Created as soon as loader_layout is found, before the remaining children are
            // checked.
            LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.text_reset_options;
            TextView textResetOptions = ViewBindings.findChildViewById(rootView, id);
            if (textResetOptions == null) {
                break missingId;
            }

            // The toolbar ID comes from another package's R class, unlike the other IDs here, so
            // it must be the ID the layout's toolbar carries.
            id = com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; a root of another type fails at this
            // cast with a ClassCastException.
            return new FragmentOtpResetOptionsBinding((ConstraintLayout) rootView,
                    buttonResetByEmail, buttonResetByText, dropdownErrorMessage,
                    binding_loaderLayout, mainLayout, textResetOptions, toolbar);
        }
        // Turns the failing numeric ID into a name such as id/text_reset_options for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
