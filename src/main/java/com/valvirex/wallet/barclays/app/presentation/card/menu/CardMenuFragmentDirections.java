/*
 * Lists the navigation actions available from the card menu fragment; both factories only forward
 * to the graph-wide actions on MainNavGraphDirections and add no arguments or checks of their own.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu;

import androidx.annotation.NonNull;

import com.valvirex.wallet.barclays.MainNavGraphDirections;

@SuppressWarnings("unchecked")
public class CardMenuFragmentDirections {
  /**
   * Private so the class is reached only through its static factories.
   */
  private CardMenuFragmentDirections() {
  }

  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToWebView actionCreditCardDetailsFragmentToWebView(
      ) {
     return MainNavGraphDirections.actionCreditCardDetailsFragmentToWebView();
  }

  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToCreditCardPaymentHistory actionCreditCardDetailsFragmentToCreditCardPaymentHistory(
      String accountId) {
     return MainNavGraphDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(accountId);
  }
}
