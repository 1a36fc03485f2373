/*
 * Supplies the NetworkInterceptorService implementation found by java.util.ServiceLoader. The
 * provider is held as one shared instance that callers obtain through getInstance and can discard
 * with invalidateInstance.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.NetworkInterceptorService
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_EXCEPTION_MESSAGE =
    "No implementation for NetworkInterceptorService"

@Suppress("Unused")
internal class NetworkInterceptorProvider {
    private val networkInterceptorServices: ServiceLoader<NetworkInterceptorService> by lazy {
        ServiceLoader.load(NetworkInterceptorService::class.java)
    }

    fun getNetworkInterceptorService(): NetworkInterceptorService {
        return networkInterceptorServices?.iterator()?.next()
            ?: throw NoSuchElementException(NO_SUCH_ELEMENT_EXCEPTION_MESSAGE)
    }

    companion object {
        @Volatile
        private var instance: NetworkInterceptorProvider? = null
        /**
         * Returns the stored provider when one is set. Otherwise it creates a provider while
         * holding the companion's lock and stores it in the volatile field, so other threads see
         * the new provider.
         */
        fun getInstance() = instance ?: synchronized(this) {
            NetworkInterceptorProvider().also {
                instance = it
            }
        }

        fun invalidateInstance(){
            instance = null
        }
    }
}
