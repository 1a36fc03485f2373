/*
 * Binds a layout whose root is itself a single AppCompatTextView, so the binding has no child
 * fields and getRoot returns that text view directly.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentMethodBarclaysCardBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemPaymentMethodBarclaysCardBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBarclaysCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method_barclays_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBarclaysCardBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test on the argument and the cast
    // below. The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPaymentMethodBarclaysCardBinding((AppCompatTextView) rootView);
  }

  @NonNull
  public static ItemPaymentMethodBarclaysCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
