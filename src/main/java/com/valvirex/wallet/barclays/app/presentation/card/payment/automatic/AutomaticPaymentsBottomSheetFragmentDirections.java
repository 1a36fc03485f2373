/*
 * Exposes the navigation actions available from the automatic payments bottom sheet. Both are
 * global actions that pass straight through to MainNavGraphDirections, with no actions of this
 * screen's own. The class is a static holder and cannot be instantiated.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic;

import androidx.annotation.NonNull;

import com.valvirex.wallet.barclays.MainNavGraphDirections;

public class AutomaticPaymentsBottomSheetFragmentDirections {
  private AutomaticPaymentsBottomSheetFragmentDirections() {
  }

  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToWebView actionCreditCardDetailsFragmentToWebView(
      ) {
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToWebView();
  }

  @NonNull
  public static MainNavGraphDirections.ActionCreditCardDetailsFragmentToCreditCardPaymentHistory actionCreditCardDetailsFragmentToCreditCardPaymentHistory(
      @NonNull String accountId) {
    return MainNavGraphDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(accountId);
  }
}
