/*
 * Binds the item_rewards_track_points_header layout, exposing its ConstraintLayout root and seven
 * AppCompatTextView children as public final fields. inflate turns the layout into a view tree,
 * attaches it to parent only on request, and delegates to bind. bind looks up each child by ID in
 * field order and constructs the binding once all seven are present. A missing child stops the
 * lookup at the first gap and raises NullPointerException naming that ID, so a partly filled
 * binding is never returned.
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

public final class ItemRewardsTrackPointsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textActivity;

  @NonNull
  public final AppCompatTextView textActualPoints;

  @NonNull
  public final AppCompatTextView textDateOrder;

  @NonNull
  public final AppCompatTextView textPendingPoints;

  @NonNull
  public final AppCompatTextView textRewardsAmount;

  @NonNull
  public final AppCompatTextView textViewAndRedeemCheckout;

  @NonNull
  public final AppCompatTextView textYouHave;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate, and
   * bind passes only views it has checked for null.
   */
  private ItemRewardsTrackPointsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textActivity, @NonNull AppCompatTextView textActualPoints,
      @NonNull AppCompatTextView textDateOrder, @NonNull AppCompatTextView textPendingPoints,
      @NonNull AppCompatTextView textRewardsAmount,
      @NonNull AppCompatTextView textViewAndRedeemCheckout,
      @NonNull AppCompatTextView textYouHave) {
    this.rootView = rootView;
    this.textActivity = textActivity;
    this.textActualPoints = textActualPoints;
    this.textDateOrder = textDateOrder;
    this.textPendingPoints = textPendingPoints;
    this.textRewardsAmount = textRewardsAmount;
    this.textViewAndRedeemCheckout = textViewAndRedeemCheckout;
    this.textYouHave = textYouHave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsTrackPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsTrackPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps one inflation path for both cases and
    // makes root the layout root rather than the parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_rewards_track_points_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsTrackPointsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding that
    // lookup's ID. For example, if text_pending_points is absent, the first three lookups succeed
    // and id is R.id.text_pending_points at the break.
    missingId: {
      id = R.id.text_activity;
      AppCompatTextView textActivity = ViewBindings.findChildViewById(rootView, id);
      if (textActivity == null) {
        break missingId;
      }

      id = R.id.text_actual_points;
      AppCompatTextView textActualPoints = ViewBindings.findChildViewById(rootView, id);
      if (textActualPoints == null) {
        break missingId;
      }

      id = R.id.text_date_order;
      AppCompatTextView textDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (textDateOrder == null) {
        break missingId;
      }

      id = R.id.text_pending_points;
      AppCompatTextView textPendingPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPendingPoints == null) {
        break missingId;
      }

      id = R.id.text_rewards_amount;
      AppCompatTextView textRewardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (textRewardsAmount == null) {
        break missingId;
      }

      id = R.id.text_view_and_redeem_checkout;
      AppCompatTextView textViewAndRedeemCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textViewAndRedeemCheckout == null) {
        break missingId;
      }

      id = R.id.text_you_have;
      AppCompatTextView textYouHave = ViewBindings.findChildViewById(rootView, id);
      if (textYouHave == null) {
        break missingId;
      }

      return new ItemRewardsTrackPointsHeaderBinding((ConstraintLayout) rootView, textActivity,
          textActualPoints, textDateOrder, textPendingPoints, textRewardsAmount,
          textViewAndRedeemCheckout, textYouHave);
    }
    // getResourceName turns the numeric ID back into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
