/*
 * Lists four payment edit modes, and @Keep preserves their names through code shrinking.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode

import androidx.annotation.Keep

@Keep
enum class PaymentMode {
  PAYMENT_EDIT_MODE,
  PAYMENT_PAY_PAL_EDIT_MODE,
  PAYMENT_AFTERPAY_EDIT_MODE,
  PAYMENT_KLARNA_EDIT_MODE;
}
