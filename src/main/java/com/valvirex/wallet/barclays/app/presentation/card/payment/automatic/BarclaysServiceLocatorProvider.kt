/*
 * Exposes the network client service held by the shared provider singleton as a
 * GetBarclaysServiceLocator.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator

internal object BarclaysServiceLocatorProvider : () -> GetBarclaysServiceLocator {
    /**
     * Looks the service up again on each call; the cast throws ClassCastException if it is another
     * type.
     */
    override fun invoke(): GetBarclaysServiceLocator =
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
}
