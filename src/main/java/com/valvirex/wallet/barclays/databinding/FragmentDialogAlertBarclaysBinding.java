/*
 * Gives typed, final access to the six views of the layout LayoutIds.fragmentDialogAlertBarclays:
 * two dividers, a message, a title and two buttons. inflate builds the tree and calls bind. bind
 * looks up each child in a fixed order and passes the full set to the private constructor, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentDialogAlertBarclaysBinding implements ViewBinding {
  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  private final ConstraintLayout rootLayout;

  private FragmentDialogAlertBarclaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull TextView messageText,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull TextView dialogTitleText) {
    this.rootLayout = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.dialogTitleText = dialogTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, which is the tree to add to a dialog or window.
    return rootLayout;
  }

  @NonNull
  public static FragmentDialogAlertBarclaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAlertBarclaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the view is attached below only on
    // request. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.fragmentDialogAlertBarclays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAlertBarclaysBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // There are no included layouts here, so every failed lookup exits with break. Since id is set
    // just before each lookup, the message names the first view missing in this order, such as
    // ViewIds.messageText when both dividers exist but the message does not.
    missingId: {
      id = ViewIds.dialogTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.dialogBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The positive button is found under ViewIds.primaryAction, not an ID named after the field.
      // Renaming either the layout ID or this constant means changing this lookup.
      id = ViewIds.primaryAction;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.dialogTitle;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws a
      // ClassCastException here even after every lookup has succeeded.
      return new FragmentDialogAlertBarclaysBinding((ConstraintLayout) rootView, topDivider,
          bottomDivider, messageText, negativeButton, positiveButton, dialogTitleText);
    }
    // getResourceName gives the package:type/entry form, and it throws Resources.NotFoundException
    // if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
