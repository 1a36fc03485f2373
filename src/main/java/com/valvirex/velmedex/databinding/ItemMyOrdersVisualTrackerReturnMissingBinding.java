/*
 * Binds R.layout.item_my_orders_visual_tracker_return_missing, whose ConstraintLayout root holds
 * three required MaterialButton children. inflate builds the view tree and passes its root to
 * bind. bind finds the buttons by id in a fixed order and returns them as final fields. If a
 * button is absent, binding stops with a NullPointerException naming that id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMyOrdersVisualTrackerReturnMissingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBarcode;

  @NonNull
  public final MaterialButton buttonMissingItem;

  @NonNull
  public final MaterialButton buttonReturn;

  /**
   * Private, so only bind creates instances, after it has null-checked all three buttons.
   */
  private ItemMyOrdersVisualTrackerReturnMissingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBarcode, @NonNull MaterialButton buttonMissingItem,
      @NonNull MaterialButton buttonReturn) {
    this.rootView = rootView;
    this.buttonBarcode = buttonBarcode;
    this.buttonMissingItem = buttonMissingItem;
    this.buttonReturn = buttonReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersVisualTrackerReturnMissingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersVisualTrackerReturnMissingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_return_missing, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersVisualTrackerReturnMissingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Checked in the order button_barcode, button_missing_item, button_return. If only
    // button_return is absent, the first two succeed and id holds R.id.button_return at the throw.
    missingId: {
      id = R.id.button_barcode;
      // The typed local casts the found view, so a view under this id that is not a MaterialButton
      // throws ClassCastException rather than taking the missing-view path.
      MaterialButton buttonBarcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarcode == null) {
        break missingId;
      }

      id = R.id.button_missing_item;
      MaterialButton buttonMissingItem = ViewBindings.findChildViewById(rootView, id);
      if (buttonMissingItem == null) {
        break missingId;
      }

      id = R.id.button_return;
      MaterialButton buttonReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // buttons were found.
      return new ItemMyOrdersVisualTrackerReturnMissingBinding((ConstraintLayout) rootView,
          buttonBarcode, buttonMissingItem, buttonReturn);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
