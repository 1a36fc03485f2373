/*
 * Gives typed access to the views of the gift message bottom sheet: a message text field and its
 * layout, save and remove buttons, a description, a divider, a header and a loader reached through
 * its own LoaderBinding. inflate creates the layout and hands its root to bind, which checks that
 * each required child is present, casts it and builds the binding through the private constructor.
 * The root is exposed twice, by getRoot and by the layout field, and both hold the same
 * ConstraintLayout object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.common.ui.view.TextInputEditText;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetGiftMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root once and passes it to both constructor
   * parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextInputLayout textFieldLayout;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LoaderBinding loaderBinding;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText messageText;

  @NonNull
  public final BottomSheetDialogFragmentHeader header;

  private BottomSheetGiftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView descriptionText,
      @NonNull TextInputLayout textFieldLayout, @NonNull View titleDivider,
      @NonNull LoaderBinding loaderBinding, @NonNull Button removeButton,
      @NonNull Button saveButton, @NonNull TextInputEditText messageText,
      @NonNull BottomSheetDialogFragmentHeader header) {
    this.rootView = rootView;
    this.layout = layout;
    this.descriptionText = descriptionText;
    this.textFieldLayout = textFieldLayout;
    this.titleDivider = titleDivider;
    this.loaderBinding = loaderBinding;
    this.removeButton = removeButton;
    this.saveButton = saveButton;
    this.messageText = messageText;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the new root, not parent, and bind never receives the
    // parent. Attaching is done separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGiftMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child is present.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.gift_message_description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.gift_message_text_field_layout;
      TextInputLayout textFieldLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textFieldLayout == null) {
        break missingId;
      }

      id = R.id.gift_message_title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // LoaderBinding is built from the found loader_layout view, so its fields refer to views
      // inside that view.
      LoaderBinding loaderBinding = LoaderBinding.bind(loaderLayout);

      id = R.id.remove_gift_message_button;
      Button removeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.save_gift_message_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.text_gift_message;
      // The cast targets the TextInputEditText imported from com.valvirex.common.ui.view, so the
      // layout must use that class for this lookup to pass.
      TextInputEditText messageText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader header = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new BottomSheetGiftMessageBinding((ConstraintLayout) rootView, layout, descriptionText,
          textFieldLayout, titleDivider, loaderBinding, removeButton, saveButton, messageText,
          header);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry form for the message, for example a name ending in
    // id/save_gift_message_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
