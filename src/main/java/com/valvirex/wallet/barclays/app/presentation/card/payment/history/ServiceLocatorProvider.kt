/*
 * Fetches the network client service from the provider singleton and casts it to
 * GetBarclaysServiceLocator. The cast throws ClassCastException if the service is any other type.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider

internal object ServiceLocatorProvider : () -> GetBarclaysServiceLocator {
    override fun invoke(): GetBarclaysServiceLocator {
        return BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
    }
}
