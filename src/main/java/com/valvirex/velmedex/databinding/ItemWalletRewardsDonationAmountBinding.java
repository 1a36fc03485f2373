/*
 * Binds the item_wallet_rewards_donation_amount layout, whose root is an AppCompatTextView, so
 * bind does no child lookup and has no missing-view check.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWalletRewardsDonationAmountBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemWalletRewardsDonationAmountBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    // rootView and text are the same object, because bind passes one view for both.
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletRewardsDonationAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRewardsDonationAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the text view itself rather than parent.
    View root = inflater.inflate(R.layout.item_wallet_rewards_donation_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRewardsDonationAmountBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a null root a clear
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the only bound view.
    AppCompatTextView text = (AppCompatTextView) rootView;

    // The cast just before fails with ClassCastException when the root is not an
    // AppCompatTextView.
    return new ItemWalletRewardsDonationAmountBinding(text, text);
  }
}
