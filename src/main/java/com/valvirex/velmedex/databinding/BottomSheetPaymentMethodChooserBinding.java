/*
 * Inflates the bottom_sheet_payment_method_chooser layout, or wraps a copy that is already
 * inflated, and keeps typed references to its views in final fields: three payment buttons, a
 * drop-down message view, a nested loader binding and the root. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance has passed all
 * of bind's checks. bind looks the views up in a fixed order and throws a NullPointerException
 * that names the first required id it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

public final class BottomSheetPaymentMethodChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAfterpay;

  @NonNull
  public final Button buttonCreditCard;

  @NonNull
  public final ImageButton buttonPaypal;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  /**
   * Holds a LoaderBinding built from the child with id loader_layout, so the loader's own views
   * are reached through this object rather than through a plain View.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  /**
   * Refers to the same ConstraintLayout object as rootView, because both come from the root passed
   * to bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private BottomSheetPaymentMethodChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAfterpay, @NonNull Button buttonCreditCard,
      @NonNull ImageButton buttonPaypal, @NonNull DropDownMessageView dropdownMessage,
      @NonNull LoaderBinding loaderLayout, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.buttonAfterpay = buttonAfterpay;
    this.buttonCreditCard = buttonCreditCard;
    this.buttonPaypal = buttonPaypal;
    this.dropdownMessage = dropdownMessage;
    this.loaderLayout = loaderLayout;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentMethodChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentMethodChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment always off and attaches separately below, so the view handed to
    // bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_method_chooser, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentMethodChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so on a break id still holds the id that failed.
    // For example, if button_paypal is absent, the two earlier lookups succeed and the exception
    // names button_paypal.
    missingId: {
      id = R.id.button_afterpay;
      ImageButton buttonAfterpay = ViewBindings.findChildViewById(rootView, id);
      if (buttonAfterpay == null) {
        break missingId;
      }

      id = R.id.button_credit_card;
      Button buttonCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreditCard == null) {
        break missingId;
      }

      id = R.id.button_paypal;
      ImageButton buttonPaypal = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaypal == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs only after every child lookup has succeeded.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new BottomSheetPaymentMethodChooserBinding((ConstraintLayout) rootView, buttonAfterpay,
          buttonCreditCard, buttonPaypal, dropdownMessage, binding_loaderLayout, rootContainer);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
