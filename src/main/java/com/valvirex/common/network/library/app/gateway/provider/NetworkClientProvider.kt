/*
 * Exposes, through a shared singleton, the NetworkClientService implementation found by
 * ServiceLoader.
 */
package com.valvirex.common.network.library.app.gateway.provider

import com.valvirex.common.network.library.app.gateway.services.NetworkClientService
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_EXCEPTION_MESSAGE = "No implementation for NetworkClientProvider"

class NetworkClientProvider private constructor() {

    companion object {

        @Volatile
        private var INSTANCE: NetworkClientProvider? = null

        fun getInstance(): NetworkClientProvider = INSTANCE ?: synchronized(this) {
            val instance = INSTANCE ?: NetworkClientProvider()
            INSTANCE = instance
            instance
        }

        /**
         * Clearing the reference makes the next getInstance create a fresh provider and run
         * service discovery again.
         */
        fun invalidateInstance() {
            INSTANCE = null
        }
    }

    /**
     * Lazy, so service discovery runs only on the first getNetworkClientService call on this
     * instance.
     */
    private val networkClientServiceLoader by lazy {
        ServiceLoader.load(NetworkClientService::class.java)
    }

    /**
     * Returns the first registered implementation. When none is registered, it throws
     * NoSuchElementException with NO_SUCH_ELEMENT_EXCEPTION_MESSAGE.
     */
    fun getNetworkClientService(): NetworkClientService =
            networkClientServiceLoader?.firstOrNull() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_EXCEPTION_MESSAGE)
}
