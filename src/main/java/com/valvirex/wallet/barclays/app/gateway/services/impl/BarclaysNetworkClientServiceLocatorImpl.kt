/*
 * Routes both setting the Retrofit client and reading the service locator through the locator that
 * BarclaysAppContainer returns. A client set here goes to the same container that later locator
 * lookups read from.
 */
package com.valvirex.wallet.barclays.app.gateway.services.impl

import com.valvirex.wallet.barclays.app.config.BarclaysAppContainer
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysSetNetworkClient
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.locator.ServiceLocator
import retrofit2.Retrofit

class BarclaysNetworkClientServiceLocatorImpl : BarclaysSetNetworkClient,
    GetBarclaysServiceLocator {

    /**
     * The container singleton is looked up on first use, not when this object is built.
     */
    private val appContainer by lazy {
        BarclaysAppContainer.getInstance()
    }

    override fun setBarclaysNetworkClient(networkClient: Retrofit) {
        appContainer.serviceLocator.setNetworkClient(networkClient)
    }

    override fun getServiceLocator(): ServiceLocator {
        return appContainer.serviceLocator
    }

}
