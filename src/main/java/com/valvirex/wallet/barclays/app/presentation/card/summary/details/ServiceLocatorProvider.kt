/*
 * Each invoke asks BarclaysNetworkClientServiceLocatorProvider's instance for its network client
 * service and returns it as the Barclays service locator.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider

object ServiceLocatorProvider : Function0<GetBarclaysServiceLocator> {
    /**
     * The cast throws ClassCastException when that service is not a GetBarclaysServiceLocator.
     */
    override fun invoke(): GetBarclaysServiceLocator =
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
}
