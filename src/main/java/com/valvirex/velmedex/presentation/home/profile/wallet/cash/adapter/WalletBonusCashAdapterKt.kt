/*
 * Holds the view type ids that the adapter's create and bind paths must agree on.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash.adapter

internal const val TOP_SUMMARY_VIEW_TYPE: Int = 0

internal const val WALLET_BONUS_CASH_VIEW_TYPE: Int = 1
