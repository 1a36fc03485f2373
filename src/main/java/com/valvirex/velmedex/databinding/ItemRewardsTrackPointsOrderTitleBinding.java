/*
 * Binds the R.layout.item_rewards_track_points_order_title layout and exposes its ConstraintLayout
 * root and two required AppCompatTextViews, textActivity and textDateOrder. inflate builds the
 * tree and passes it to bind, which finds both children by id before calling the private
 * constructor, so a binding never exists with a child missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;

public final class ItemRewardsTrackPointsOrderTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textActivity;

  @NonNull
  public final AppCompatTextView textDateOrder;

  private ItemRewardsTrackPointsOrderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textActivity, @NonNull AppCompatTextView textDateOrder) {
    this.rootView = rootView;
    this.textActivity = textActivity;
    this.textDateOrder = textDateOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsTrackPointsOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsTrackPointsOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done explicitly below, so it happens
    // once, and a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_rewards_track_points_order_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsTrackPointsOrderTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // text_activity is checked before text_date_order, so if both are missing the error names
    // text_activity.
    missingId: {
      id = R.id.text_activity;
      AppCompatTextView textActivity = ViewBindings.findChildViewById(rootView, id);
      if (textActivity == null) {
        break missingId;
      }

      id = R.id.text_date_order;
      AppCompatTextView textDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (textDateOrder == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root of another type throws
      // ClassCastException here and not the missing-view error.
      return new ItemRewardsTrackPointsOrderTitleBinding((ConstraintLayout) rootView, textActivity,
          textDateOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
