/*
 * Binds the new-password layout: two password fields with their input layouts, a save button, an
 * image, a dropdown message and a toolbar. The layout also contains two sub-layouts that get
 * bindings of their own (LoaderBinding and ViewPasswordNewRulesBinding). inflate creates the
 * layout and passes its root to bind. bind resolves eleven children in order, wraps the two
 * sub-layout roots in their own binding types as it goes, and throws naming the first ID it cannot
 * find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.common.ui.view.button.ButtonPrimaryLoaderComponent;
import com.valvirex.mobile.bananarepublic.R;

public final class FragmentOtpResetNewPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's top-level
     * view must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonPrimaryLoaderComponent buttonSaveNewPassword;

    @NonNull
    public final DropDownMessageView dropdownMessage;

    @NonNull
    public final TextInputEditTextHintCase editTextConfirmPassword;

    @NonNull
    public final TextInputEditTextHintCase editTextNewPassword;

    @NonNull
    public final AppCompatImageView imageFourBrands;

    /**
     * Holds a LoaderBinding rather than a View: the child found under loader_layout is passed to
     * LoaderBinding.bind, and callers reach the loader's own views through it.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextInputLayout textFieldNewPassword;

    @NonNull
    public final TextInputLayout textFieldNewPasswordMatch;

    @NonNull
    public final GapToolbar toolbar;

    /**
     * Likewise a nested binding, built by ViewPasswordNewRulesBinding.bind from the view found
     * under view_password_rules.
     */
    @NonNull
    public final ViewPasswordNewRulesBinding viewPasswordRules;

    private FragmentOtpResetNewPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPrimaryLoaderComponent buttonSaveNewPassword,
            @NonNull DropDownMessageView dropdownMessage,
            @NonNull TextInputEditTextHintCase editTextConfirmPassword,
            @NonNull TextInputEditTextHintCase editTextNewPassword,
            @NonNull AppCompatImageView imageFourBrands, @NonNull LoaderBinding loaderLayout,
            @NonNull ConstraintLayout mainLayout, @NonNull TextInputLayout textFieldNewPassword,
            @NonNull TextInputLayout textFieldNewPasswordMatch, @NonNull GapToolbar toolbar,
            @NonNull ViewPasswordNewRulesBinding viewPasswordRules) {
        this.rootView = rootView;
        this.buttonSaveNewPassword = buttonSaveNewPassword;
        this.dropdownMessage = dropdownMessage;
        this.editTextConfirmPassword = editTextConfirmPassword;
        this.editTextNewPassword = editTextNewPassword;
        this.imageFourBrands = imageFourBrands;
        this.loaderLayout = loaderLayout;
        this.mainLayout = mainLayout;
        this.textFieldNewPassword = textFieldNewPassword;
        this.textFieldNewPasswordMatch = textFieldNewPasswordMatch;
        this.toolbar = toolbar;
        this.viewPasswordRules = viewPasswordRules;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtpResetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpResetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false here makes inflate return the layout root itself; passing true would return the
        // parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_otp_reset_new_password, parent, false);
        // Attachment happens only after inflation and needs a non-null parent; otherwise addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtpResetNewPasswordBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // Every lookup stores its ID in id before searching, so a break leaves id pointing at the
        // missing child, and the shared code after the block reports it.
        missingId: {
            id = R.id.button_save_new_password;
            ButtonPrimaryLoaderComponent buttonSaveNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveNewPassword == null) {
                break missingId;
            }

            id = R.id.dropdown_message;
            DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
            if (dropdownMessage == null) {
                break missingId;
            }

            id = R.id.edit_text_confirm_password;
            TextInputEditTextHintCase editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextConfirmPassword == null) {
                break missingId;
            }

            id = R.id.edit_text_new_password;
            TextInputEditTextHintCase editTextNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextNewPassword == null) {
                break missingId;
            }

            id = R.id.image_four_brands;
            AppCompatImageView imageFourBrands = ViewBindings.findChildViewById(rootView, id);
            if (imageFourBrands == null) {
                break missingId;
            }

            id = R.id.loader_layout;
            // Fetched as a plain View because only its presence is checked here; its type is left
            // to LoaderBinding.bind.
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            // Runs before main_layout and the later children are checked, so the loader's binding
            // is already built when a later lookup fails and the method throws.
            LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.text_field_new_password;
            TextInputLayout textFieldNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (textFieldNewPassword == null) {
                break missingId;
            }

            id = R.id.text_field_new_password_match;
            TextInputLayout textFieldNewPasswordMatch = ViewBindings.findChildViewById(rootView, id);
            if (textFieldNewPasswordMatch == null) {
                break missingId;
            }

            // The toolbar ID is taken from a different R class than the rest; the lookup only
            // succeeds if the layout's toolbar uses this ID.
            id = com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_password_rules;
            View viewPasswordRules = ViewBindings.findChildViewById(rootView, id);
            if (viewPasswordRules == null) {
                break missingId;
            }
            // Built only after view_password_rules is confirmed present, so bind never receives
            // null from this path.
            ViewPasswordNewRulesBinding binding_viewPasswordRules = ViewPasswordNewRulesBinding.bind(viewPasswordRules);

            // The constructor gets the two nested bindings, not the raw views found for
            // loader_layout and view_password_rules, which is why their fields have binding types.
            return new FragmentOtpResetNewPasswordBinding((ConstraintLayout) rootView,
                    buttonSaveNewPassword, dropdownMessage, editTextConfirmPassword,
                    editTextNewPassword, imageFourBrands, binding_loaderLayout, mainLayout, textFieldNewPassword, textFieldNewPasswordMatch, toolbar, binding_viewPasswordRules);
        }
        // getResourceName gives the readable name of whichever ID was last tried, for example
        // id/edit_text_new_password if that field is absent, and the NullPointerException carries
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
