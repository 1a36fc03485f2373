/*
 * Gives typed access to the views of the recover-password screen so callers don't have to look
 * each one up themselves. Either inflate method builds the tree from
 * R.layout.fragment_recover_password and passes the root to bind. bind finds each required child
 * by id, wraps the loader child in its own LoaderBinding, and hands everything to the private
 * constructor, which stores it in final fields. An instance exists only when every lookup
 * succeeded, so every field of a returned binding is non-null. A layout lacking any of these ids
 * makes bind throw instead.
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
import com.valvirex.common.ui.view.TextInputEditText;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonRecoverPassword;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final TextInputEditText emailEditText;

  /**
   * Holds a nested binding built from the child with id loader_layout, so callers reach the
   * loader's own views through it rather than through a plain View.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextInputLayout textFieldEmail;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final GapToolbar toolbar;

  /**
   * Private, so instances come only from bind after each argument has been found; the constructor
   * just stores the references and checks nothing.
   */
  private FragmentRecoverPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonRecoverPassword, @NonNull DropDownMessageView dropdownMessage,
      @NonNull TextInputEditText emailEditText, @NonNull LoaderBinding loaderLayout,
      @NonNull TextView textDesc, @NonNull TextInputLayout textFieldEmail,
      @NonNull TextView textTitle, @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.buttonRecoverPassword = buttonRecoverPassword;
    this.dropdownMessage = dropdownMessage;
    this.emailEditText = emailEditText;
    this.loaderLayout = loaderLayout;
    this.textDesc = textDesc;
    this.textFieldEmail = textFieldEmail;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is always
    // done by hand afterwards. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_recover_password;
      // Each lookup sets id before searching so that a failed search breaks out with that id still
      // in place. For example, if button_recover_password is found but dropdown_message is not, id
      // holds R.id.dropdown_message at the break and the remaining lookups never run.
      MaterialButton buttonRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverPassword == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.email_text_field_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Wrapping happens only after loader_layout was found, so a missing loader is reported by
      // the missing-id path below rather than reaching LoaderBinding.bind with null.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_field_email;
      TextInputLayout textFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (textFieldEmail == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is taken from a different R class, so the toolbar is
      // matched against that class's value for toolbar.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; a root of another type
      // fails here with ClassCastException even after every child was found.
      return new FragmentRecoverPasswordBinding((ConstraintLayout) rootView, buttonRecoverPassword,
          dropdownMessage, emailEditText, binding_loaderLayout, textDesc, textFieldEmail, textTitle,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
