/*
 * Holds the eight TextViews of cancel_order_payment_details_layout, the textCc, textGiftCard and
 * textPromoReward groups, under a ConstraintLayout root. inflate creates the view tree and passes
 * its root to bind, and bind can also be called directly on a view that is already inflated. bind
 * checks each required child in a fixed order, and a binding exists only when every one was found,
 * so its final public fields are never null. A missing child ends the search and turns into an
 * exception naming that child.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelOrderPaymentDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCcAmount;

  @NonNull
  public final TextView textCcDetail;

  @NonNull
  public final TextView textCcAdvise;

  @NonNull
  public final TextView textGiftCardAmount;

  @NonNull
  public final TextView textGiftCardDetail;

  @NonNull
  public final TextView textPromoRewardDetails;

  @NonNull
  public final TextView textPromoRewardsAmount;

  @NonNull
  public final TextView textPromoRewardsTitle;

  private CancelOrderPaymentDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCcAmount, @NonNull TextView textCcDetail, @NonNull TextView textCcAdvise,
      @NonNull TextView textGiftCardAmount, @NonNull TextView textGiftCardDetail,
      @NonNull TextView textPromoRewardDetails, @NonNull TextView textPromoRewardsAmount,
      @NonNull TextView textPromoRewardsTitle) {
    this.rootView = rootView;
    this.textCcAmount = textCcAmount;
    this.textCcDetail = textCcDetail;
    this.textCcAdvise = textCcAdvise;
    this.textGiftCardAmount = textGiftCardAmount;
    this.textGiftCardDetail = textGiftCardDetail;
    this.textPromoRewardDetails = textPromoRewardDetails;
    this.textPromoRewardsAmount = textPromoRewardsAmount;
    this.textPromoRewardsTitle = textPromoRewardsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderPaymentDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, so they
    // are left to whatever code adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderPaymentDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_order_payment_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderPaymentDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_CC_amount;
      TextView textCcAmount = ViewBindings.findChildViewById(rootView, id);
      if (textCcAmount == null) {
        break missingId;
      }

      id = R.id.text_CC_detail;
      TextView textCcDetail = ViewBindings.findChildViewById(rootView, id);
      if (textCcDetail == null) {
        break missingId;
      }

      id = R.id.text_cc_advise;
      TextView textCcAdvise = ViewBindings.findChildViewById(rootView, id);
      // Example: if text_cc_advise is absent, the first two lookups have succeeded, id still holds
      // R.id.text_cc_advise when the break runs, and the message ends in
      // "<package>:id/text_cc_advise".
      if (textCcAdvise == null) {
        break missingId;
      }

      id = R.id.text_gift_card_amount;
      TextView textGiftCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (textGiftCardAmount == null) {
        break missingId;
      }

      id = R.id.text_gift_card_detail;
      TextView textGiftCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (textGiftCardDetail == null) {
        break missingId;
      }

      id = R.id.text_promo_reward_details;
      TextView textPromoRewardDetails = ViewBindings.findChildViewById(rootView, id);
      if (textPromoRewardDetails == null) {
        break missingId;
      }

      id = R.id.text_promo_rewards_amount;
      TextView textPromoRewardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPromoRewardsAmount == null) {
        break missingId;
      }

      id = R.id.text_promo_rewards_title;
      TextView textPromoRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPromoRewardsTitle == null) {
        break missingId;
      }

      // The constructor takes eight TextViews by position, so swapping two arguments still
      // compiles but ties fields to the wrong views; the order must match the parameter list.
      return new CancelOrderPaymentDetailsLayoutBinding((ConstraintLayout) rootView, textCcAmount,
          textCcDetail, textCcAdvise, textGiftCardAmount, textGiftCardDetail, textPromoRewardDetails,
          textPromoRewardsAmount, textPromoRewardsTitle);
    }
    // Reached only through a break, so id holds the ID of the first missing view and no later
    // lookup has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
