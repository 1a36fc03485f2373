/*
 * Supplies typed references to the fragment_dialog_rationale_permissions layout under a
 * ConstraintLayout root: a header view, a title and a message as MaterialTextView, positive and
 * negative MaterialButtons, and a divider. inflate and inflateAndAttach inflate the layout and
 * hand the root to bind. bind fetches the six children one at a time, in the same order as the
 * fields. The constructor is private, so every instance comes from bind with all fields non-null.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import res.LayoutId;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogRationalePermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View divider;

  private FragmentDialogRationalePermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View header, @NonNull MaterialTextView messageText,
      @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
      @NonNull MaterialTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.header = header;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRationalePermissionsBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added to parent
    // afterwards, so both paths give bind the same view.
    View root = inflater.inflate(LayoutId.fragment_dialog_rationale_permissions, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; here a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRationalePermissionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup writes id first, so a break out of this block carries the missing child's id to
    // the error below.
    missingId: {
      id = ViewId.header;
      // header is kept as a plain View, so any view class with this id is accepted; the typed
      // lookups that follow throw ClassCastException on a view of another class.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = ViewId.title;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The divider field is filled from the rationaleDivider id.
      id = ViewId.rationaleDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FragmentDialogRationalePermissionsBinding((ConstraintLayout) rootView, header,
          messageText, positiveButton, negativeButton, titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDialogRationalePermissionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRationalePermissionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
