/*
 * Binds the payment method layout, whose root is a single text view. The inflate paths inflate it,
 * attach it only when asked, and pass the root to bind. bind performs no id lookups; it casts the
 * root and exposes it as both the root and the text field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyOrdersVisualPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView; writing text here changes the root view itself.
   */
  @NonNull
  public final AppCompatTextView text;

  private ItemMyOrdersVisualPaymentMethodBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersVisualPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemMyOrdersVisualPaymentMethodBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_orders_visual_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersVisualPaymentMethodBinding bind(@NonNull View rootView) {
    // The check gives a clear failure for null: otherwise the casts below would accept null and
    // build a binding without a view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AppCompatTextView.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemMyOrdersVisualPaymentMethodBinding((AppCompatTextView) rootView, text);
  }

  @NonNull
  public static ItemMyOrdersVisualPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
