/*
 * Supplies the navigation resource id from NavigationIds on each call.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import app.navigation.NavigationIds

internal object ResourceIdProvider : () -> Int {
    override fun invoke(): Int = NavigationIds.resourceId
}
