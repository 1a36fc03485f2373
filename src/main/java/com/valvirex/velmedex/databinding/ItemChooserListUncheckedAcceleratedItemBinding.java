/*
 * Binds an unchecked chooser-list row to typed references for its edit-address text, radio button,
 * description, footer, header and default label. Both inflate overloads build the view tree and
 * pass it to bind, which resolves the six children in a fixed order. bind either builds the holder
 * or throws naming the first absent id, and the holder carries only these final references and the
 * root ConstraintLayout.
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

public final class ItemChooserListUncheckedAcceleratedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonEditAddress;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView uncheckedListDescription;

  @NonNull
  public final TextView uncheckedListFooter;

  @NonNull
  public final TextView uncheckedListHeader;

  @NonNull
  public final TextView defaultTextView;

  private ItemChooserListUncheckedAcceleratedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEditAddress, @NonNull RadioButton radioButton,
      @NonNull TextView uncheckedListDescription, @NonNull TextView uncheckedListFooter,
      @NonNull TextView uncheckedListHeader, @NonNull TextView defaultTextView) {
    this.rootView = rootView;
    // Assigned out of parameter order, but each final field is set once here, so the order has no
    // effect.
    this.defaultTextView = defaultTextView;
    this.buttonEditAddress = buttonEditAddress;
    this.radioButton = radioButton;
    this.uncheckedListDescription = uncheckedListDescription;
    this.uncheckedListFooter = uncheckedListFooter;
    this.uncheckedListHeader = uncheckedListHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooserListUncheckedAcceleratedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent layout params apply and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserListUncheckedAcceleratedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes layout params; the addView call
    // below is the sole attach step.
    View root = inflater.inflate(R.layout.item_chooser_list_unchecked_accelerated_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserListUncheckedAcceleratedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.button_edit_address;
      TextView buttonEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditAddress == null) {
        break missingId;
      }

      id = R.id.radio_button;
      // A view of another class at radio_button makes this generic lookup throw ClassCastException
      // on assignment instead of returning null.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.unchecked_list_description;
      TextView uncheckedListDescription = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedListDescription == null) {
        break missingId;
      }

      id = R.id.unchecked_list_footer;
      TextView uncheckedListFooter = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedListFooter == null) {
        break missingId;
      }

      id = R.id.unchecked_list_header;
      TextView uncheckedListHeader = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedListHeader == null) {
        break missingId;
      }

      id = R.id.default_text_view;
      TextView defaultTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five of them are TextViews, so a
      // swap would compile yet bind the wrong view.
      return new ItemChooserListUncheckedAcceleratedItemBinding((ConstraintLayout) rootView,
          buttonEditAddress, radioButton, uncheckedListDescription, uncheckedListFooter,
          uncheckedListHeader, defaultTextView);
    }
    // Reached only by a break. Example: if three views are found but unchecked_list_footer is
    // absent, id stays at its id and the message ends in '<package>:id/unchecked_list_footer'; the
    // header and default label are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
