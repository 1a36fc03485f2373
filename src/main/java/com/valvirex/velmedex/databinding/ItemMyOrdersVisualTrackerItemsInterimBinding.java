/*
 * Binds an item card layout whose MaterialCardView root holds a track button, an items container,
 * a product RecyclerView and two tracking text views. The five ids match ones that
 * ItemMyOrdersVisualTrackerItemsBinding also looks up, but this binding has no store, status or
 * separate card fields. The inflate methods inflate the layout, attach it on request and then call
 * bind. bind resolves the five views in order and either returns a binding that holds all of them
 * or throws for the first id it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and it does so after every lookup has returned a view.
 */
public final class ItemMyOrdersVisualTrackerItemsInterimBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonTrackOrder;

  @NonNull
  public final ConstraintLayout itemsContainer;

  /**
   * Lookup only; the adapter and layout manager for the product list must be supplied by the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerProductItems;

  @NonNull
  public final AppCompatTextView textServiceTracking;

  @NonNull
  public final AppCompatTextView textTrackingNumber;

  private ItemMyOrdersVisualTrackerItemsInterimBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonTrackOrder, @NonNull ConstraintLayout itemsContainer,
      @NonNull RecyclerView recyclerProductItems, @NonNull AppCompatTextView textServiceTracking,
      @NonNull AppCompatTextView textTrackingNumber) {
    this.rootView = rootView;
    this.buttonTrackOrder = buttonTrackOrder;
    this.itemsContainer = itemsContainer;
    this.recyclerProductItems = recyclerProductItems;
    this.textServiceTracking = textServiceTracking;
    this.textTrackingNumber = textTrackingNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemMyOrdersVisualTrackerItemsInterimBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; false leaves parent optional.
   */
  @NonNull
  public static ItemMyOrdersVisualTrackerItemsInterimBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself, which is what bind expects
    // to cast.
    View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_items_interim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersVisualTrackerItemsInterimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks to the shared throw below, and successful paths return
    // from inside the block, so the throw runs only on failure.
    missingId: {
      id = R.id.button_track_order;
      // The generic lookup result is checked on assignment; a view with this id but the wrong
      // class throws ClassCastException, not the missing-id error.
      MaterialButton buttonTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackOrder == null) {
        break missingId;
      }

      id = R.id.items_container;
      ConstraintLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_product_items;
      RecyclerView recyclerProductItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductItems == null) {
        break missingId;
      }

      id = R.id.text_service_tracking;
      AppCompatTextView textServiceTracking = ViewBindings.findChildViewById(rootView, id);
      if (textServiceTracking == null) {
        break missingId;
      }

      id = R.id.text_tracking_number;
      AppCompatTextView textTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTrackingNumber == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView; any other root type throws ClassCastException,
      // and only after all five lookups succeed.
      return new ItemMyOrdersVisualTrackerItemsInterimBinding((MaterialCardView) rootView,
          buttonTrackOrder, itemsContainer, recyclerProductItems, textServiceTracking,
          textTrackingNumber);
    }
    // Example: if recycler_product_items is missing, id holds R.id.recycler_product_items, the two
    // text lookups after it never run, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates to inflateAndAttach, so attachToRoot true needs a non-null parent.
   */
  @NonNull
  public static ItemMyOrdersVisualTrackerItemsInterimBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
