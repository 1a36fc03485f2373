/*
 * Hands out one shared provider that locates a BarclaysCardApplicationService through
 * ServiceLoader. It initializes that service with an Android Context before returning it.
 * getInstance creates the provider on first use, and invalidateInstance clears it so the next call
 * builds a fresh provider and loader.
 */
package com.valvirex.wallet.barclays.app.gateway.provider

import android.content.Context
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardApplicationService
import java.util.NoSuchElementException
import java.util.ServiceLoader

class BarclaysCardApplyProvider {
    companion object {
        @Volatile private var instance: BarclaysCardApplyProvider? = null

        /**
         * Returns an instance of BarclaysCardApplyProvider.
         */
        fun getInstance(): BarclaysCardApplyProvider {
            return instance
                ?: synchronized(this) {
                    instance ?: BarclaysCardApplyProvider().also { instance = it }
                }
        }

        fun invalidateInstance() {
            instance = null
        }
    }

    private val serviceLoader: ServiceLoader<BarclaysCardApplicationService> by lazy {
        ServiceLoader.load(BarclaysCardApplicationService::class.java)
    }

    /**
     * This will return [BarclaysCardApplicationService]
     * But function also initializes the service with provided context
     */
    fun getCardApply(context: Context): BarclaysCardApplicationService {
        // Every iterator starts at the first registered provider, so this one and the one on the
        // next line point at the same service. init runs on every call, not just the first.
        return if (serviceLoader.iterator().hasNext()) {
            serviceLoader.iterator().next().apply {
                init(context)
            }
        } else {
            // Reached only when no provider is registered, so this next call throws
            // NoSuchElementException from the iterator.
            serviceLoader.iterator().next() ?: throw NoSuchElementException("test")
        }
    }
}
