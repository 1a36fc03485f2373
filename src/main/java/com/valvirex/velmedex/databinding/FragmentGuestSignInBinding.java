/*
 * Binds the guest sign-in layout: a button, an email field with its layout, a description text, a
 * web view and an included loader block, all under a ConstraintLayout root. bind looks each up by
 * id in a fixed order and wraps the loader include in its own binding. It then either builds the
 * binding from the complete set or throws a NullPointerException naming the first id not found.
 * The inflate overloads inflate the layout and hand the root to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.framework.utils.VelmedexSecureWebView;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuestSignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonGuestSignIn;

    @NonNull
    public final TextInputEditTextHintCase emailTextFieldEditText;

    @NonNull
    public final TextInputLayout emailTextFieldLayout;

    /**
     * Binding for an included layout rather than a single view; callers reach the include's views
     * through it.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final TextView textDesc;

    /**
     * Typed as the app's own WebView subclass, and bind casts to it, so a view of another type
     * under this id fails with a ClassCastException.
     */
    @NonNull
    public final VelmedexSecureWebView webViewSignIn;

    private FragmentGuestSignInBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonGuestSignIn,
            @NonNull TextInputEditTextHintCase emailTextFieldEditText,
            @NonNull TextInputLayout emailTextFieldLayout, @NonNull LoaderBinding loaderLayout,
            @NonNull TextView textDesc, @NonNull VelmedexSecureWebView webViewSignIn) {
        this.rootView = rootView;
        this.buttonGuestSignIn = buttonGuestSignIn;
        this.emailTextFieldEditText = emailTextFieldEditText;
        this.emailTextFieldLayout = emailTextFieldLayout;
        this.loaderLayout = loaderLayout;
        this.textDesc = textDesc;
        this.webViewSignIn = webViewSignIn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuestSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuestSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_guest_sign_in, parent, false);
        // Attaching requires a non-null parent; a null one fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuestSignInBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        LoaderBinding binding_loaderLayout;
        // Assigned before every lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.button_guest_sign_in;
            MaterialButton buttonGuestSignIn =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonGuestSignIn == null) {
                break missingId;
            }

            id = R.id.email_text_field_edit_text;
            TextInputEditTextHintCase emailTextFieldEditText =
                    (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (emailTextFieldEditText == null) {
                break missingId;
            }

            id = R.id.email_text_field_layout;
            TextInputLayout emailTextFieldLayout =
                    (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailTextFieldLayout == null) {
                break missingId;
            }

            id = R.id.loader_layout;
            // Found as a plain View because it is the root of an included layout, then passed to
            // that layout's bind.
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            // Reached only after the null check, so the loader binding is made from an existing
            // view. Any exception from inside that bind propagates directly rather than via the
            // message below.
            binding_loaderLayout = LoaderBinding.bind(loaderLayout);

            id = R.id.text_desc;
            TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            id = R.id.web_view_sign_in;
            VelmedexSecureWebView webViewSignIn =
                    (VelmedexSecureWebView) ViewBindings.findChildViewById(rootView, id);
            if (webViewSignIn == null) {
                break missingId;
            }

            // Reached only once all six lookups succeeded, so every constructor argument is
            // non-null.
            return new FragmentGuestSignInBinding((ConstraintLayout) rootView, buttonGuestSignIn,
                    emailTextFieldEditText, emailTextFieldLayout, binding_loaderLayout, textDesc,
                    webViewSignIn);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
