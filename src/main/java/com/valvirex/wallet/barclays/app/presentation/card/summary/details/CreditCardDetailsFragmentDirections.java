/*
 * Lists the navigation actions available from the card details fragment; both factories only
 * forward to the graph-wide actions on MainNavGraphDirections.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.wallet.barclays.MainNavGraphDirections;

public class CreditCardDetailsFragmentDirections {
  private CreditCardDetailsFragmentDirections() {
  }

  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToWebView actionCreditCardDetailsFragmentToWebView() {
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToWebView();
  }

  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToCreditCardPaymentHistory actionCreditCardDetailsFragmentToCreditCardPaymentHistory(
      @Nullable String accountId) {
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(accountId);
  }
}
