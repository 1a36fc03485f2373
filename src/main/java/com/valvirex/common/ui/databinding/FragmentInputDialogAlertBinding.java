/*
 * Binds the fragment_input_dialog_alert layout under a ConstraintLayout root: a title, a message
 * and a helper MaterialTextView, a text input field inside its input layout, and positive and
 * negative MaterialButtons. inflate and inflateAndAttach inflate the layout and pass its root to
 * bind. bind looks up the seven children in order and either returns a complete binding or throws
 * NullPointerException naming the first missing resource.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.TextInputEditText;
import com.valvirex.common.ui.view.TextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import res.LayoutId;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInputDialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialTextView helperText;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private FragmentInputDialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull TextInputEditText inputText,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView messageText,
      @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
      @NonNull MaterialTextView helperText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDialogAlertBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view; the optional addView
    // below then attaches it.
    View root = inflater.inflate(LayoutId.fragment_input_dialog_alert, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDialogAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup records its id first, so breaking out on a null result leaves id pointing at the
    // missing child.
    missingId: {
      id = ViewId.inputTitle;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewId.inputEditText;
      // These casts target the com.valvirex.common.ui.view classes, not the Material ones with the same
      // simple names. The layout must declare those project classes or bind throws
      // ClassCastException.
      TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewId.inputLayout;
      // inputLayout is looked up after inputText, so if both are absent the error names the edit
      // text's id.
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewId.message;
      MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewId.positiveButton;
      MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewId.negativeButton;
      MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // helperText is filled from the title id, while the titleText field comes from inputTitle.
      id = ViewId.title;
      MaterialTextView helperText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // All seven children were found; the root cast fails with ClassCastException if the top
      // element is not a ConstraintLayout.
      return new FragmentInputDialogAlertBinding((ConstraintLayout) rootView, titleText, inputText,
          inputLayout, messageText, positiveButton, negativeButton, helperText);
    }
    // Resources.getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentInputDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-derived layout params are set on the root.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDialogAlertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
