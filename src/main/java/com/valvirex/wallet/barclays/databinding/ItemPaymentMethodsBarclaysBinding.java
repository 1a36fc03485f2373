/*
 * Binds a CardView-rooted item with an image button, a checked text view and a plain text view.
 * inflate builds the tree from the item_payment_methods layout and passes its root to bind. bind
 * resolves the children in the order button, checked_text, text. The first missing child stops the
 * lookup and is named in the thrown NullPointerException; otherwise all four views are kept in
 * final fields.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.LayoutIds;
import app.navigation.ViewIds;

public final class ItemPaymentMethodsBarclaysBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton button;

  /**
   * This is found under the resource ID checked_text, whose spelling differs from the field name.
   */
  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final AppCompatTextView text;

  private ItemPaymentMethodsBarclaysBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton button, @NonNull AppCompatCheckedTextView checkedText,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.checkedText = checkedText;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodsBarclaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodsBarclaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodsBarclaysBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to the ID just searched. If button and text are
    // both missing, the message names button, because the search stops there.
    missingId: {
      id = ViewIds.button;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.checked_text;
      AppCompatCheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a CardView.
      return new ItemPaymentMethodsBarclaysBinding((CardView) rootView, button, checkedText, text);
    }
    // The numeric ID is converted to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
