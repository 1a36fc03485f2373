/*
 * Binds the item_wallet_bonus_cash_user_state layout, rooted in a ConstraintLayout, to its single
 * text view, text_wallet_rewards_user_state. Either inflate overload creates the tree and hands
 * the root to bind. bind resolves the one child and wraps both the child and the root in an
 * immutable holder.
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

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWalletBonusCashUserStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textWalletRewardsUserState;

  private ItemWalletBonusCashUserStateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView textWalletRewardsUserState) {
    this.root = root;
    this.textWalletRewardsUserState = textWalletRewardsUserState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletBonusCashUserStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBonusCashUserStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, must reach bind, so attach is always false here. addView then
    // attaches the root only on request, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_wallet_bonus_cash_user_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBonusCashUserStateBinding bind(@NonNull View rootView) {
    // With a single required view, the labeled-break chain is unnecessary: one null check throws
    // directly, naming text_wallet_rewards_user_state by its resource name.
    int id = R.id.text_wallet_rewards_user_state;
    AppCompatTextView textWalletRewardsUserState = ViewBindings.findChildViewById(rootView, id);
    if (textWalletRewardsUserState == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the child exists. The cast throws ClassCastException if the layout root is
    // not a ConstraintLayout.
    return new ItemWalletBonusCashUserStateBinding((ConstraintLayout) rootView,
        textWalletRewardsUserState);
  }
}
