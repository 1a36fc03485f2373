/*
 * Finds the SetNetworkClientService implementation with java.util.ServiceLoader behind a single
 * shared provider. Callers go through getInstance and then getNetworkClientService, and
 * invalidateInstance resets the shared provider.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.SetNetworkClientService
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_ERROR =
    "No implementation found for SetNetworkClientService"

@Suppress("Unused")
internal class NetworkClientServiceLocatorProvider {
    /**
     * The loader is created on first access only, so no lookup happens until an implementation is
     * first requested.
     */
    private val serviceLoader: ServiceLoader<SetNetworkClientService> by lazy {
        ServiceLoader.load(SetNetworkClientService::class.java)
    }

    /**
     * Each call opens a fresh iterator and takes its first element. If no implementation is
     * registered, next() throws NoSuchElementException.
     */
    fun getNetworkClientService(): SetNetworkClientService {
        val iterator = serviceLoader?.iterator()
        return iterator?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)
    }

    companion object {
        @Volatile
        private var instance: NetworkClientServiceLocatorProvider? = null
        fun getInstance() = instance ?: synchronized(this) {
            NetworkClientServiceLocatorProvider().also {
                instance = it
            }
        }

        fun invalidateInstance(){
            instance = null
        }
    }
}
