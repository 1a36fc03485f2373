/*
 * Binds the order tracker item card: a MaterialCardView root that contains a track button, store
 * and status views, tracking texts and a RecyclerView for product rows. inflate and
 * inflateAndAttach inflate the layout, attach it on request and then run bind. bind can also be
 * used alone on an existing root. bind looks up eleven child views by id in a fixed order and uses
 * the root itself as the card view. If any lookup fails, no binding is built and the exception
 * names that id, so each instance holds every view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * Construction happens only in bind, through the private constructor.
 */
public final class ItemMyOrdersVisualTrackerItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by the id button_track_order; ItemMyOrdersVisualTrackerItemsInterimBinding looks up the
   * same id.
   */
  @NonNull
  public final MaterialButton buttonTrackOrder;

  /**
   * Not a child view: bind stores the root card here, so cardView and getRoot return the same
   * object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout containerOrderTrackingStore;

  @NonNull
  public final ImageView imageOrderStatus;

  @NonNull
  public final ConstraintLayout itemsContainer;

  @NonNull
  public final AppCompatTextView orderStatusItemAmountLabel;

  @NonNull
  public final AppCompatTextView orderStatusLabel;

  /**
   * The product list inside the card; the binding only locates it, and the adapter and layout
   * manager must be set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerProductItems;

  @NonNull
  public final AppCompatTextView textServiceTracking;

  @NonNull
  public final AppCompatTextView textStoreAddress;

  @NonNull
  public final AppCompatTextView textStoreName;

  @NonNull
  public final AppCompatTextView textTrackingNumber;

  private ItemMyOrdersVisualTrackerItemsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonTrackOrder, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout containerOrderTrackingStore, @NonNull ImageView imageOrderStatus,
      @NonNull ConstraintLayout itemsContainer,
      @NonNull AppCompatTextView orderStatusItemAmountLabel,
      @NonNull AppCompatTextView orderStatusLabel, @NonNull RecyclerView recyclerProductItems,
      @NonNull AppCompatTextView textServiceTracking, @NonNull AppCompatTextView textStoreAddress,
      @NonNull AppCompatTextView textStoreName, @NonNull AppCompatTextView textTrackingNumber) {
    this.rootView = rootView;
    this.buttonTrackOrder = buttonTrackOrder;
    this.cardView = cardView;
    this.containerOrderTrackingStore = containerOrderTrackingStore;
    this.imageOrderStatus = imageOrderStatus;
    this.itemsContainer = itemsContainer;
    this.orderStatusItemAmountLabel = orderStatusItemAmountLabel;
    this.orderStatusLabel = orderStatusLabel;
    this.recyclerProductItems = recyclerProductItems;
    this.textServiceTracking = textServiceTracking;
    this.textStoreAddress = textStoreAddress;
    this.textStoreName = textStoreName;
    this.textTrackingNumber = textTrackingNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the card unattached and without parent layout params, which suits cases where the
   * caller adds it to a container later.
   */
  @NonNull
  public static ItemMyOrdersVisualTrackerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemMyOrdersVisualTrackerItemsBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the card root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersVisualTrackerItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in the order shown, and the first absent id ends the block; if several views are
    // missing, only the earliest one is reported.
    missingId: {
      id = R.id.button_track_order;
      // findChildViewById is generic, so the type is checked when the result is assigned; a view
      // with this id but a different class throws ClassCastException instead of reaching the
      // missing-id path.
      MaterialButton buttonTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrackOrder == null) {
        break missingId;
      }

      // This cast cannot produce a missing id: a root that is not a MaterialCardView throws
      // ClassCastException here, before the remaining lookups run.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.container_order_tracking_store;
      // One of two ConstraintLayout children; this one and items_container must both be present.
      ConstraintLayout containerOrderTrackingStore = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderTrackingStore == null) {
        break missingId;
      }

      id = R.id.image_order_status;
      ImageView imageOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageOrderStatus == null) {
        break missingId;
      }

      id = R.id.items_container;
      ConstraintLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.order_status_item_amount_label;
      AppCompatTextView orderStatusItemAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusItemAmountLabel == null) {
        break missingId;
      }

      id = R.id.order_status_label;
      AppCompatTextView orderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLabel == null) {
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

      id = R.id.text_store_address;
      AppCompatTextView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      AppCompatTextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      id = R.id.text_tracking_number;
      AppCompatTextView textTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTrackingNumber == null) {
        break missingId;
      }

      // The root is cast again here, so the same card ends up in rootView and in cardView.
      return new ItemMyOrdersVisualTrackerItemsBinding((MaterialCardView) rootView, buttonTrackOrder,
          cardView, containerOrderTrackingStore, imageOrderStatus, itemsContainer,
          orderStatusItemAmountLabel, orderStatusLabel, recyclerProductItems, textServiceTracking,
          textStoreAddress, textStoreName, textTrackingNumber);
    }
    // Example: if only text_store_name is absent, the nine lookups before it succeed, id holds
    // R.id.text_store_name, and text_tracking_number is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates to inflateAndAttach, so the same rule on a null parent applies.
   */
  @NonNull
  public static ItemMyOrdersVisualTrackerItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
