/*
 * Binds a layout holding a ConstraintLayout root, four AppCompatTextViews and a RecyclerView,
 * giving callers typed references to all five. Inflating from
 * R.layout.item_order_confirmation_new_shipping and binding an existing view both end in bind.
 * bind resolves the children in the same order as the constructor parameters and throws on the
 * first one missing. The object only holds references: this class sets no text, listener, adapter
 * or layout manager.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemOrderConfirmationNewShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView editButton;

  /**
   * Returned as found in the layout; a RecyclerView shows no items until an adapter and layout
   * manager are set on it.
   */
  @NonNull
  public final RecyclerView recyclerShippingProductsThumbnail;

  @NonNull
  public final AppCompatTextView textAddress;

  @NonNull
  public final AppCompatTextView textEstimatedArrival;

  @NonNull
  public final AppCompatTextView textTotalItems;

  private ItemOrderConfirmationNewShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView editButton,
      @NonNull RecyclerView recyclerShippingProductsThumbnail,
      @NonNull AppCompatTextView textAddress, @NonNull AppCompatTextView textEstimatedArrival,
      @NonNull AppCompatTextView textTotalItems) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.recyclerShippingProductsThumbnail = recyclerShippingProductsThumbnail;
    this.textAddress = textAddress;
    this.textEstimatedArrival = textEstimatedArrival;
    this.textTotalItems = textTotalItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationNewShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params on the XML root are dropped; the three-argument form
    // keeps them when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationNewShippingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the inflated root and not parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_order_confirmation_new_shipping, parent, false);
    if (attachToParent) {
      // Adding the view after inflating gives the same result as attaching, while root still
      // points at the inflated layout; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationNewShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null stops the remaining lookups. A layout missing both edit_button and
      // text_address reports only edit_button.
      id = R.id.edit_button;
      AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.recycler_shipping_products_thumbnail;
      // The result is cast to RecyclerView on assignment, so a view of another class with this id
      // throws ClassCastException instead of the missing-view exception.
      RecyclerView recyclerShippingProductsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShippingProductsThumbnail == null) {
        break missingId;
      }

      id = R.id.text_address;
      AppCompatTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_estimated_arrival;
      AppCompatTextView textEstimatedArrival = ViewBindings.findChildViewById(rootView, id);
      if (textEstimatedArrival == null) {
        break missingId;
      }

      id = R.id.text_total_items;
      AppCompatTextView textTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (textTotalItems == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what backs the @NonNull
      // fields; the root must also be a ConstraintLayout for the cast.
      return new ItemOrderConfirmationNewShippingBinding((ConstraintLayout) rootView, editButton,
          recyclerShippingProductsThumbnail, textAddress, textEstimatedArrival, textTotalItems);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
