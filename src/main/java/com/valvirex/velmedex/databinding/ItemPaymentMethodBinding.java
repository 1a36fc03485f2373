/*
 * Binds a row laid out in a ConstraintLayout and gives typed access to one separator view and six
 * text views. inflate produces the tree, and bind resolves all seven children in declaration
 * order. The object is built only if every child is found; otherwise bind throws with the first
 * missing ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View rather than a TextView, so only View methods are available through this
   * field.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textAddressLine1;

  @NonNull
  public final TextView textCardNameLastFourDigit;

  @NonNull
  public final TextView textCityStateZip;

  @NonNull
  public final TextView textRemoveCard;

  @NonNull
  public final TextView textEditCard;

  @NonNull
  public final TextView textDefault;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull TextView textAddressLine1, @NonNull TextView textCardNameLastFourDigit,
      @NonNull TextView textCityStateZip, @NonNull TextView textRemoveCard,
      @NonNull TextView textEditCard, @NonNull TextView textDefault) {
    this.rootView = rootView;
    this.separator = separator;
    this.textAddressLine1 = textAddressLine1;
    this.textCardNameLastFourDigit = textCardNameLastFourDigit;
    this.textCityStateZip = textCityStateZip;
    this.textRemoveCard = textRemoveCard;
    this.textEditCard = textEditCard;
    this.textDefault = textDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // The parent is still passed to the inflater so it can build layout params for the root.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for error reporting: id is reassigned before each search, so the
    // thrown message names the first absent child in this sequence. If textview_address_line_1 is
    // missing, the message names it even when textview_default is missing too.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Field names differ from ID names here (textAddressLine1 is bound from
      // textview_address_line_1), so renaming an ID in the layout means changing this lookup, not
      // the field.
      id = R.id.textview_address_line_1;
      TextView textAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLine1 == null) {
        break missingId;
      }

      id = R.id.textview_card_name_last_four_digit;
      TextView textCardNameLastFourDigit = ViewBindings.findChildViewById(rootView, id);
      if (textCardNameLastFourDigit == null) {
        break missingId;
      }

      id = R.id.textview_city_state_zip;
      TextView textCityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (textCityStateZip == null) {
        break missingId;
      }

      id = R.id.textview_remove_card;
      TextView textRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveCard == null) {
        break missingId;
      }

      id = R.id.textview_edit_card;
      TextView textEditCard = ViewBindings.findChildViewById(rootView, id);
      if (textEditCard == null) {
        break missingId;
      }

      id = R.id.textview_default;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, separator,
          textAddressLine1, textCardNameLastFourDigit, textCityStateZip, textRemoveCard, textEditCard,
          textDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
