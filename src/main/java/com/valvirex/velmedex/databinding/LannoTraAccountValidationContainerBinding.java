/*
 * Wraps the email_triage_account_validation_container layout: a continue button, the email input
 * with its enclosing text field, and a description text. inflate creates and optionally attaches
 * the tree and then delegates to bind. bind resolves the four views in order and throws for the
 * first one that is absent. The same bind is used on a subtree found inside a larger layout, so
 * the lookups are scoped to whatever root is passed in.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view Binding to the views of the "R.layout.email_triage_account_validation_container"
 * layout file.
 */
public final class LannoTraAccountValidationContainerBinding implements ViewBinding {
    /**
     * Wraps email_triage_account_validation_container. LannoTraFragmentBinding also binds it as
     * the nested emailValidationContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * emailInput and emailLayout are found separately by their own ids. bind does not check that
     * the input actually sits inside the layout.
     */
    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextInputLayout emailLayout;

    private LannoTraAccountValidationContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton continueButton, @NonNull TextInputEditText emailInput,
            @NonNull TextView descriptionText, @NonNull TextInputLayout emailLayout) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.emailInput = emailInput;
        this.descriptionText = descriptionText;
        this.emailLayout = emailLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LannoTraAccountValidationContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LannoTraAccountValidationContainerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed here only when attachToParent is false; otherwise addView below
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.email_triage_account_validation_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LannoTraAccountValidationContainerBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its resource id.
        int id;
        missingId: {
            // Lookup order is button, input, description, text field. When several are missing,
            // the error names the earliest one in that order.
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, R.id.button_continue);
            if (continueButton == null) {
                id = R.id.button_continue;
                break missingId;
            }
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.input_email);
            if (emailInput == null) {
                id = R.id.input_email;
                break missingId;
            }
            // text_description is also looked up by the card application header binding. Each
            // search is limited to the root passed to bind, so the two containers resolve their
            // own copies without conflict.
            TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.text_description);
            if (descriptionText == null) {
                id = R.id.text_description;
                break missingId;
            }
            // A missing text field is caught only after the button, input and description are all
            // found, because each failure leaves the block immediately.
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.text_field_email);
            if (emailLayout == null) {
                id = R.id.text_field_email;
                break missingId;
            }
            // The root cast is unchecked, so this class needs the layout root to be a
            // ConstraintLayout.
            return new LannoTraAccountValidationContainerBinding((ConstraintLayout) rootView,
                    continueButton, emailInput, descriptionText, emailLayout);
        }
        // The message uses the resource name rather than the raw integer, so a failure names the
        // id, such as input_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
