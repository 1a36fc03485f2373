/*
 * Hands out one shared provider that locates a BarclaysSetNetworkClient implementation through
 * ServiceLoader. Callers obtain it with getInstance and then getNetworkClientService.
 * invalidateInstance forgets the shared provider, so the next getInstance builds a new one with
 * its own lazily created loader.
 */
package com.valvirex.wallet.barclays.app.gateway.provider

import com.valvirex.wallet.barclays.app.gateway.services.BarclaysSetNetworkClient
import java.util.NoSuchElementException
import java.util.ServiceLoader

class BarclaysNetworkClientServiceLocatorProvider {
    companion object {
        @Volatile private var instance: BarclaysNetworkClientServiceLocatorProvider? = null

        fun getInstance(): BarclaysNetworkClientServiceLocatorProvider {
            return instance
                ?: synchronized(this) {
                    BarclaysNetworkClientServiceLocatorProvider().also { instance = it }
                }
        }

        fun invalidateInstance() {
            instance = null
        }
    }

    private val serviceLoader: ServiceLoader<BarclaysSetNetworkClient> by lazy {
        ServiceLoader.load(BarclaysSetNetworkClient::class.java)
    }

    /**
     * A new iterator each call yields the first registered provider. An empty loader makes next
     * throw NoSuchElementException.
     */
    @Throws(NoSuchElementException::class)
    fun getNetworkClientService(): BarclaysSetNetworkClient {
        return serviceLoader.iterator().next()
            ?: throw NoSuchElementException("No implementation found for BarclaysSetNetworkClient")
    }
}
