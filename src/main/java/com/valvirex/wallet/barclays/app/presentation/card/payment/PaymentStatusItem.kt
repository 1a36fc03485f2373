/*
 * Immutable payment status record; @Keep keeps it from being removed or renamed by code shrinking.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment

import androidx.annotation.Keep

@Keep
data class PaymentStatusItem(val isPaymentDone: Boolean, val title: Int, val valuePaid: String, val datePaid:String?,val codePaid: String)
