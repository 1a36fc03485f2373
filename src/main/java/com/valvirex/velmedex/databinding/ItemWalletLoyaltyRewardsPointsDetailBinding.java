/*
 * Wraps an inflated item_wallet_loyalty_rewards_points_detail view tree so callers reach its
 * separator and four text views through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds each child by ID in a fixed order and either builds the
 * holder through the private constructor or throws. The fields are set once and never change, so a
 * holder stays tied to the tree it was bound to.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletLoyaltyRewardsPointsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView textActivePoints;

  @NonNull
  public final MaterialTextView textPendingPoints;

  @NonNull
  public final MaterialTextView textViewActivePoints;

  @NonNull
  public final MaterialTextView textViewPendingPoints;

  private ItemWalletLoyaltyRewardsPointsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull MaterialTextView textActivePoints,
      @NonNull MaterialTextView textPendingPoints, @NonNull MaterialTextView textViewActivePoints,
      @NonNull MaterialTextView textViewPendingPoints) {
    this.rootView = rootView;
    this.separator = separator;
    this.textActivePoints = textActivePoints;
    this.textPendingPoints = textPendingPoints;
    this.textViewActivePoints = textViewActivePoints;
    this.textViewPendingPoints = textViewPendingPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletLoyaltyRewardsPointsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletLoyaltyRewardsPointsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself, which bind needs; with true
    // the inflater would return parent instead. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_wallet_loyalty_rewards_points_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletLoyaltyRewardsPointsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        id = R.id.separator;
        break missingId;
      }

      // findChildViewById is generic, so a view with this ID but another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      MaterialTextView textActivePoints = ViewBindings.findChildViewById(rootView, R.id.text_active_points);
      if (textActivePoints == null) {
        id = R.id.text_active_points;
        break missingId;
      }

      MaterialTextView textPendingPoints = ViewBindings.findChildViewById(rootView, R.id.text_pending_points);
      if (textPendingPoints == null) {
        id = R.id.text_pending_points;
        break missingId;
      }

      MaterialTextView textViewActivePoints = ViewBindings.findChildViewById(rootView, R.id.text_view_active_points);
      if (textViewActivePoints == null) {
        id = R.id.text_view_active_points;
        break missingId;
      }

      MaterialTextView textViewPendingPoints = ViewBindings.findChildViewById(rootView, R.id.text_view_pending_points);
      if (textViewPendingPoints == null) {
        id = R.id.text_view_pending_points;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this cast runs
      // only after all five lookups succeed.
      return new ItemWalletLoyaltyRewardsPointsDetailBinding((ConstraintLayout) rootView, separator,
          textActivePoints, textPendingPoints, textViewActivePoints, textViewPendingPoints);
    }
    // Example: if only text_pending_points is absent, the first two lookups pass, id holds
    // R.id.text_pending_points, and the message ends with its full name in the
    // package:id/text_pending_points form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
