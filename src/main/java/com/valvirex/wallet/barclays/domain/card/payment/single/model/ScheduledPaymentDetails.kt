/*
 * Scheduled payment facts: the reference, projected credit and payment dates held as strings, a
 * verification context and an amount, each of which may be null.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep
import com.valvirex.wallet.barclays.domain.card.model.AmountDto

@Keep
data class ScheduledPaymentDetails(
    val referenceNumber: String?,
    val projectedCreditDate: String?,
    val paymentDate: String?,
    val verificationContextId: String?,
    val amount: AmountDto?
)
