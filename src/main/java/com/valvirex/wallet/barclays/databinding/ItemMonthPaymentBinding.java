/*
 * Binds a layout whose root is a single CheckedTextView, so getRoot() is the only view the holder
 * offers. inflate builds it from the layout resource and hands it to bind, which rejects null and
 * casts.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.navigation.LayoutIds;

public final class ItemMonthPaymentBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemMonthPaymentBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_month_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthPaymentBinding bind(@NonNull View rootView) {
    // This check reports a null root by name, instead of letting the cast pass null into the
    // holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemMonthPaymentBinding((CheckedTextView) rootView);
  }
}
