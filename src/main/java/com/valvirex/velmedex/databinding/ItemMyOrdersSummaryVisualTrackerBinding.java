/*
 * Wraps the order summary tracker layout, whose root is a ConstraintLayout holding three text
 * labels. The inflate methods inflate the layout, attach it to a parent only on request and then
 * call bind. bind can also be applied directly to a root that was already inflated. bind finds the
 * three labels by id, in a fixed order, and either returns a complete binding or throws for the
 * first label it cannot find.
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
 * The constructor is private, so bind is the only way to get an instance and every field is
 * non-null.
 */
public final class ItemMyOrdersSummaryVisualTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textOrderNumberLabel;

  @NonNull
  public final AppCompatTextView textOrderPlacedLabel;

  @NonNull
  public final AppCompatTextView textOriginalOrderNumberLabel;

  private ItemMyOrdersSummaryVisualTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textOrderNumberLabel,
      @NonNull AppCompatTextView textOrderPlacedLabel,
      @NonNull AppCompatTextView textOriginalOrderNumberLabel) {
    this.rootView = rootView;
    this.textOrderNumberLabel = textOrderNumberLabel;
    this.textOrderPlacedLabel = textOrderPlacedLabel;
    this.textOriginalOrderNumberLabel = textOriginalOrderNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemMyOrdersSummaryVisualTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; false with a non-null parent only
   * borrows its layout params.
   */
  @NonNull
  public static ItemMyOrdersSummaryVisualTrackerBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_my_orders_summary_visual_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersSummaryVisualTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The label lookups run in the order shown; if several labels are missing, only the earliest
    // one is named in the exception.
    missingId: {
      id = R.id.text_order_number_label;
      AppCompatTextView textOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.text_order_placed_label;
      AppCompatTextView textOrderPlacedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOrderPlacedLabel == null) {
        break missingId;
      }

      id = R.id.text_original_order_number_label;
      AppCompatTextView textOriginalOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalOrderNumberLabel == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemMyOrdersSummaryVisualTrackerBinding((ConstraintLayout) rootView,
          textOrderNumberLabel, textOrderPlacedLabel, textOriginalOrderNumberLabel);
    }
    // Reaching this line means a break fired. For example, a missing text_placed label leaves id
    // at R.id.text_order_placed_label, whose resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMyOrdersSummaryVisualTrackerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
