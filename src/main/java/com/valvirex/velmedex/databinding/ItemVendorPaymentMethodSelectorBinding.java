/*
 * Binds R.layout.item_vendor_payment_method_selector and exposes an ImageView icon and a TextView
 * vendorNamePayment beneath a ConstraintLayout root. inflate passes the inflated root to bind,
 * which checks both children by id and then builds the binding. The container field is not looked
 * up by id: it is the root view itself. So container and getRoot() are the same object, and a
 * change made through one shows through the other.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemVendorPaymentMethodSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView vendorNamePayment;

  private ItemVendorPaymentMethodSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull TextView vendorNamePayment) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.vendorNamePayment = vendorNamePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVendorPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVendorPaymentMethodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the root is added below at most once; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_vendor_payment_method_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVendorPaymentMethodSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If icon is missing, the error names icon even when vendor_name_payment is missing too,
      // because the break fires on the first absent id.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.vendor_name_payment;
      TextView vendorNamePayment = ViewBindings.findChildViewById(rootView, id);
      if (vendorNamePayment == null) {
        break missingId;
      }

      return new ItemVendorPaymentMethodSelectorBinding((ConstraintLayout) rootView, container, icon,
          vendorNamePayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
