/*
 * Reports each automatic payment event by passing a fixed event object to the injected analytics
 * service. Every method is a one-line forward, with no state of its own and no required call
 * order.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.wallet.barclays.analytics.automaticPayments.AddPaymentMethodTapped
import com.valvirex.wallet.barclays.analytics.automaticPayments.AutomaticPaymentsDisabled
import com.valvirex.wallet.barclays.analytics.automaticPayments.AutomaticPaymentsScheduled

class AutomaticPaymentsEventsAnalyticsImpl(
    private val analytics: AnalyticsService
) : AutomaticPaymentsEventsAnalytics {

    override fun automaticPaymentsDisabled() = analytics.trackEvent(AutomaticPaymentsDisabled)

    override fun automaticPaymentsScheduled() = analytics.trackEvent(AutomaticPaymentsScheduled)

    override fun addPaymentMethodTapped() = analytics.trackEvent(AddPaymentMethodTapped)
}
