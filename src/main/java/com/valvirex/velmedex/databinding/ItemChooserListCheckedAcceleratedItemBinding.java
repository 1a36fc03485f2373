/*
 * Binds a checked chooser-list row to typed references for its edit-address text, description,
 * header, footer, radio button and default label. Inflation always ends in bind, which resolves
 * the six children in a fixed order. bind either builds the holder or throws naming the first
 * absent id, and the holder keeps only these final references.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemChooserListCheckedAcceleratedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonEditAddress;

  @NonNull
  public final TextView checkedListDescription;

  @NonNull
  public final TextView checkedListHeader;

  @NonNull
  public final TextView footer;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView defaultTextView;

  private ItemChooserListCheckedAcceleratedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEditAddress, @NonNull TextView checkedListDescription,
      @NonNull TextView checkedListHeader, @NonNull TextView footer,
      @NonNull RadioButton radioButton, @NonNull TextView defaultTextView) {
    this.rootView = rootView;
    // Assignment order differs from parameter order, but each field is final and set once here, so
    // the order has no effect.
    this.defaultTextView = defaultTextView;
    this.buttonEditAddress = buttonEditAddress;
    this.checkedListDescription = checkedListDescription;
    this.checkedListHeader = checkedListHeader;
    this.footer = footer;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooserListCheckedAcceleratedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserListCheckedAcceleratedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chooser_list_checked_accelerated_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserListCheckedAcceleratedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.button_edit_address;
      TextView buttonEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditAddress == null) {
        break missingId;
      }

      id = R.id.checked_list_description;
      TextView checkedListDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkedListDescription == null) {
        break missingId;
      }

      id = R.id.checked_list_header;
      TextView checkedListHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkedListHeader == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.radio_button;
      // findChildViewById is generic, so a view of another class at radio_button makes this
      // assignment throw ClassCastException instead of reaching the null check.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.default_text_view;
      TextView defaultTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextView == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a root of the wrong type
      // surfaces as ClassCastException only when the layout is otherwise complete.
      return new ItemChooserListCheckedAcceleratedItemBinding((ConstraintLayout) rootView,
          buttonEditAddress, checkedListDescription, checkedListHeader, footer, radioButton, defaultTextView);
    }
    // Reached only by a break. getResourceName turns the int id into 'package:id/name'. For
    // example, a missing footer yields 'Missing required view with ID: <package>:id/footer', and
    // radio_button and default_text_view are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
