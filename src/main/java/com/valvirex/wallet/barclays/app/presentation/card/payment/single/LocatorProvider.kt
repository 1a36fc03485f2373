/*
 * Looks up the network client service on each invocation and returns it as
 * GetBarclaysServiceLocator.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider

internal object LocatorProvider : Function0<GetBarclaysServiceLocator> by {
    /**
     * A service of any other type makes this cast throw ClassCastException.
     */
    BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
}
