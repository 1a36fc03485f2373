/*
 * Declares two distinct private view-type constants for transaction and shimmer rows.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter

private const val TRANSACTION_VIEW_TYPE = 121
private const val SHIMMER_VIEW_TYPE = 123
