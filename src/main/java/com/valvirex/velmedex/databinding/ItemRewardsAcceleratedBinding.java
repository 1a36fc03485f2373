/*
 * Binds the accelerated rewards item layout: a redeem checkbox, an info icon, an amount text, a
 * remaining balance text and a title text, all under a ConstraintLayout root. inflate produces the
 * tree and passes it to bind. bind resolves the five ids in order and aborts at the first missing
 * one with its resource name. Otherwise it constructs the binding with every field non-null.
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

public final class ItemRewardsAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox checkboxRedeemMyRewards;

  @NonNull
  public final AppCompatImageView imageInfoIcon;

  /**
   * Declared as TextView, so the view with this id may be any TextView subclass. bind fails with
   * ClassCastException if it is not a TextView at all.
   */
  @NonNull
  public final TextView textInputAmount;

  @NonNull
  public final AppCompatTextView tvRemainingBalance;

  @NonNull
  public final AppCompatTextView tvTitleRewards;

  private ItemRewardsAcceleratedBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox checkboxRedeemMyRewards, @NonNull AppCompatImageView imageInfoIcon,
      @NonNull TextView textInputAmount, @NonNull AppCompatTextView tvRemainingBalance,
      @NonNull AppCompatTextView tvTitleRewards) {
    this.root = root;
    this.checkboxRedeemMyRewards = checkboxRedeemMyRewards;
    this.imageInfoIcon = imageInfoIcon;
    this.textInputAmount = textInputAmount;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvTitleRewards = tvTitleRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRewardsAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. This method adds root to parent itself when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_rewards_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsAcceleratedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.checkbox_redeem_my_rewards;
      // Lookups run in field order, so a layout missing several of these views reports only the
      // first of them, which is the checkbox whenever it is among the missing.
      CheckBox checkboxRedeemMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRedeemMyRewards == null) {
        break missingId;
      }

      id = R.id.image_info_icon;
      AppCompatImageView imageInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoIcon == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextView textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      AppCompatTextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_title_rewards;
      AppCompatTextView tvTitleRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRewards == null) {
        break missingId;
      }

      // The root cast is unchecked. All five children were found below it.
      return new ItemRewardsAcceleratedBinding((ConstraintLayout) rootView,
          checkboxRedeemMyRewards, imageInfoIcon, textInputAmount, tvRemainingBalance,
          tvTitleRewards);
    }
    // Example: if the checkbox, info icon and amount text exist but tv_remaining_balance does not,
    // tv_title_rewards is never searched, and the message names tv_remaining_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
