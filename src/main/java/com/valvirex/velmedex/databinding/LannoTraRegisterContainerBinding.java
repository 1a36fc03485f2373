/*
 * Gives typed access to a registration form layout. The form has four text inputs (first name,
 * last name, password and phone number), each with its TextInputEditText and its TextInputLayout.
 * It also has a legal terms text, a register button, and a nested password-rules section exposed
 * as its own ViewPasswordRulesBinding. inflate creates the tree from
 * email_triage_register_container and passes it to bind. bind looks up eleven children in a fixed
 * order and, once all are found, binds the nested section and builds one holder with every
 * reference.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LannoTraRegisterContainerBinding implements ViewBinding {
    public final TextInputEditText editTextFirstName;
    public final TextInputEditText editTextLastName;
    public final TextInputEditText editTextPassword;
    public final TextInputEditText editTextPhoneNumber;
    public final MaterialTextView legalTerms;
    /**
     * passwordRules is a nested binding rather than a plain view, so its widgets are reached
     * through that object and not through fields of this class.
     */
    public final ViewPasswordRulesBinding passwordRules;
    public final MaterialButton registerButton;
    private final ConstraintLayout rootView;
    public final TextInputLayout textFieldFirstName;
    public final TextInputLayout textFieldLastName;
    public final TextInputLayout textFieldPassword;
    public final TextInputLayout textFieldPhoneNumber;

    /**
     * The parameter order differs from the field declaration order, and passwordRules comes last.
     * A call site must follow this signature, not the field list.
     */
    private LannoTraRegisterContainerBinding(ConstraintLayout rootView, TextInputEditText editTextFirstName, TextInputEditText editTextLastName, TextInputEditText editTextPassword, TextInputEditText editTextPhoneNumber, MaterialTextView legalTerms, MaterialButton registerButton, TextInputLayout textFieldFirstName, TextInputLayout textFieldLastName, TextInputLayout textFieldPassword, TextInputLayout textFieldPhoneNumber, ViewPasswordRulesBinding passwordRules) {
        this.rootView = rootView;
        this.editTextFirstName = editTextFirstName;
        this.editTextLastName = editTextLastName;
        this.editTextPassword = editTextPassword;
        this.editTextPhoneNumber = editTextPhoneNumber;
        this.legalTerms = legalTerms;
        this.registerButton = registerButton;
        this.textFieldFirstName = textFieldFirstName;
        this.textFieldLastName = textFieldLastName;
        this.textFieldPassword = textFieldPassword;
        this.textFieldPhoneNumber = textFieldPhoneNumber;
        this.passwordRules = passwordRules;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LannoTraRegisterContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LannoTraRegisterContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params; the tree joins the parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.email_triage_register_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LannoTraRegisterContainerBinding bind(View rootView) {
        // view holds the raw root of the nested password-rules section until it is handed to its
        // own bind.
        View view;
        // The lookups go one at a time. Before each one, id is set to the ID about to be tried, so
        // any failure leaves id naming the first view that is missing.
        int id = R.id.edit_text_first_name;
        TextInputEditText editTextFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (editTextFirstName != null) {
            id = R.id.edit_text_last_name;
            TextInputEditText editTextLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextLastName != null) {
                id = R.id.edit_text_password;
                TextInputEditText editTextPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (editTextPassword != null) {
                    id = R.id.edit_text_phone_number;
                    TextInputEditText editTextPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (editTextPhoneNumber != null) {
                        id = R.id.legal_terms;
                        MaterialTextView legalTerms = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (legalTerms != null) {
                            id = R.id.register_button;
                            MaterialButton registerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (registerButton != null) {
                                id = R.id.text_field_first_name;
                                TextInputLayout textFieldFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (textFieldFirstName != null) {
                                    id = R.id.text_field_last_name;
                                    TextInputLayout textFieldLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (textFieldLastName != null) {
                                        id = R.id.text_field_password;
                                        TextInputLayout textFieldPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (textFieldPassword != null) {
                                            id = R.id.text_field_phone_number;
                                            TextInputLayout textFieldPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                            // The short-circuit && matters for the message. If
                                            // textFieldPhoneNumber is null, the assignment to
                                            // view_password_rules never runs, so id still names
                                            // text_field_phone_number. Only when the phone field
                                            // exists is id moved to view_password_rules.
                                            if (textFieldPhoneNumber != null && (view = ViewBindings.findChildViewById(rootView, (id = R.id.view_password_rules))) != null) {
                                                // The nested section is bound only after all eleven
                                                // direct children are found. Any exception from its
                                                // own bind is not caught here and goes straight to
                                                // the caller.
                                                ViewPasswordRulesBinding passwordRules = ViewPasswordRulesBinding.bind(view);
                                                // The root is cast last, so a root that is not a
                                                // ConstraintLayout fails with ClassCastException
                                                // only after every lookup has succeeded.
                                                return new LannoTraRegisterContainerBinding((ConstraintLayout) rootView, editTextFirstName, editTextLastName, editTextPassword, editTextPhoneNumber, legalTerms, registerButton, textFieldFirstName, textFieldLastName, textFieldPassword, textFieldPhoneNumber, passwordRules);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A single throw covers every failed branch. Its message uses whichever ID the chain
        // reached, for example edit_text_password when the first and last name inputs exist but
        // the password input does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
