/*
 * Binds the zip-code entry layout: a button, a text input and its layout wrapper, a toolbar, and
 * two plain views. inflate creates fragment_enter_zip_code and forwards its root to bind. bind
 * resolves the six children in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id not found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.TextInputEditText;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEnterZipCodeBinding implements ViewBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button enterZipCodeButton;

/**
 * Field names differ from the layout ids: this field is found by edit_text_enter_zip_code, the
 * button by button_enter_zip_code and the wrapper by text_input_layout_enter_zip_code.
 */
@NonNull
public final TextInputEditText zipCodeInput;

@NonNull
public final TextInputLayout zipCodeInputLayout;

@NonNull
public final GapToolbar toolbar;

@NonNull
public final View viewSeparator;

@NonNull
public final View zipcodeView;

private FragmentEnterZipCodeBinding(@NonNull ConstraintLayout rootView,
    @NonNull Button enterZipCodeButton, @NonNull TextInputEditText zipCodeInput,
    @NonNull TextInputLayout zipCodeInputLayout, @NonNull GapToolbar toolbar,
    @NonNull View viewSeparator, @NonNull View zipcodeView) {
  this.rootView = rootView;
  this.enterZipCodeButton = enterZipCodeButton;
  this.zipCodeInput = zipCodeInput;
  this.zipCodeInputLayout = zipCodeInputLayout;
  this.toolbar = toolbar;
  this.viewSeparator = viewSeparator;
  this.zipcodeView = zipcodeView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentEnterZipCodeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentEnterZipCodeBinding inflate(@NonNull LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Inflated detached; when attachToParent is true the root is added afterwards, which requires a
  // non-null parent.
  View root = inflater.inflate(R.layout.fragment_enter_zip_code, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentEnterZipCodeBinding bind(@NonNull View rootView) {
  int id;
  // Lookups run in the order below, and the first null breaks out with id still naming that view.
  // For example, if view_separator is missing, the four earlier lookups succeed, zipcode_view is
  // never searched, and the message names view_separator.
  missingId: {
    id = R.id.button_enter_zip_code;
    Button enterZipCodeButton = ViewBindings.findChildViewById(rootView, id);
    if (enterZipCodeButton == null) {
      break missingId;
    }

    id = R.id.edit_text_enter_zip_code;
    TextInputEditText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
    if (zipCodeInput == null) {
      break missingId;
    }

    id = R.id.text_input_layout_enter_zip_code;
    TextInputLayout zipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (zipCodeInputLayout == null) {
      break missingId;
    }

    // The id comes from another package's R class. The found view must be a GapToolbar, or the
    // assignment fails with ClassCastException.
    id = com.paypal.pyplcheckout.R.id.toolbar;
    GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.view_separator;
    View viewSeparator = ViewBindings.findChildViewById(rootView, id);
    if (viewSeparator == null) {
      break missingId;
    }

    id = R.id.zipcode_view;
    View zipcodeView = ViewBindings.findChildViewById(rootView, id);
    if (zipcodeView == null) {
      break missingId;
    }

    // Casting the root throws ClassCastException when it is not a ConstraintLayout.
    return new FragmentEnterZipCodeBinding((ConstraintLayout) rootView, enterZipCodeButton,
        zipCodeInput, zipCodeInputLayout, toolbar, viewSeparator, zipcodeView);
  }
  // Converts the failing id to its full resource name for the exception text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
