/*
 * Wraps the billing address layout: a ConstraintLayout root with three text views for name, street
 * address and city. inflate and inflateAndAttach inflate the layout, attach it to a parent when
 * asked and then hand it to bind. bind resolves all three text views by id before it builds the
 * binding, and throws on the first one that is absent. Since the fields are final and non-null,
 * code holding a binding can use any of them without checks.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyOrdersVisualAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textAddressBillingAddress;

  @NonNull
  public final AppCompatTextView textCityBillingAddress;

  @NonNull
  public final AppCompatTextView textNameBillingAddress;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemMyOrdersVisualAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textAddressBillingAddress,
      @NonNull AppCompatTextView textCityBillingAddress,
      @NonNull AppCompatTextView textNameBillingAddress) {
    this.rootView = rootView;
    this.textAddressBillingAddress = textAddressBillingAddress;
    this.textCityBillingAddress = textCityBillingAddress;
    this.textNameBillingAddress = textNameBillingAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersVisualAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is added as its last child.
   */
  @NonNull
  public static ItemMyOrdersVisualAddressBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that it returns the layout root itself; attachment,
    // when wanted, is done by the next step instead.
    View root = inflater.inflate(R.layout.item_my_orders_visual_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersVisualAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup share one error path below; a successful pass
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.text_address_billing_address;
      AppCompatTextView textAddressBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddressBillingAddress == null) {
        break missingId;
      }

      id = R.id.text_city_billing_address;
      AppCompatTextView textCityBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textCityBillingAddress == null) {
        break missingId;
      }

      id = R.id.text_name_billing_address;
      AppCompatTextView textNameBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textNameBillingAddress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, even though every child was
      // found.
      return new ItemMyOrdersVisualAddressBinding((ConstraintLayout) rootView,
          textAddressBillingAddress, textCityBillingAddress, textNameBillingAddress);
    }
    // Example: if text_city_billing_address is missing, lookups stop there, id holds
    // R.id.text_city_billing_address, and its resource name ends up in the message;
    // text_name_billing_address is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMyOrdersVisualAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
