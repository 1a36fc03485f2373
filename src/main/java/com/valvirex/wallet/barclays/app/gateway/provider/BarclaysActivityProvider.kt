/*
 * Hands out one shared provider that finds a BarclaysActivityService implementation through Java's
 * ServiceLoader. Callers use getInstance, then getFirstAvailableService. invalidateInstance clears
 * the shared provider, so the next getInstance builds a new one with a new loader.
 */
package com.valvirex.wallet.barclays.app.gateway.provider

import com.valvirex.wallet.barclays.app.gateway.services.BarclaysActivityService
import java.util.NoSuchElementException
import java.util.ServiceLoader

class BarclaysActivityProvider {
    companion object {
        @Volatile private var instance: BarclaysActivityProvider? = null

        fun getInstance(): BarclaysActivityProvider {
            return instance
                ?: synchronized(this) {
                    instance ?: BarclaysActivityProvider().also { instance = it }
                }
        }

        fun invalidateInstance() {
            instance = null
        }
    }

    private val serviceLoader: ServiceLoader<BarclaysActivityService> by lazy {
        ServiceLoader.load(BarclaysActivityService::class.java)
    }

    /**
     * Each call starts a new iterator and returns the first registered provider. With none
     * registered, next throws NoSuchElementException.
     */
    @Throws(NoSuchElementException::class)
    fun getFirstAvailableService(): BarclaysActivityService {
        return serviceLoader.iterator().next()
            ?: throw NoSuchElementException("No implementation for BarclaysActivityProvider")
    }
}
