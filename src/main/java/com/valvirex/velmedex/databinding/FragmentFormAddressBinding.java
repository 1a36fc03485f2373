/*
 * Binds the address form layout: inflate turns the layout resource into views, and bind resolves
 * 21 required descendants by id into typed public fields alongside the ConstraintLayout root.
 * Lookups run in a fixed order inside a labelled block. The first lookup that returns null breaks
 * out to code that converts the recorded id into its resource name and throws, so a partially
 * filled binding is never returned. Each field is final and set once in the private constructor,
 * so one instance describes exactly one inflated view tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.MaterialAutoCompleteTextView;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFormAddressBinding implements ViewBinding {
  /**
   * The view returned by getRoot(); it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text fields come in pairs: an edit text and the TextInputLayout around it, each found by its
   * own id. The pairs cover city, day phone, email, first and last name, both address lines, state
   * and zip code.
   */
  @NonNull
  public final TextInputEditTextHintCase cityInputEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final TextInputEditTextHintCase dayPhoneInputEditText;

  @NonNull
  public final TextInputLayout dayPhoneInputLayout;

  @NonNull
  public final TextInputEditTextHintCase emailInputEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditTextHintCase firstNameInputEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditTextHintCase lastNameInputEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView line1InputEditText;

  @NonNull
  public final TextInputLayout line1InputLayout;

  @NonNull
  public final TextInputEditTextHintCase line2InputEditText;

  @NonNull
  public final TextInputLayout line2InputLayout;

  @NonNull
  public final TextInputEditTextHintCase stateInputEditText;

  @NonNull
  public final TextInputLayout stateInputLayout;

  @NonNull
  public final TextInputEditTextHintCase zipCodeInputEditText;

  @NonNull
  public final TextInputLayout zipCodeInputLayout;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View scrollUnblocker;

  @NonNull
  public final View stateButton;

  @NonNull
  public final ConstraintLayout stateContainerLayout;

  private FragmentFormAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextHintCase cityInputEditText,
      @NonNull TextInputLayout cityInputLayout,
      @NonNull TextInputEditTextHintCase dayPhoneInputEditText,
      @NonNull TextInputLayout dayPhoneInputLayout,
      @NonNull TextInputEditTextHintCase emailInputEditText,
      @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditTextHintCase firstNameInputEditText,
      @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputEditTextHintCase lastNameInputEditText,
      @NonNull TextInputLayout lastNameInputLayout,
      @NonNull MaterialAutoCompleteTextView line1InputEditText,
      @NonNull TextInputLayout line1InputLayout,
      @NonNull TextInputEditTextHintCase line2InputEditText,
      @NonNull TextInputLayout line2InputLayout,
      @NonNull TextInputEditTextHintCase stateInputEditText,
      @NonNull TextInputLayout stateInputLayout,
      @NonNull TextInputEditTextHintCase zipCodeInputEditText,
      @NonNull TextInputLayout zipCodeInputLayout, @NonNull View scrollUnblocker,
      @NonNull View stateButton, @NonNull ConstraintLayout stateContainerLayout) {
    this.rootView = rootView;
    this.cityInputEditText = cityInputEditText;
    this.cityInputLayout = cityInputLayout;
    this.dayPhoneInputEditText = dayPhoneInputEditText;
    this.dayPhoneInputLayout = dayPhoneInputLayout;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameInputEditText = firstNameInputEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameInputEditText = lastNameInputEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.line1InputEditText = line1InputEditText;
    this.line1InputLayout = line1InputLayout;
    this.line2InputEditText = line2InputEditText;
    this.line2InputLayout = line2InputLayout;
    this.stateInputEditText = stateInputEditText;
    this.stateInputLayout = stateInputLayout;
    this.zipCodeInputEditText = zipCodeInputEditText;
    this.zipCodeInputLayout = zipCodeInputLayout;
    this.scrollUnblocker = scrollUnblocker;
    this.stateButton = stateButton;
    this.stateContainerLayout = stateContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout attributes on the layout's root
   * element are not applied as layout params.
   */
  @NonNull
  public static FragmentFormAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // left false here and done by addView below, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_form_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when a lookup fails the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFormAddressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this block to the throw below it; the only normal way out
    // is the return at its end.
    missingId: {
      id = R.id.form_address_city_input_edit_text;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id. The cast to the declared type happens on
      // assignment, so a view of another class throws ClassCastException instead.
      TextInputEditTextHintCase cityInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityInputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_city_input_layout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.form_address_day_phone_input_edit_text;
      TextInputEditTextHintCase dayPhoneInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (dayPhoneInputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_day_phone_input_layout;
      TextInputLayout dayPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.form_address_email_input_edit_text;
      TextInputEditTextHintCase emailInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.form_address_first_name_input_edit_text;
      TextInputEditTextHintCase firstNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_first_name_input_layout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.form_address_last_name_input_edit_text;
      TextInputEditTextHintCase lastNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_last_name_input_layout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.form_address_line_1_input_edit_text;
      MaterialAutoCompleteTextView line1InputEditText = ViewBindings.findChildViewById(rootView, id);
      if (line1InputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_line_1_input_layout;
      TextInputLayout line1InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (line1InputLayout == null) {
        break missingId;
      }

      id = R.id.form_address_line_2_input_edit_text;
      TextInputEditTextHintCase line2InputEditText = ViewBindings.findChildViewById(rootView, id);
      if (line2InputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_line_2_input_layout;
      TextInputLayout line2InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (line2InputLayout == null) {
        break missingId;
      }

      id = R.id.form_address_state_input_edit_text;
      TextInputEditTextHintCase stateInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateInputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_state_input_layout;
      TextInputLayout stateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInputLayout == null) {
        break missingId;
      }

      id = R.id.form_address_zip_code_input_edit_text;
      TextInputEditTextHintCase zipCodeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputEditText == null) {
        break missingId;
      }

      id = R.id.form_address_zip_code_input_layout;
      TextInputLayout zipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.scroll_unblocker;
      View scrollUnblocker = ViewBindings.findChildViewById(rootView, id);
      if (scrollUnblocker == null) {
        break missingId;
      }

      id = R.id.state_button;
      View stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      // This nested ConstraintLayout is a separate container from the root. It is the last lookup,
      // so its absence is reported only if all 20 earlier views were found.
      id = R.id.state_container_layout;
      ConstraintLayout stateContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateContainerLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all 21 lookups. A root of another
      // type fails with ClassCastException even when every child is present.
      return new FragmentFormAddressBinding((ConstraintLayout) rootView, cityInputEditText,
          cityInputLayout, dayPhoneInputEditText, dayPhoneInputLayout, emailInputEditText,
          emailInputLayout, firstNameInputEditText, firstNameInputLayout, lastNameInputEditText,
          lastNameInputLayout, line1InputEditText, line1InputLayout, line2InputEditText,
          line2InputLayout, stateInputEditText, stateInputLayout, zipCodeInputEditText,
          zipCodeInputLayout, scrollUnblocker, stateButton, stateContainerLayout);
    }
    // Reached only through break, with id still holding the lookup that failed. For example, if
    // the state button is absent while everything before it exists, id equals R.id.state_button
    // and getResourceName yields a package:id/state_button name. The message becomes "Missing
    // required view with ID: " followed by that name. If several views are missing, only the first
    // in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
