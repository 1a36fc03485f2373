package com.valvirex.wallet.barclays.app.navigation

/**
 * Request codes of the Barclays card screens.
 */
object NavigationConstants {
    const val PAYMENT_REQUEST_CODE = 1001
}
