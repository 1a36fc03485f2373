/*
 * Binds the fragment_sign_in_native layout, whose root is a NestedScrollView. inflate passes the
 * root to bind. bind resolves ten ids in a fixed order, wraps loader_layout with
 * LoaderBinding.bind, and throws a NullPointerException naming the first id not found. A returned
 * instance therefore has every field non-null, and the final fields stay tied to that one view
 * tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignInNativeBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind's cast requires it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  /**
   * TextInputEditTextHintCase and the TextInputLayout fields below are classes from the
   * common.ui.view package, not Material's. Only the button uses the Material type MaterialButton.
   */
  @NonNull
  public final TextInputEditTextHintCase emailTextFieldEditText;

  /**
   * Bound from image_gap_brand_header, an id that differs from this field's name.
   */
  @NonNull
  public final AppCompatImageView imageBrandHeader;

  /**
   * A nested binding built from the loader_layout view through LoaderBinding.bind, the same
   * include id that FragmentSessionBinding binds.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final TextInputEditTextHintCase passwordTextFieldEditText;

  @NonNull
  public final MaterialButton signinButton;

  @NonNull
  public final TextInputLayout textEmail;

  /**
   * Bound from text_field_password_match. The password edit text itself is the separate field
   * passwordTextFieldEditText.
   */
  @NonNull
  public final TextInputLayout textFieldPasswordMatch;

  @NonNull
  public final AppCompatTextView textForgotPassword;

  @NonNull
  public final AppCompatTextView textTermsConditionsPolicy;

  private FragmentSignInNativeBinding(@NonNull NestedScrollView rootView,
      @NonNull DropDownMessageView dropdownMessage,
      @NonNull TextInputEditTextHintCase emailTextFieldEditText,
      @NonNull AppCompatImageView imageBrandHeader, @NonNull LoaderBinding loaderLayout,
      @NonNull TextInputEditTextHintCase passwordTextFieldEditText,
      @NonNull MaterialButton signinButton, @NonNull TextInputLayout textEmail,
      @NonNull TextInputLayout textFieldPasswordMatch,
      @NonNull AppCompatTextView textForgotPassword,
      @NonNull AppCompatTextView textTermsConditionsPolicy) {
    this.rootView = rootView;
    this.dropdownMessage = dropdownMessage;
    this.emailTextFieldEditText = emailTextFieldEditText;
    this.imageBrandHeader = imageBrandHeader;
    this.loaderLayout = loaderLayout;
    this.passwordTextFieldEditText = passwordTextFieldEditText;
    this.signinButton = signinButton;
    this.textEmail = textEmail;
    this.textFieldPasswordMatch = textFieldPasswordMatch;
    this.textForgotPassword = textForgotPassword;
    this.textTermsConditionsPolicy = textTermsConditionsPolicy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned and bound. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_sign_in_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInNativeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order below, so a layout missing both signin_button and text_email
    // reports signin_button.
    missingId: {
      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.email_text_field_edit_text;
      TextInputEditTextHintCase emailTextFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextFieldEditText == null) {
        break missingId;
      }

      id = R.id.image_gap_brand_header;
      AppCompatImageView imageBrandHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandHeader == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The loader view is found as a plain View and then wrapped, which is why this field is a
      // LoaderBinding rather than a view type.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.password_text_field_edit_text;
      TextInputEditTextHintCase passwordTextFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextFieldEditText == null) {
        break missingId;
      }

      id = R.id.signin_button;
      MaterialButton signinButton = ViewBindings.findChildViewById(rootView, id);
      if (signinButton == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextInputLayout textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_field_password_match;
      TextInputLayout textFieldPasswordMatch = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPasswordMatch == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      AppCompatTextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.text_terms_conditions_policy;
      AppCompatTextView textTermsConditionsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textTermsConditionsPolicy == null) {
        break missingId;
      }

      // Reached only after all ten lookups pass. The cast requires the layout's root to be a
      // NestedScrollView.
      return new FragmentSignInNativeBinding((NestedScrollView) rootView, dropdownMessage,
          emailTextFieldEditText, imageBrandHeader, binding_loaderLayout,
          passwordTextFieldEditText, signinButton, textEmail, textFieldPasswordMatch,
          textForgotPassword, textTermsConditionsPolicy);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
