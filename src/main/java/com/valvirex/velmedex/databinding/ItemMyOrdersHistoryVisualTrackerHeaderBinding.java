/*
 * Wraps the views of the order-history tracker header layout in one object with a typed field per
 * view. Both inflate variants route through inflateAndAttach, which inflates the layout,
 * optionally adds it to a parent and then hands the root to bind. bind can also be called alone on
 * a view inflated elsewhere. It looks up five child views by id and only builds an instance when
 * every one is found, so a binding never exists with a view missing. All fields are final and set
 * once, so one instance always points at the same views.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemMyOrdersHistoryVisualTrackerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textOrderDate;

  @NonNull
  public final AppCompatTextView textOrderDetails;

  @NonNull
  public final AppCompatTextView textOrderId;

  @NonNull
  public final View viewOrderDetailsClickHelper;

  @NonNull
  public final View viewOrderIdSeparator;

  private ItemMyOrdersHistoryVisualTrackerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textOrderDate, @NonNull AppCompatTextView textOrderDetails,
      @NonNull AppCompatTextView textOrderId, @NonNull View viewOrderDetailsClickHelper,
      @NonNull View viewOrderIdSeparator) {
    this.rootView = rootView;
    this.textOrderDate = textOrderDate;
    this.textOrderDetails = textOrderDetails;
    this.textOrderId = textOrderId;
    this.viewOrderDetailsClickHelper = viewOrderDetailsClickHelper;
    this.viewOrderIdSeparator = viewOrderIdSeparator;
  }

  /**
   * Returns the very view object that bind received, typed as ConstraintLayout because bind cast
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersHistoryVisualTrackerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true it is dereferenced by
   * addView.
   */
  @NonNull
  public static ItemMyOrdersHistoryVisualTrackerHeaderBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, which is why attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_my_orders_history_visual_tracker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersHistoryVisualTrackerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // while id still holds that lookup's id.
    missingId: {
      id = R.id.text_order_date;
      AppCompatTextView textOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDate == null) {
        break missingId;
      }

      id = R.id.text_order_details;
      AppCompatTextView textOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetails == null) {
        break missingId;
      }

      id = R.id.text_order_id;
      AppCompatTextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      id = R.id.view_order_details_click_helper;
      View viewOrderDetailsClickHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetailsClickHelper == null) {
        break missingId;
      }

      id = R.id.view_order_id_separator;
      View viewOrderIdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderIdSeparator == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, and only after all five lookups have succeeded.
      return new ItemMyOrdersHistoryVisualTrackerHeaderBinding((ConstraintLayout) rootView,
          textOrderDate, textOrderDetails, textOrderId, viewOrderDetailsClickHelper,
          viewOrderIdSeparator);
    }
    // For example, if text_order_details is absent, id still holds R.id.text_order_details, so the
    // message ends with a full resource name of the form package:id/text_order_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as inflateAndAttach, including the rule that attachToRoot true needs a non-null parent.
   */
  @NonNull
  public static ItemMyOrdersHistoryVisualTrackerHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
