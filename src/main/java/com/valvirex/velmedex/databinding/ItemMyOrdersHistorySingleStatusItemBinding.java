/*
 * Binds item_my_orders_history_single_status_item and exposes ten views inside its
 * ConstraintLayout root: two MaterialButtons, a nested ConstraintLayout, two ImageViews, a
 * RecyclerView and four TextViews. inflate creates the tree and hands it to bind. bind looks up
 * each id in alphabetical order, breaks out at the first one that is absent and throws with its
 * resource name; otherwise it passes all ten views to the private constructor. A returned binding
 * therefore never has a null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvirex.mobile.bananarepublic.R;

/**
 * Binding of an order with one status in item_my_orders_history_single_status_item.
 */
public final class ItemMyOrdersHistorySingleStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are typed as MaterialButton, so a view with either id that is a plain Button
   * fails bind's typed assignment with ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonNegativeAction;

  @NonNull
  public final MaterialButton buttonPositiveAction;

  /**
   * A ConstraintLayout nested inside the root; it is distinct from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout containerOrderInfo;

  @NonNull
  public final ImageView imageOrderStatus;

  @NonNull
  public final ImageView imageStatus;

  /**
   * Only the RecyclerView itself is bound; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final TextView textOrderStatus;

  @NonNull
  public final TextView textOrderStatusDesc;

  @NonNull
  public final TextView textOrderStatusTitle;

  @NonNull
  public final TextView textShippingLabel;

  /**
   * Private. bind passes the views in declaration order, and the runs of same-typed parameters,
   * such as the two ImageViews and the four TextViews, would accept a swapped argument without a
   * compile error.
   */
  private ItemMyOrdersHistorySingleStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNegativeAction,
      @NonNull MaterialButton buttonPositiveAction,
      @NonNull ConstraintLayout containerOrderInfo,
      @NonNull ImageView imageOrderStatus,
      @NonNull ImageView imageStatus,
      @NonNull RecyclerView recyclerImages,
      @NonNull TextView textOrderStatus,
      @NonNull TextView textOrderStatusDesc,
      @NonNull TextView textOrderStatusTitle,
      @NonNull TextView textShippingLabel) {
    this.rootView = rootView;
    this.buttonNegativeAction = buttonNegativeAction;
    this.buttonPositiveAction = buttonPositiveAction;
    this.containerOrderInfo = containerOrderInfo;
    this.imageOrderStatus = imageOrderStatus;
    this.imageStatus = imageStatus;
    this.recyclerImages = recyclerImages;
    this.textOrderStatus = textOrderStatus;
    this.textOrderStatusDesc = textOrderStatusDesc;
    this.textOrderStatusTitle = textOrderStatusTitle;
    this.textShippingLabel = textShippingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersHistorySingleStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersHistorySingleStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the value bound is the row's own root. parent, if given, only supplies
    // LayoutParams until addView attaches the row on request.
    View root = inflater.inflate(R.layout.item_my_orders_history_single_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersHistorySingleStatusItemBinding bind(@NonNull View rootView) {
    // id is declared before the block so that, after any break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.button_negative_action;
      MaterialButton buttonNegativeAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeAction == null) {
        break missingId;
      }

      id = R.id.button_positive_action;
      MaterialButton buttonPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositiveAction == null) {
        break missingId;
      }

      // containerOrderInfo is looked up by id like the leaf views; the search reaches inside
      // nested layouts as well as direct children.
      id = R.id.container_order_info;
      ConstraintLayout containerOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderInfo == null) {
        break missingId;
      }

      id = R.id.image_order_status;
      ImageView imageOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageOrderStatus == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      // Example: if every id up to image_status exists but recycler_images does not, five lookups
      // succeed, this sixth one breaks with id equal to R.id.recycler_images, and the four text
      // ids after it are never checked.
      id = R.id.recycler_images;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.text_order_status;
      TextView textOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatus == null) {
        break missingId;
      }

      id = R.id.text_order_status_desc;
      TextView textOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.text_order_status_title;
      TextView textOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatusTitle == null) {
        break missingId;
      }

      id = R.id.text_shipping_label;
      TextView textShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textShippingLabel == null) {
        break missingId;
      }

      return new ItemMyOrdersHistorySingleStatusItemBinding((ConstraintLayout) rootView,
          buttonNegativeAction, buttonPositiveAction, containerOrderInfo, imageOrderStatus,
          imageStatus, recyclerImages, textOrderStatus, textOrderStatusDesc, textOrderStatusTitle,
          textShippingLabel);
    }
    // The exception message ends with the failing id's resource name in package:type/entry form,
    // such as id/recycler_images at its end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
