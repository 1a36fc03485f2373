/*
 * Binds the item_tendershift_my_bag_rewards layout to typed fields: a checkbox, an info icon, an
 * amount text, two text views and a nested item_tendershift block. bind looks up each child in
 * order. For the nested block it hands the view it found to ItemTendershiftBinding.bind, so that
 * block's own children are resolved too. The first missing view, at either level, stops
 * construction with a NullPointerException that names it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTendershiftMyBagRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox redeemRewardsCheckbox;

  @NonNull
  public final AppCompatImageView imageInfoIcon;

  /**
   * A nested binding, not a view. Its getRoot() returns the view with id tender_shift_content, and
   * its fields give that subtree's icon and message.
   */
  @NonNull
  public final ItemTendershiftBinding tenderShiftContent;

  /**
   * Typed as plain TextView, so the view under text_input_amount may be any TextView subclass.
   */
  @NonNull
  public final TextView textInputAmount;

  @NonNull
  public final AppCompatTextView remainingBalance;

  @NonNull
  public final AppCompatTextView titleRewards;

  private ItemTendershiftMyBagRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox redeemRewardsCheckbox, @NonNull AppCompatImageView imageInfoIcon,
      @NonNull ItemTendershiftBinding tenderShiftContent, @NonNull TextView textInputAmount,
      @NonNull AppCompatTextView remainingBalance, @NonNull AppCompatTextView titleRewards) {
    this.rootView = rootView;
    this.redeemRewardsCheckbox = redeemRewardsCheckbox;
    this.imageInfoIcon = imageInfoIcon;
    this.tenderShiftContent = tenderShiftContent;
    this.textInputAmount = textInputAmount;
    this.remainingBalance = remainingBalance;
    this.titleRewards = titleRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTendershiftMyBagRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendershiftMyBagRewardsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, the next branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tendershift_my_bag_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTendershiftMyBagRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox_redeem_my_rewards;
      CheckBox redeemRewardsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsCheckbox == null) {
        break missingId;
      }

      id = R.id.image_info_icon;
      AppCompatImageView imageInfoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageInfoIcon == null) {
        break missingId;
      }

      id = R.id.tender_shift_content;
      // Kept as a plain View because it is only handed on to the nested bind, which does its own
      // casts.
      View tenderShiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tenderShiftContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A fault inside the nested layout is therefore reported
      // even when text_input_amount or a later child is also missing. That exception names the
      // nested id, and the outer id variable plays no part in it.
      ItemTendershiftBinding binding_tenderShiftContent = ItemTendershiftBinding.bind(tenderShiftContent);

      id = R.id.text_input_amount;
      TextView textInputAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      AppCompatTextView remainingBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_title_rewards;
      AppCompatTextView titleRewards = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRewards == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw view, so callers reach the inner icon and
      // message through tenderShiftContent.
      return new ItemTendershiftMyBagRewardsBinding((ConstraintLayout) rootView, redeemRewardsCheckbox,
          imageInfoIcon, binding_tenderShiftContent, textInputAmount, remainingBalance,
          titleRewards);
    }
    // Reports only failures of this layout's own lookups. For example, if tv_remaining_balance is
    // absent, the message names it after four lookups and the nested bind have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
