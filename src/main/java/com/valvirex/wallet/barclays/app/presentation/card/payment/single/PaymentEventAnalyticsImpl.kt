/*
 * Implements PaymentEventAnalytics by forwarding each call to AnalyticsService.trackEvent with one
 * fixed event per method. It adds no arguments, checks or state of its own. The events are passed
 * as values rather than constructed, so every call of a method sends the same event instance.
 * Callers depend on the interface, and this class is the one place where the injected service is
 * bound.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.wallet.barclays.analytics.payments.AddPaymentMethod
import com.valvirex.wallet.barclays.analytics.payments.MakeAPaymentTapped
import com.valvirex.wallet.barclays.analytics.payments.PaymentMade
import com.valvirex.wallet.barclays.analytics.payments.PaymentScheduled
import com.valvirex.wallet.barclays.analytics.payments.SchedulePaymentTapped
import com.valvirex.wallet.barclays.analytics.payments.SeeAllTransactionsTapped

/**
 * Keeps no state beyond the service, so calls may come in any order and any number of times.
 */
class PaymentEventAnalyticsImpl(private val analytics: AnalyticsService) : PaymentEventAnalytics {

    override fun makeAPaymentTapped() {
        analytics.trackEvent(MakeAPaymentTapped)
    }

    override fun seeAllTransactionsTapped() {
        analytics.trackEvent(SeeAllTransactionsTapped)
    }

    override fun paymentMade() {
        analytics.trackEvent(PaymentMade)
    }

    override fun paymentScheduled() {
        analytics.trackEvent(PaymentScheduled)
    }

    override fun addPaymentMethod() {
        analytics.trackEvent(AddPaymentMethod)
    }

    override fun schedulePaymentTapped() {
        analytics.trackEvent(SchedulePaymentTapped)
    }
}
