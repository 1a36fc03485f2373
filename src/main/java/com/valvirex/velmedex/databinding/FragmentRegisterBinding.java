/*
 * Gives typed access to the views of the registration form: five input layouts with their edit
 * texts, an image, the legal-terms text, the register button, a text view and a nested
 * password-rules binding. inflate builds the tree from R.layout.fragment_register and passes the
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * missing. Only when all are present does it wrap the password-rules child and pass everything to
 * the private constructor. Every field of a returned instance is therefore non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout accountRegisterTextFieldEmail;

  @NonNull
  public final TextInputEditTextHintCase editTextEmail;

  @NonNull
  public final TextInputEditTextHintCase editTextFirstName;

  @NonNull
  public final TextInputEditTextHintCase editTextLastName;

  @NonNull
  public final TextInputEditTextHintCase editTextPassword;

  @NonNull
  public final TextInputEditTextHintCase editTextPhoneNumber;

  @NonNull
  public final AppCompatImageView imageFourBrands;

  /**
   * Holds a nested binding around the child with id view_password_rules, giving access to that
   * included layout's own views instead of a plain View.
   */
  @NonNull
  public final ViewPasswordRulesBinding passwordRules;

  @NonNull
  public final MaterialTextView legalTerms;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputLayout textFieldFirstName;

  @NonNull
  public final TextInputLayout textFieldLastName;

  @NonNull
  public final TextInputLayout textFieldPassword;

  @NonNull
  public final TextInputLayout textFieldPhoneNumber;

  @NonNull
  public final MaterialTextView textYoureOne;

  /**
   * The parameter order differs from the field order: legalTerms comes before registerButton, and
   * passwordRules comes last. Five parameters share type TextInputEditTextHintCase and four share
   * TextInputLayout, so swapping two of them in the call from bind would still compile but would
   * bind the wrong views. When adding a view, update the field, parameter, assignment, lookup and
   * call together.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout accountRegisterTextFieldEmail,
      @NonNull TextInputEditTextHintCase editTextEmail,
      @NonNull TextInputEditTextHintCase editTextFirstName,
      @NonNull TextInputEditTextHintCase editTextLastName,
      @NonNull TextInputEditTextHintCase editTextPassword,
      @NonNull TextInputEditTextHintCase editTextPhoneNumber,
      @NonNull AppCompatImageView imageFourBrands, @NonNull MaterialTextView legalTerms,
      @NonNull MaterialButton registerButton, @NonNull TextInputLayout textFieldFirstName,
      @NonNull TextInputLayout textFieldLastName, @NonNull TextInputLayout textFieldPassword,
      @NonNull TextInputLayout textFieldPhoneNumber, @NonNull MaterialTextView textYoureOne,
      @NonNull ViewPasswordRulesBinding passwordRules) {
    this.rootView = rootView;
    this.accountRegisterTextFieldEmail = accountRegisterTextFieldEmail;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPassword = editTextPassword;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.imageFourBrands = imageFourBrands;
    this.legalTerms = legalTerms;
    this.registerButton = registerButton;
    this.textFieldFirstName = textFieldFirstName;
    this.textFieldLastName = textFieldLastName;
    this.textFieldPassword = textFieldPassword;
    this.textFieldPhoneNumber = textFieldPhoneNumber;
    this.textYoureOne = textYoureOne;
    this.passwordRules= passwordRules;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree, since no parent supplies layout params; the caller attaches
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added by hand, so the parent only
    // contributes layout params during inflation. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_register_text_field_email;
      // The first lookup; if the email layout is absent, id still holds
      // R.id.account_register_text_field_email at the break, and none of the later lookups run.
      TextInputLayout accountRegisterTextFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountRegisterTextFieldEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      TextInputEditTextHintCase editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_first_name;
      TextInputEditTextHintCase editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_last_name;
      TextInputEditTextHintCase editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      // The edit text and its surrounding layout are separate lookups, so a layout that renames
      // only one of them still fails, naming that one id.
      id = R.id.edit_text_password;
      TextInputEditTextHintCase editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_phone_number;
      TextInputEditTextHintCase editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.image_four_brands;
      AppCompatImageView imageFourBrands = ViewBindings.findChildViewById(rootView, id);
      if (imageFourBrands == null) {
        break missingId;
      }

      id = R.id.legal_terms;
      MaterialTextView legalTerms = ViewBindings.findChildViewById(rootView, id);
      if (legalTerms == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.text_field_first_name;
      TextInputLayout textFieldFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldFirstName == null) {
        break missingId;
      }

      id = R.id.text_field_last_name;
      TextInputLayout textFieldLastName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLastName == null) {
        break missingId;
      }

      id = R.id.text_field_password;
      TextInputLayout textFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPassword == null) {
        break missingId;
      }

      id = R.id.text_field_phone_number;
      TextInputLayout textFieldPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_you_re_one;
      MaterialTextView textYoureOne = ViewBindings.findChildViewById(rootView, id);
      if (textYoureOne == null) {
        break missingId;
      }

      // The password-rules child is looked up last and found as a plain View; bind runs only on a
      // non-null view, because a null one has already broken out.
      id = R.id.view_password_rules;
      View passwordRulesView = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesView == null) {
        break missingId;
      }
      ViewPasswordRulesBinding passwordRules = ViewPasswordRulesBinding.bind(passwordRulesView);

      // The root must be a NestedScrollView or this cast throws ClassCastException, even though
      // all fifteen child lookups succeeded. The arguments follow the constructor's parameter
      // order, not the field order.
      return new FragmentRegisterBinding((NestedScrollView) rootView, accountRegisterTextFieldEmail,
          editTextEmail, editTextFirstName, editTextLastName, editTextPassword, editTextPhoneNumber,
          imageFourBrands, legalTerms, registerButton, textFieldFirstName, textFieldLastName,
          textFieldPassword, textFieldPhoneNumber, textYoureOne, passwordRules);
    }
    // Reached only through a break. The resource name of the last id assigned, such as the
    // package:id/edit_text_password form, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
