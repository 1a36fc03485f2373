/*
 * Maps each service status code to a user-facing label, and two codes share a label.
 */
package com.valvirex.wallet.barclays.domain.card.payment.history.model

import androidx.annotation.Keep

@Keep
sealed class PaymentHistoryStatus(val serviceStatus: String, val uiStatus: String) {
    object Cancelled : PaymentHistoryStatus("CANCELLED", "Cancelled")
    object InProcess : PaymentHistoryStatus("IN_PROCESS", "Pending")
    object Paid : PaymentHistoryStatus("PAID", "Made")
    object Returned : PaymentHistoryStatus("RETURNED", "Refunded")
    /**
     * Uses the same Pending label as InProcess, so uiStatus alone cannot tell the two apart.
     */
    object Scheduled : PaymentHistoryStatus("SCHEDULED", "Pending")
    object Unsuccessful : PaymentHistoryStatus("UNSUCCESSFUL", "Unsuccessful")
}
