/*
 * Gives typed access to a sign-in layout: a sign-in-and-apply button, a password input with its
 * TextInputLayout, and a forgot-password text. The root is exposed both through getRoot and as the
 * container field, and both refer to the same object. inflate builds the tree from
 * email_triage_sign_in_container and passes it to bind. bind requires all four children before it
 * builds the holder.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LannoTraSignInContainerBinding implements ViewBinding {
    /**
     * container is the same object as the root, not a nested child view.
     */
    public final ConstraintLayout container;
    public final TextView forgotPasswordText;
    public final MaterialButton signInAndApplyButton;
    public final TextInputEditText passwordSignInEditText;
    public final TextInputLayout passwordSignInLayout;
    private final ConstraintLayout rootView;

    /**
     * The constructor takes the root twice, as rootView and as container, and bind passes the same
     * object for both.
     */
    private LannoTraSignInContainerBinding(ConstraintLayout rootView, ConstraintLayout container, MaterialButton signInAndApplyButton, TextInputEditText passwordSignInEditText, TextInputLayout passwordSignInLayout, TextView forgotPasswordText) {
        this.rootView = rootView;
        this.container = container;
        this.signInAndApplyButton = signInAndApplyButton;
        this.passwordSignInEditText = passwordSignInEditText;
        this.passwordSignInLayout = passwordSignInLayout;
        this.forgotPasswordText = forgotPasswordText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LannoTraSignInContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LannoTraSignInContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params while inflating; addView follows when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.email_triage_sign_in_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LannoTraSignInContainerBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException at once, not with the missing-view message.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // The lookups run in the order button, password edit text, password layout,
        // forgot-password text. id is updated before each one, so the first view that is missing
        // is the one reported.
        int id = R.id.button_sign_in_and_apply;
        MaterialButton signInAndApplyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (signInAndApplyButton != null) {
            id = R.id.edit_text_password_sign_in;
            TextInputEditText passwordSignInEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordSignInEditText != null) {
                id = R.id.text_field_password_sign_in;
                TextInputLayout passwordSignInLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (passwordSignInLayout != null) {
                    id = R.id.text_forgot_password;
                    TextView forgotPasswordText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (forgotPasswordText != null) {
                        return new LannoTraSignInContainerBinding(container, container, signInAndApplyButton, passwordSignInEditText, passwordSignInLayout, forgotPasswordText);
                    }
                }
            }
        }
        // For example, if the button and the password edit text are found but
        // text_field_password_sign_in is missing, id still holds that ID here and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
