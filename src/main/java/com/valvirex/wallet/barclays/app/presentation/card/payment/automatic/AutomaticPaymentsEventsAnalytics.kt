/*
 * Declares three analytics callbacks for automatic payments: disabled, scheduled and add-method
 * tapped.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

interface AutomaticPaymentsEventsAnalytics {
    fun automaticPaymentsDisabled()
    fun automaticPaymentsScheduled()
    fun addPaymentMethodTapped()
}
