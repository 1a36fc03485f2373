/*
 * Returns the provider instance's network client service, typed as GetBarclaysServiceLocator, when
 * invoked.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider

/**
 * Provides the shared service locator as a [GetBarclaysServiceLocator].
 */
internal object ServiceLocatorProvider: Function0<GetBarclaysServiceLocator>{
    override operator fun invoke(): GetBarclaysServiceLocator{
        // The as cast throws ClassCastException if the returned service does not implement
        // GetBarclaysServiceLocator.
        return BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetBarclaysServiceLocator
    }
}
