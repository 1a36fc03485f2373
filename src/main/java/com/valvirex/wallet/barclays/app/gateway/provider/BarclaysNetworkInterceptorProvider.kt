/*
 * Finds a BarclaysNetworkInterceptorService through ServiceLoader. It has no shared instance, so
 * each object builds its own loader lazily on the first getNetworkInterceptorService call.
 */
package com.valvirex.wallet.barclays.app.gateway.provider

import com.valvirex.wallet.barclays.app.gateway.services.BarclaysNetworkInterceptorService
import java.util.NoSuchElementException
import java.util.ServiceLoader

class BarclaysNetworkInterceptorProvider {
    /**
     * Get the first available [BarclaysNetworkInterceptorService].
     * @see NoSuchElementException
     */
    @Throws(NoSuchElementException::class)
    fun getNetworkInterceptorService(): BarclaysNetworkInterceptorService {
        // Returns the first registered provider. With none, the iterator's next throws
        // NoSuchElementException.
        return networkInterceptorServices.iterator().next()
            ?: throw NoSuchElementException("No implementation for BarclaysNetworkInterceptorService")
    }

    /**
     * Get all [BarclaysNetworkInterceptorService].
     */
    private val networkInterceptorServices: ServiceLoader<BarclaysNetworkInterceptorService> by lazy {
        ServiceLoader.load(BarclaysNetworkInterceptorService::class.java)
    }
}
