package com.valvirex.wallet.barclays.app.presentation.session

import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator

/**
 * Top-level lambda that provides GetBarclaysServiceLocator instances.
 */
internal val ServiceLocatorProvider: () -> GetBarclaysServiceLocator = {
    BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
}
