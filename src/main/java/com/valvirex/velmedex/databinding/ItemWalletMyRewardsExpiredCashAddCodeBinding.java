/*
 * Gives callers typed access to the image and three text views of the
 * item_wallet_my_rewards_expired_cash_add_code layout. The one-argument inflate forwards to the
 * full inflate, which builds the tree and passes its root to bind. bind looks up the four children
 * by ID in field order and hands them to the private constructor; any missing child ends in an
 * exception instead of a partly filled holder.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletMyRewardsExpiredCashAddCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBonusCash;

  @NonNull
  public final AppCompatTextView textBonusCashExpired;

  @NonNull
  public final AppCompatTextView textConvertExpiredCashToPoints;

  @NonNull
  public final AppCompatTextView textDescription;

  private ItemWalletMyRewardsExpiredCashAddCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBonusCash, @NonNull AppCompatTextView textBonusCashExpired,
      @NonNull AppCompatTextView textConvertExpiredCashToPoints,
      @NonNull AppCompatTextView textDescription) {
    this.rootView = rootView;
    this.imgBonusCash = imgBonusCash;
    this.textBonusCashExpired = textBonusCashExpired;
    this.textConvertExpiredCashToPoints = textConvertExpiredCashToPoints;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletMyRewardsExpiredCashAddCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletMyRewardsExpiredCashAddCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_wallet_my_rewards_expired_cash_add_code, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletMyRewardsExpiredCashAddCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, so the first missing ID
      // decides the error message even if later views are also absent.
      AppCompatImageView imgBonusCash = ViewBindings.findChildViewById(rootView, R.id.img_bonus_cash);
      if (imgBonusCash == null) {
        id = R.id.img_bonus_cash;
        break missingId;
      }

      AppCompatTextView textBonusCashExpired = ViewBindings.findChildViewById(rootView, R.id.text_bonus_cash_expired);
      if (textBonusCashExpired == null) {
        id = R.id.text_bonus_cash_expired;
        break missingId;
      }

      AppCompatTextView textConvertExpiredCashToPoints = ViewBindings.findChildViewById(rootView, R.id.text_convert_expired_cash_to_points);
      if (textConvertExpiredCashToPoints == null) {
        id = R.id.text_convert_expired_cash_to_points;
        break missingId;
      }

      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, R.id.text_description);
      if (textDescription == null) {
        id = R.id.text_description;
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemWalletMyRewardsExpiredCashAddCodeBinding((ConstraintLayout) rootView, imgBonusCash,
          textBonusCashExpired, textConvertExpiredCashToPoints, textDescription);
    }
    // Example: a layout lacking text_description passes the first three checks, so id is
    // R.id.text_description and getResourceName yields its package:id/text_description form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
