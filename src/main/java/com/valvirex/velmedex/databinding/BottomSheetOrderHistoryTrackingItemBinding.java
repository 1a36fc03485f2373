/*
 * Gives typed access to one tracking option row: a divider and a text view inside a
 * ConstraintLayout. bind requires both children and throws a NullPointerException with the missing
 * one's resource name; otherwise it builds the binding from them.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetOrderHistoryTrackingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemText;

  private BottomSheetOrderHistoryTrackingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderHistoryTrackingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderHistoryTrackingItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The returned view is the row root, not parent, because false is passed. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_order_history_tracking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderHistoryTrackingItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Divider is looked up first, so a row missing both children is reported as missing divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tracking_item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both lookups have passed.
      return new BottomSheetOrderHistoryTrackingItemBinding((ConstraintLayout) rootView, divider,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
