/*
 * Supplies the GapSessionInterceptorService implementation found through ServiceLoader, via a
 * shared provider built lazily on the first getInstance.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.GapSessionInterceptorService
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_EXCEPTION_MESSAGE = "No implementation for GapSessionInterceptorService"

class GapSessionInterceptorProvider {
    private val gapSessionInterceptorServiceLoader by lazy { ServiceLoader.load(GapSessionInterceptorService::class.java) }

    /**
     * Returns the first implementation in loader order; with none registered, the call fails with
     * NoSuchElementException.
     */
    fun getGapSessionInterceptorService(): GapSessionInterceptorService {
        return gapSessionInterceptorServiceLoader?.iterator()?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_EXCEPTION_MESSAGE)
    }

    companion object {
        @Volatile
        private var INSTANCE: GapSessionInterceptorProvider? = null

        fun getInstance(): GapSessionInterceptorProvider {
            val currentInstance = INSTANCE
            if (currentInstance != null) {
                return currentInstance
            }
            return synchronized(this) {
                val newInstance = GapSessionInterceptorProvider()
                INSTANCE = newInstance
                newInstance
            }
        }

        /**
         * Only clears the shared reference: callers still holding the old provider keep using it
         * and its loader, while the next getInstance builds a new one.
         */
        fun invalidateInstance() {
            INSTANCE = null
        }
    }
}
