/*
 * Declares one no-argument reporting call per payment screen action, so callers build no event
 * objects.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

interface PaymentEventAnalytics {

    fun makeAPaymentTapped()

    fun seeAllTransactionsTapped()

    fun paymentMade()

    fun paymentScheduled()

    fun addPaymentMethod()

    fun schedulePaymentTapped()
}
