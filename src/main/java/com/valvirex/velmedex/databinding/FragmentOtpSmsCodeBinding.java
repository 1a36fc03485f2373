/*
 * Binds the SMS-code screen layout: a code input field with its input layout, a submit button, an
 * error dropdown, a loader sub-layout, four text views, a separator and a toolbar. Callers use one
 * of the two inflate methods, which inflate the layout and hand its root to bind, or call bind on
 * an existing root. bind resolves twelve children in a fixed order, turns the loader child into a
 * LoaderBinding, and throws naming the first ID it cannot find. The finished binding holds only
 * these references and exposes the root through getRoot.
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

public final class FragmentOtpSmsCodeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind casts its argument to ConstraintLayout, so
     * another root type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonPrimaryLoaderComponent buttonSubmit;

    @NonNull
    public final DropDownMessageView dropdownErrorMessage;

    /**
     * Holds the binding that LoaderBinding.bind returns for the loader_layout child, so the
     * loader's views are reached through it rather than through this class.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textGetCode;

    /**
     * The editable code field; textInputLayoutCode is its container, and each has its own ID and
     * its own lookup.
     */
    @NonNull
    public final TextInputEditTextHintCase textInputEditTextCode;

    @NonNull
    public final TextInputLayout textInputLayoutCode;

    @NonNull
    public final TextView textSendMail;

    @NonNull
    public final TextView textTimeExpires;

    @NonNull
    public final GapToolbar toolbar;

    /**
     * Typed as plain View, so any view class carrying view_middle_separator satisfies the lookup.
     */
    @NonNull
    public final View viewMiddleSeparator;

    private FragmentOtpSmsCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPrimaryLoaderComponent buttonSubmit,
            @NonNull DropDownMessageView dropdownErrorMessage, @NonNull LoaderBinding loaderLayout,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView textDescription,
            @NonNull TextView textGetCode,
            @NonNull TextInputEditTextHintCase textInputEditTextCode,
            @NonNull TextInputLayout textInputLayoutCode, @NonNull TextView textSendMail,
            @NonNull TextView textTimeExpires, @NonNull GapToolbar toolbar,
            @NonNull View viewMiddleSeparator) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.dropdownErrorMessage = dropdownErrorMessage;
        this.loaderLayout = loaderLayout;
        this.mainLayout = mainLayout;
        this.textDescription = textDescription;
        this.textGetCode = textGetCode;
        this.textInputEditTextCode = textInputEditTextCode;
        this.textInputLayoutCode = textInputLayoutCode;
        this.textSendMail = textSendMail;
        this.textTimeExpires = textTimeExpires;
        this.toolbar = toolbar;
        this.viewMiddleSeparator = viewMiddleSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtpSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root has no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout root instead of the parent;
        // bind depends on getting that root.
        View root = inflater.inflate(R.layout.fragment_otp_sms_code, parent, false);
        // Attaching is manual and needs a non-null parent when the flag is true, or addView throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtpSmsCodeBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // Each lookup sets id first, so a break leaves id on the child that was missing. With
        // twelve checks in order, a missing text_send_mail stops the search before
        // text_time_expires, the toolbar and the separator are tried.
        missingId: {
            id = R.id.button_submit;
            ButtonPrimaryLoaderComponent buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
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
            // Built right after loader_layout is found, before the other eight children are
            // checked.
            LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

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

            id = R.id.text_get_code;
            TextView textGetCode = ViewBindings.findChildViewById(rootView, id);
            if (textGetCode == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text_code;
            TextInputEditTextHintCase textInputEditTextCode = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextCode == null) {
                break missingId;
            }

            id = R.id.text_input_layout_code;
            TextInputLayout textInputLayoutCode = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutCode == null) {
                break missingId;
            }

            id = R.id.text_send_mail;
            TextView textSendMail = ViewBindings.findChildViewById(rootView, id);
            if (textSendMail == null) {
                break missingId;
            }

            id = R.id.text_time_expires;
            TextView textTimeExpires = ViewBindings.findChildViewById(rootView, id);
            if (textTimeExpires == null) {
                break missingId;
            }

            // The toolbar's ID comes from a different R class than every other ID here; the lookup
            // matches only if the layout's toolbar uses this ID.
            id = com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_middle_separator;
            View viewMiddleSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleSeparator == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned views; the constructor receives the
            // loader's binding rather than the raw loader view.
            return new FragmentOtpSmsCodeBinding((ConstraintLayout) rootView, buttonSubmit,
                    dropdownErrorMessage, binding_loaderLayout, mainLayout, textDescription,
                    textGetCode, textInputEditTextCode, textInputLayoutCode, textSendMail,
                    textTimeExpires, toolbar, viewMiddleSeparator);
        }
        // Resolves the failing ID to its resource name, for example id/text_get_code, so the
        // exception names the missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
