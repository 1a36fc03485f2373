/*
 * Binds a checked chooser-list row to typed references for its bottom separator, description,
 * header, footer and radio button. inflate builds the view tree and passes it to bind. bind
 * resolves the five children in a fixed order and either builds the holder or throws naming the
 * first absent id.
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

public final class ItemChooserListCheckedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at bottom_separator passes the lookup.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView checkedListDescription;

  @NonNull
  public final TextView checkedListHeader;

  @NonNull
  public final TextView footer;

  @NonNull
  public final RadioButton radioButton;

  private ItemChooserListCheckedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull TextView checkedListDescription,
      @NonNull TextView checkedListHeader, @NonNull TextView footer,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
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
  public static ItemChooserListCheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserListCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.item_chooser_list_checked_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserListCheckedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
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
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a non-ConstraintLayout root fails with
      // ClassCastException only once all five children are found.
      return new ItemChooserListCheckedItemBinding((ConstraintLayout) rootView, bottomSeparator,
          checkedListDescription, checkedListHeader, footer, radioButton);
    }
    // Reached only by a break. Example: if the separator and description are found but
    // checked_list_header is absent, the message ends in '<package>:id/checked_list_header', and
    // footer and radio_button are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
