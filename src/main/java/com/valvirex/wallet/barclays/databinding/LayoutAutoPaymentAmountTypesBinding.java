/*
 * Binds a ConstraintLayout section holding an amount label and three nested sub-layouts. Each
 * sub-layout is wrapped in its own PaymentEditItemBinding. inflate builds the tree and passes its
 * root to bind. bind finds each item view, binds it at once through PaymentEditItemBinding.bind,
 * and checks amountText last. A missing view makes bind throw a NullPointerException naming that
 * ID.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.LayoutIds;
import app.navigation.ViewIds;

public final class LayoutAutoPaymentAmountTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * This is a nested binding rather than a view; its root is the child view found under
   * ViewIds.firstItem.
   */
  @NonNull
  public final PaymentEditItemBinding firstItem;

  @NonNull
  public final PaymentEditItemBinding secondItem;

  @NonNull
  public final PaymentEditItemBinding thirdItem;

  private LayoutAutoPaymentAmountTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountText, @NonNull PaymentEditItemBinding firstItem,
      @NonNull PaymentEditItemBinding secondItem, @NonNull PaymentEditItemBinding thirdItem) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoPaymentAmountTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoPaymentAmountTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_auto_payment_amount_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoPaymentAmountTypesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each item is bound as soon as it is found, before the next lookup. Any exception from a
    // nested bind therefore propagates out of this method, and the later children are never
    // searched.
    missingId: {
      id = ViewIds.firstItem;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // This call runs only on a non-null view, because a null result has already broken out of
      // the block.
      PaymentEditItemBinding binding_firstItem = PaymentEditItemBinding.bind(firstItem);

      id = ViewIds.secondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      PaymentEditItemBinding binding_secondItem = PaymentEditItemBinding.bind(secondItem);

      id = ViewIds.thirdItem;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      PaymentEditItemBinding binding_thirdItem = PaymentEditItemBinding.bind(thirdItem);

      // amountText is checked after all three items are bound. If it is missing, the three nested
      // bindings already built are discarded and the message names amountText.
      id = ViewIds.amountText;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutAutoPaymentAmountTypesBinding((ConstraintLayout) rootView, amountText,
          binding_firstItem, binding_secondItem, binding_thirdItem);
    }
    // id holds the ID of the view whose lookup failed, and getResourceName gives its readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
