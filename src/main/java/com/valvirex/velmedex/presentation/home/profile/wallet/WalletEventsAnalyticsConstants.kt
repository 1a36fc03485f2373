/*
 * JvmName places these top-level constants in the class WalletEventsAnalyticsKt. Only
 * SCREEN_WALLET can be seen outside this file.
 */
@file:JvmName("WalletEventsAnalyticsKt")

package com.valvirex.velmedex.presentation.home.profile.wallet

private const val IS_CARD_HOLDER = true

private const val NO_CARD_HOLDER = false

private const val HAS_AMOUNT = true

private const val HAS_NO_AMOUNT = false

private const val TIER_STATUS_UNKNOWN = "unknown"

private const val WALLET_APPLY_NOW = "Wallet-Apply Now"

private const val ZERO = 0

const val SCREEN_WALLET = "Wallet"
