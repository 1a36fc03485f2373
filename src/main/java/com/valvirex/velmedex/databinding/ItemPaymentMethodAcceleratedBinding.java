/*
 * Wraps an inflated payment-method row in typed references to its child views, so callers reach
 * each child without doing their own lookups. Both inflate overloads inflate the row layout and
 * hand its root to bind. bind looks up every required child by ID, wraps the included
 * savings-calculator layout in that layout's own binding, and builds the instance only when every
 * lookup succeeds. The resulting fields are final and point into the same view tree that getRoot
 * returns.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.CustomNotificationView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the root and its children. The constructor is private, so every instance
 * comes from bind, and every field is non-null once bind returns.
 */
public final class ItemPaymentMethodAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final AppCompatImageView ivCreditCardPaymentMethod;

  @NonNull
  public final MaterialCardView mcvEdit;

  @NonNull
  public final CustomNotificationView nvPaymentMethodNotification;

  /**
   * Exposes the include through its own binding type rather than as a bare view, so its inner
   * children are reached through this field's fields.
   */
  @NonNull
  public final ItemTruncatedSavingsCalculatorBinding savingsCalculator;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvTitlePaymentMethod;

  private ItemPaymentMethodAcceleratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonEdit, @NonNull AppCompatImageView ivCreditCardPaymentMethod,
      @NonNull MaterialCardView mcvEdit, @NonNull CustomNotificationView nvPaymentMethodNotification,
      @NonNull ItemTruncatedSavingsCalculatorBinding savingsCalculator,
      @NonNull AppCompatTextView tvPaymentMethod, @NonNull AppCompatTextView tvTitlePaymentMethod) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.ivCreditCardPaymentMethod = ivCreditCardPaymentMethod;
    this.mcvEdit = mcvEdit;
    this.nvPaymentMethodNotification = nvPaymentMethodNotification;
    this.savingsCalculator = savingsCalculator;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTitlePaymentMethod = tvTitlePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the explicit addView below. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_method_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodAcceleratedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips the constructor
    // and falls through to the throw, where id still holds the ID that was just missed. For
    // example, if button_edit and iv_credit_card_payment_method resolve but mcv_edit does not, the
    // message names mcv_edit and no later ID is looked up.
    missingId: {
      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.iv_credit_card_payment_method;
      AppCompatImageView ivCreditCardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.mcv_edit;
      MaterialCardView mcvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mcvEdit == null) {
        break missingId;
      }

      id = R.id.nv_payment_method_notification;
      CustomNotificationView nvPaymentMethodNotification = ViewBindings.findChildViewById(rootView, id);
      if (nvPaymentMethodNotification == null) {
        break missingId;
      }

      id = R.id.savings_calculator;
      View savingsCalculator = ViewBindings.findChildViewById(rootView, id);
      if (savingsCalculator == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so an exception from the nested bind surfaces before
      // the remaining IDs are checked and propagates without reaching the throw below.
      ItemTruncatedSavingsCalculatorBinding binding_savingsCalculator = ItemTruncatedSavingsCalculatorBinding.bind(savingsCalculator);

      id = R.id.tv_payment_method;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_title_payment_method;
      AppCompatTextView tvTitlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentMethod == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPaymentMethodAcceleratedBinding((ConstraintLayout) rootView, buttonEdit,
          ivCreditCardPaymentMethod, mcvEdit, nvPaymentMethodNotification,
          binding_savingsCalculator, tvPaymentMethod, tvTitlePaymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPaymentMethodAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row starts detached and the inflater has no parent from
    // which to build layout params for its root.
    return inflate(inflater, null, false);
  }
}
