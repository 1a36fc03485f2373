/*
 * Binds the views of the confirm-address dialog layout to typed fields so callers can use them
 * without their own lookups. Callers get an instance through inflate, inflateInto or bind. The
 * first two inflate R.layout.dialog_fragment_confirm_address and pass the result to bind. bind
 * finds each required child by id, stops at the first one that is missing and throws, and
 * otherwise builds the binding. The views form two matching groups, one for the entered address
 * and one for the suggested address, each with section, line and city-and-state texts, a check
 * image and a row layout, plus a title, separators and a use-selected button.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.ItemGeneralListSeparator;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond view references set once in the constructor; every public field is final
 * and is read directly by callers.
 */
public final class DialogFragmentConfirmAddressBinding implements ViewBinding {
  /**
   * The root of the inflated tree, exposed only through getRoot; bind casts the view it receives
   * to ConstraintLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ItemGeneralListSeparator buttonsSeparator;

  @NonNull
  public final ItemGeneralListSeparator descriptionSeparator;

  @NonNull
  public final TextView enteredAddressLine1;

  @NonNull
  public final TextView enteredAddressSection;

  @NonNull
  public final ImageView enteredCheck;

  @NonNull
  public final TextView enteredCityAndState;

  /**
   * Only the entered group has an edit control; the suggested group has no counterpart field.
   */
  @NonNull
  public final MaterialTextView enteredEditButton;

  /**
   * enteredRow and suggestedRow are ConstraintLayouts found inside the root, distinct from
   * rootLayout itself.
   */
  @NonNull
  public final ConstraintLayout enteredRow;

  @NonNull
  public final TextView suggestedAddressLine1;

  @NonNull
  public final TextView suggestedAddressSection;

  @NonNull
  public final ImageView suggestedCheck;

  @NonNull
  public final TextView suggestedCityAndState;

  @NonNull
  public final ConstraintLayout suggestedRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useSelectedButton;

  private DialogFragmentConfirmAddressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ItemGeneralListSeparator buttonsSeparator,
      @NonNull ItemGeneralListSeparator descriptionSeparator,
      @NonNull TextView enteredAddressLine1, @NonNull TextView enteredAddressSection,
      @NonNull ImageView enteredCheck, @NonNull TextView enteredCityAndState,
      @NonNull MaterialTextView enteredEditButton, @NonNull ConstraintLayout enteredRow,
      @NonNull TextView suggestedAddressLine1, @NonNull TextView suggestedAddressSection,
      @NonNull ImageView suggestedCheck, @NonNull TextView suggestedCityAndState,
      @NonNull ConstraintLayout suggestedRow, @NonNull TextView title,
      @NonNull TextView useSelectedButton) {
    this.rootLayout = rootLayout;
    this.buttonsSeparator = buttonsSeparator;
    this.descriptionSeparator = descriptionSeparator;
    this.enteredAddressLine1 = enteredAddressLine1;
    this.enteredAddressSection = enteredAddressSection;
    this.enteredCheck = enteredCheck;
    this.enteredCityAndState = enteredCityAndState;
    this.enteredEditButton = enteredEditButton;
    this.enteredRow = enteredRow;
    this.suggestedAddressLine1 = suggestedAddressLine1;
    this.suggestedAddressSection = suggestedAddressSection;
    this.suggestedCheck = suggestedCheck;
    this.suggestedCityAndState = suggestedCityAndState;
    this.suggestedRow = suggestedRow;
    this.title = title;
    this.useSelectedButton = useSelectedButton;
  }

  /**
   * Returns the same root instance on every call, the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params and the
   * view is returned unattached for the caller to place.
   */
  @NonNull
  public static DialogFragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * intoParent may be null only when attachToParent is false; with true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static DialogFragmentConfirmAddressBinding inflateInto(@NonNull LayoutInflater inflater,
      ViewGroup intoParent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but attach
    // is always false here; the optional addView below does the attaching.
    View resource = inflater.inflate(R.layout.dialog_fragment_confirm_address, intoParent, false);
    if (attachToParent) {
      intoParent.addView(resource);
    }
    // bind runs whether or not the view was attached, so a missing id still throws after the view
    // has already been added to intoParent.
    return bind(resource);
  }

  /**
   * Works on any already inflated tree that carries this layout's ids. Lookups run in field order
   * and the first null ends them, so only one missing id is reported even when several are absent.
   */
  @NonNull
  public static DialogFragmentConfirmAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw with
    // id still set to the lookup that failed; if entered_row is absent, the seven lookups before
    // it succeed, id becomes R.id.entered_row, and the exception names that id.
    missingId: {
      id = R.id.buttons_separator;
      // findChildViewById searches the descendants of rootView, so the root's own id never
      // satisfies a lookup.
      ItemGeneralListSeparator buttonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSeparator == null) {
        break missingId;
      }

      id = R.id.description_separator;
      ItemGeneralListSeparator descriptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSeparator == null) {
        break missingId;
      }

      id = R.id.entered_address_line_1;
      TextView enteredAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (enteredAddressLine1 == null) {
        break missingId;
      }

      id = R.id.entered_address_section;
      TextView enteredAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (enteredAddressSection == null) {
        break missingId;
      }

      id = R.id.entered_check;
      ImageView enteredCheck = ViewBindings.findChildViewById(rootView, id);
      if (enteredCheck == null) {
        break missingId;
      }

      id = R.id.entered_city_and_state;
      TextView enteredCityAndState = ViewBindings.findChildViewById(rootView, id);
      if (enteredCityAndState == null) {
        break missingId;
      }

      id = R.id.entered_edit_button;
      MaterialTextView enteredEditButton = ViewBindings.findChildViewById(rootView, id);
      if (enteredEditButton == null) {
        break missingId;
      }

      id = R.id.entered_row;
      ConstraintLayout enteredRow = ViewBindings.findChildViewById(rootView, id);
      if (enteredRow == null) {
        break missingId;
      }

      id = R.id.suggested_address_line_1;
      TextView suggestedAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAddressLine1 == null) {
        break missingId;
      }

      id = R.id.suggested_address_section;
      TextView suggestedAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAddressSection == null) {
        break missingId;
      }

      id = R.id.suggested_check;
      ImageView suggestedCheck = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCheck == null) {
        break missingId;
      }

      id = R.id.suggested_city_and_state;
      TextView suggestedCityAndState = ViewBindings.findChildViewById(rootView, id);
      if (suggestedCityAndState == null) {
        break missingId;
      }

      id = R.id.suggested_row;
      ConstraintLayout suggestedRow = ViewBindings.findChildViewById(rootView, id);
      if (suggestedRow == null) {
        break missingId;
      }

      // This id constant comes from a different R class than the other lookups; it must still
      // equal the id the layout gives its title view.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_selected_button;
      TextView useSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (useSelectedButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogFragmentConfirmAddressBinding((ConstraintLayout) rootView, buttonsSeparator,
          descriptionSeparator, enteredAddressLine1, enteredAddressSection, enteredCheck,
          enteredCityAndState, enteredEditButton, enteredRow, suggestedAddressLine1,
          suggestedAddressSection, suggestedCheck, suggestedCityAndState, suggestedRow, title,
          useSelectedButton);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; it either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
