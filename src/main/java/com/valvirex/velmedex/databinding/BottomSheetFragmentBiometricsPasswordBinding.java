/*
 * Holds typed references to the views of a bottom sheet layout with a password input, a
 * description and a toolbar, plus a nested binding for the loader child. inflate hands the new
 * tree to bind, which checks the children in a fixed order and throws for the first one missing.
 * Any instance therefore has every field set.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetFragmentBiometricsPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbarAnchor;

  @NonNull
  public final TextInputEditTextHintCase editTextPasswordInput;

  /**
   * A nested binding wrapping the child found under loader_layout, not a raw view.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final View viewHandler;

  /**
   * Private; only bind calls it, and only after all seven children have been found and the loader
   * wrapped.
   */
  private BottomSheetFragmentBiometricsPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorSnackbarAnchor,
      @NonNull TextInputEditTextHintCase editTextPasswordInput, @NonNull LoaderBinding loader,
      @NonNull TextView textDescription, @NonNull TextInputLayout textInputPassword,
      @NonNull GapToolbar toolbar, @NonNull View viewHandler) {
    this.rootView = rootView;
    this.coordinatorSnackbarAnchor = coordinatorSnackbarAnchor;
    this.editTextPasswordInput = editTextPasswordInput;
    this.loader = loader;
    this.textDescription = textDescription;
    this.textInputPassword = textInputPassword;
    this.toolbar = toolbar;
    this.viewHandler = viewHandler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentBiometricsPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentBiometricsPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's root even when a
    // parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_biometrics_password, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentBiometricsPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinator_snackbar_anchor;
      CoordinatorLayout coordinatorSnackbarAnchor = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbarAnchor == null) {
        break missingId;
      }

      id = R.id.edit_text_password_input;
      TextInputEditTextHintCase editTextPasswordInput = (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
      if (editTextPasswordInput == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Reached only when the loader child exists, so LoaderBinding.bind always gets a non-null
      // view.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.text_description;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      // This ID comes from another R class; the toolbar in this layout must use that resource ID.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_handler;
      View viewHandler = ViewBindings.findChildViewById(rootView, id);
      if (viewHandler == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after every lookup has succeeded.
      return new BottomSheetFragmentBiometricsPasswordBinding((ConstraintLayout) rootView,
          coordinatorSnackbarAnchor, editTextPasswordInput, binding_loader, textDescription,
          textInputPassword, toolbar, viewHandler);
    }
    // Example: with every view present except view_handler, id holds R.id.view_handler here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
