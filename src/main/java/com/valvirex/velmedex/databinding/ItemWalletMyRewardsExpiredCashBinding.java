/*
 * Binds the item_wallet_my_rewards_expired_cash layout, exposing its convert button and four text
 * views as final fields. Callers either inflate, which creates the view tree and then delegates to
 * bind, or pass an existing root straight to bind. bind resolves the five children in a fixed
 * order and builds the holder only when all of them exist.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletMyRewardsExpiredCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform Button, so a child with this ID that is not a Button fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button buttonConvertPoints;

  @NonNull
  public final AppCompatTextView textBonusPoints;

  @NonNull
  public final AppCompatTextView textConvertExpiredCashToPoints;

  @NonNull
  public final AppCompatTextView textExpiredDate;

  @NonNull
  public final AppCompatTextView textTapActionDescription;

  private ItemWalletMyRewardsExpiredCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConvertPoints, @NonNull AppCompatTextView textBonusPoints,
      @NonNull AppCompatTextView textConvertExpiredCashToPoints,
      @NonNull AppCompatTextView textExpiredDate,
      @NonNull AppCompatTextView textTapActionDescription) {
    this.rootView = rootView;
    this.buttonConvertPoints = buttonConvertPoints;
    this.textBonusPoints = textBonusPoints;
    this.textConvertExpiredCashToPoints = textConvertExpiredCashToPoints;
    this.textExpiredDate = textExpiredDate;
    this.textTapActionDescription = textTapActionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletMyRewardsExpiredCashBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletMyRewardsExpiredCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the layout root rather than parent, which bind
    // depends on to find the children.
    View root = inflater.inflate(R.layout.item_wallet_my_rewards_expired_cash, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletMyRewardsExpiredCashBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // If several views are missing, only the first in this order (button, bonus points, convert
      // text, expired date, tap description) is reported.
      Button buttonConvertPoints = ViewBindings.findChildViewById(rootView, R.id.button_convert_points);
      if (buttonConvertPoints == null) {
        id = R.id.button_convert_points;
        break missingId;
      }

      AppCompatTextView textBonusPoints = ViewBindings.findChildViewById(rootView, R.id.text_bonus_points);
      if (textBonusPoints == null) {
        id = R.id.text_bonus_points;
        break missingId;
      }

      AppCompatTextView textConvertExpiredCashToPoints = ViewBindings.findChildViewById(rootView, R.id.text_convert_expired_cash_to_points);
      if (textConvertExpiredCashToPoints == null) {
        id = R.id.text_convert_expired_cash_to_points;
        break missingId;
      }

      AppCompatTextView textExpiredDate = ViewBindings.findChildViewById(rootView, R.id.text_expired_date);
      if (textExpiredDate == null) {
        id = R.id.text_expired_date;
        break missingId;
      }

      AppCompatTextView textTapActionDescription = ViewBindings.findChildViewById(rootView, R.id.text_tap_action_description);
      if (textTapActionDescription == null) {
        id = R.id.text_tap_action_description;
        break missingId;
      }

      // The ConstraintLayout cast is reached only after every lookup succeeded, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view message.
      return new ItemWalletMyRewardsExpiredCashBinding((ConstraintLayout) rootView,
          buttonConvertPoints, textBonusPoints, textConvertExpiredCashToPoints, textExpiredDate,
          textTapActionDescription);
    }
    // getResourceName returns the full package:type/entry name; for example a missing
    // text_expired_date gives a message ending in id/text_expired_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
