/*
 * Holds typed, final references to the views of the layout LayoutIds.fragmentLannoTra: two
 * buttons, a close icon, an email field with its wrapper and label, hint and error texts, and an
 * included toolbar. inflate builds the tree and calls bind. bind checks each child in a fixed
 * order, binds the included toolbar last, and either builds the instance or throws a
 * NullPointerException naming the first missing ID.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.wallet.barclays.app.presentation.common.custom.TextInputEditText;
import com.valvirex.wallet.barclays.app.presentation.common.custom.TextInputLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentLannoTraBinding implements ViewBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView emailLabel;

  /**
   * Typed as the app's own TextInputEditText from its custom package, as is emailInputLayout's
   * TextInputLayout. The lookup in bind returns whatever the layout declares under that ID, so the
   * XML must use these exact classes.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  /**
   * A nested binding for the included toolbar layout, not the toolbar view itself; its views are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarBarclaysBinding toolbar;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   * Arguments are matched by position, so the order here must stay in step with the call in bind.
   */
  private FragmentLannoTraBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatImageView closeIcon, @NonNull TextInputEditText emailInput,
      @NonNull TextView emailLabel, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView hintText, @NonNull TextView errorText,
      @NonNull ToolbarBarclaysBinding toolbar) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.emailInputLayout = emailInputLayout;
    this.hintText = hintText;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLannoTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLannoTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. The view is added below only when attachToParent
    // is true, and parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.fragmentLannoTra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLannoTraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw below, and the id reassigned before it names the
    // missing view. For example, with every earlier view present but no error text, the message
    // names ViewIds.errorText.
    missingId: {
      id = ViewIds.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = ViewIds.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Unlike the other views, this result is kept as a plain View, because only the included
      // layout's own binding class knows its inner structure.
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing toolbar reports this layout's ID rather than
      // failing inside the nested bind. Any exception from that bind escapes as it is.
      ToolbarBarclaysBinding binding_toolbar = ToolbarBarclaysBinding.bind(toolbar);

      // The cast requires rootView to be a ConstraintLayout, or a ClassCastException is thrown
      // even though every lookup succeeded.
      return new FragmentLannoTraBinding((ConstraintLayout) rootView, submitButton, cancelButton,
          closeIcon, emailInput, emailLabel, emailInputLayout, hintText, errorText, binding_toolbar);
    }
    // getResourceName gives the package:type/entry form, and it throws Resources.NotFoundException
    // if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
