/*
 * Models the outcome of a one-time payment as one of two subclasses that share a status string. A
 * when over the sealed class can cover both without an else branch.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep
import com.valvirex.wallet.barclays.domain.card.model.AmountDto

@Keep
sealed class OneTimePaymentItemResponse(open val status: String) {

    /**
     * Carries the reference number, projected credit date, payment date and amount. Status is
     * overridden and passed to the parent.
     */
    @Keep
    data class SuccessResponse(
        val referenceNumber: String,
        val projectedCreditDate: String,
        val paymentDate: String,
        val amount: AmountDto,
        override val status: String,
    ) : OneTimePaymentItemResponse(status)

    /**
     * Carries only a verification context id alongside the status.
     */
    @Keep
    data class NonSuccessResponse(
        val verificationContextId: String,
        override val status: String,
    ) : OneTimePaymentItemResponse(status)
}
