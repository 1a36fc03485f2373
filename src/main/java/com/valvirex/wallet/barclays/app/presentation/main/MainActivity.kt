/*
 * Key strings for the Barclays extra and for card and account ids.
 */
package com.valvirex.wallet.barclays.app.presentation.main

internal const val EXTRA_BARCLAYS = "EXTRAS_BARCLAYS"

private const val CARD_ID_KEY: String = "cardId"

private const val ACCOUNT_ID_KEY: String = "accountId"
