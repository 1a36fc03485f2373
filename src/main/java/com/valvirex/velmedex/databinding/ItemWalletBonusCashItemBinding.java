/*
 * Holds the redeem button and the amount and expiration text views of an inflated
 * item_wallet_bonus_cash_item layout, whose root is a ConstraintLayout. inflate creates the tree
 * and passes it to bind, and bind resolves the three children in order. If any child is missing,
 * bind throws instead of returning a binding, so the fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWalletBonusCashItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button buttonRedeem;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final AppCompatTextView textExpirationInfo;

  private ItemWalletBonusCashItemBinding(@NonNull ConstraintLayout root,
      @NonNull Button buttonRedeem, @NonNull AppCompatTextView textAmount,
      @NonNull AppCompatTextView textExpirationInfo) {
    this.root = root;
    this.buttonRedeem = buttonRedeem;
    this.textAmount = textAmount;
    this.textExpirationInfo = textExpirationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletBonusCashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBonusCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the returned View the layout root
    // in both the attached and detached cases. Only then can bind cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_wallet_bonus_cash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBonusCashItemBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that, after a break, the code below still knows
    // which lookup failed. For example, a missing text_amount leaves id as R.id.text_amount, and
    // text_expiration_info is not searched.
    missingId: {
      id = R.id.button_redeem;
      Button buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.text_amount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_expiration_info;
      AppCompatTextView textExpirationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textExpirationInfo == null) {
        break missingId;
      }

      // The three views are passed in declaration order. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new ItemWalletBonusCashItemBinding((ConstraintLayout) rootView, buttonRedeem,
          textAmount, textExpirationInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failed id into its resource entry name so the exception names the absent view; a
    // Resources.NotFoundException is thrown instead if the id itself is unknown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
