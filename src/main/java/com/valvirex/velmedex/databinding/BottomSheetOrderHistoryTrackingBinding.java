/*
 * Gives typed access to the views of the order history tracking bottom sheet: a handlebar, a
 * title, a close view, a divider and a LinearLayout that holds the tracking options. bind finds
 * these five children under the root, throwing a NullPointerException named after the first absent
 * one, and the binding keeps them in final fields for the life of the object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetOrderHistoryTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View handlebar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * bind checks only that this container exists; nothing it holds is looked up or exposed here.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final View closeView;

  private BottomSheetOrderHistoryTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View handlebar, @NonNull View divider, @NonNull TextView titleText,
      @NonNull LinearLayout optionsContainer, @NonNull View closeView) {
    this.rootView = rootView;
    this.handlebar = handlebar;
    this.divider = divider;
    this.titleText = titleText;
    this.optionsContainer = optionsContainer;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderHistoryTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderHistoryTrackingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root. When attachToParent is true, the root is
    // added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_order_history_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderHistoryTrackingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The first failed lookup breaks out with its id. For example, if tracking_options_container
    // and view_close are both absent, only tracking_options_container is named.
    missingId: {
      id = R.id.bottom_sheet_handlebar;
      View handlebar = ViewBindings.findChildViewById(rootView, id);
      if (handlebar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tracking_options_container;
      LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.view_close;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      return new BottomSheetOrderHistoryTrackingBinding((ConstraintLayout) rootView, handlebar,
          divider, titleText, optionsContainer, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
