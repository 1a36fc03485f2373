/*
 * Provides typed access to the amount, subtitle and title text views, a plain bar view and an
 * image of the item_wallet_rewards_bonus layout. inflate creates the tree and forwards its root to
 * bind, which finds the five children in declaration order and builds the holder only when all are
 * present.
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

public final class ItemWalletRewardsBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Declared as plain View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View walletBar;

  @NonNull
  public final AppCompatImageView walletGo;

  /**
   * Private; only bind creates instances, after every lookup succeeded.
   */
  private ItemWalletRewardsBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textAmount, @NonNull AppCompatTextView textSubtitle,
      @NonNull AppCompatTextView textTitle, @NonNull View walletBar,
      @NonNull AppCompatImageView walletGo) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.walletBar = walletBar;
    this.walletGo = walletGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletRewardsBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRewardsBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_wallet_rewards_bonus, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRewardsBonusBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Missing views are reported in this order, so only the first absent one among text_amount,
      // text_subtitle, text_title, wallet_bar and wallet_go appears in the message.
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, R.id.text_amount);
      if (textAmount == null) {
        id = R.id.text_amount;
        break missingId;
      }

      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, R.id.text_subtitle);
      if (textSubtitle == null) {
        id = R.id.text_subtitle;
        break missingId;
      }

      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        id = R.id.text_title;
        break missingId;
      }

      View walletBar = ViewBindings.findChildViewById(rootView, R.id.wallet_bar);
      if (walletBar == null) {
        id = R.id.wallet_bar;
        break missingId;
      }

      AppCompatImageView walletGo = ViewBindings.findChildViewById(rootView, R.id.wallet_go);
      if (walletGo == null) {
        id = R.id.wallet_go;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWalletRewardsBonusBinding((ConstraintLayout) rootView, textAmount, textSubtitle,
          textTitle, walletBar, walletGo);
    }
    // For example, a missing wallet_go yields a message ending in id/wallet_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
