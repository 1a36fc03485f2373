/*
 * Forwards each transaction-screen tap to the injected AnalyticsService as one fixed event object
 * per interface method.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.wallet.barclays.analytics.transactions.FilterTapped
import com.valvirex.wallet.barclays.analytics.transactions.SearchTapped

class TransactionsEventsAnalyticsImpl(private val analytics: AnalyticsService) :
    TransactionsEventsAnalytics {

    /**
     * Each call tracks one event, so repeated taps send repeated events.
     */
    override fun searchTransactionTapped() {
        analytics.trackEvent(SearchTapped)
    }

    override fun filterTransactionTapped() {
        analytics.trackEvent(FilterTapped)
    }
}
