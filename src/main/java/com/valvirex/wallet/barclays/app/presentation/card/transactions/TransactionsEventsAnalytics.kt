/*
 * Declares analytics hooks fired when transaction search or filter controls are tapped.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions

interface TransactionsEventsAnalytics {
    fun searchTransactionTapped()
    fun filterTransactionTapped()
}
