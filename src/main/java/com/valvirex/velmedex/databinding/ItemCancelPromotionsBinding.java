/*
 * Binds the cancel promotions item, R.layout.item_cancel_promotions, exposing a rewards amount
 * text and a rewards title text under a ConstraintLayout root. inflate builds the tree, and bind
 * resolves the two texts by id, returning the binding or throwing on the first missing view.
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

public final class ItemCancelPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rewardsAmountText;

  @NonNull
  public final TextView rewardsTitleText;

  private ItemCancelPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rewardsAmountText, @NonNull TextView rewardsTitleText) {
    this.rootView = rootView;
    this.rewardsAmountText = rewardsAmountText;
    this.rewardsTitleText = rewardsTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent after inflation, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.item_cancel_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelPromotionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The amount is looked up first; if both texts are missing, only the amount id appears in
      // the message.
      id = R.id.text_promo_rewards_amount;
      TextView rewardsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAmountText == null) {
        break missingId;
      }

      id = R.id.text_promo_rewards_title;
      TextView rewardsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTitleText == null) {
        break missingId;
      }

      return new ItemCancelPromotionsBinding((ConstraintLayout) rootView, rewardsAmountText,
          rewardsTitleText);
    }
    // Example: when only the title is missing, the first check passes and id becomes
    // R.id.text_promo_rewards_title. The break then lands here, and the message ends with
    // id/text_promo_rewards_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
