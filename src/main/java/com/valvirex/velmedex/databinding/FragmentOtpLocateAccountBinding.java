/*
 * Gives typed access to the views of the locate-account layout: a continue button with a loader, a
 * dropdown message, a description and an email input field. inflate builds the layout without
 * attaching it unless asked, then hands its root to bind. bind resolves seven children in order
 * and gives up on the first one missing, naming it in the exception. Once built, the object only
 * holds these references.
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
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.common.ui.view.button.ButtonPrimaryLoaderComponent;
import com.valvirex.mobile.bananarepublic.R;

public final class FragmentOtpLocateAccountBinding implements ViewBinding {
    /**
     * Private so the root can only be read through getRoot; bind's cast requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonPrimaryLoaderComponent buttonLoaderContinue;

    @NonNull
    public final DropDownMessageView dropdownMessage;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView textDescription;

    /**
     * The editable email field; textInputLayoutEmail below is its surrounding layout, and the two
     * are looked up separately by their own IDs.
     */
    @NonNull
    public final TextInputEditTextHintCase textInputEditTextEmail;

    @NonNull
    public final TextInputLayout textInputLayoutEmail;

    @NonNull
    public final GapToolbar toolbar;

    private FragmentOtpLocateAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPrimaryLoaderComponent buttonLoaderContinue,
            @NonNull DropDownMessageView dropdownMessage, @NonNull ConstraintLayout mainLayout,
            @NonNull TextView textDescription,
            @NonNull TextInputEditTextHintCase textInputEditTextEmail,
            @NonNull TextInputLayout textInputLayoutEmail, @NonNull GapToolbar toolbar) {
        this.rootView = rootView;
        this.buttonLoaderContinue = buttonLoaderContinue;
        this.dropdownMessage = dropdownMessage;
        this.mainLayout = mainLayout;
        this.textDescription = textDescription;
        this.textInputEditTextEmail = textInputEditTextEmail;
        this.textInputLayoutEmail = textInputLayoutEmail;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtpLocateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the view is neither given container layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpLocateAccountBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the return value as the layout root, not the parent, so bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.fragment_otp_locate_account, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtpLocateAccountBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // Each lookup overwrites id before searching, so on any break id names the child that
        // failed; later children are never looked up after the first failure.
        missingId: {
            id = R.id.button_loader_continue;
            ButtonPrimaryLoaderComponent buttonLoaderContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonLoaderContinue == null) {
                break missingId;
            }

            id = R.id.dropdown_message;
            DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
            if (dropdownMessage == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text_email;
            TextInputEditTextHintCase textInputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextEmail == null) {
                break missingId;
            }

            id = R.id.text_input_layout_email;
            TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutEmail == null) {
                break missingId;
            }

            // Unlike the other IDs, the toolbar ID is read from another package's R class; the
            // lookup succeeds only if the layout's toolbar uses this same ID.
            id = com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached once every lookup has returned a view; a root that is not a
            // ConstraintLayout throws a ClassCastException here instead of the missing-view error.
            return new FragmentOtpLocateAccountBinding((ConstraintLayout) rootView,
                    buttonLoaderContinue, dropdownMessage, mainLayout, textDescription,
                    textInputEditTextEmail, textInputLayoutEmail, toolbar);
        }
        // Converts the failing numeric ID into its resource name so the message shows an entry
        // such as id/text_input_layout_email instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
