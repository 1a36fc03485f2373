/*
 * Locates the AuthFeatureFlagStatusService implementation registered with ServiceLoader and
 * exposes it through a lazily created shared provider. invalidateInstance can clear that provider,
 * so a later getInstance starts over with a new loader.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.AuthFeatureFlagStatusService
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_EXCEPTION_MESSAGE =
    "No implementation for AuthFeatureFlagStatusService"

class AuthFeatureFlagStatusProvider {
    private val serviceLoader by lazy { ServiceLoader.load(AuthFeatureFlagStatusService::class.java) }

    /**
     * Returns the first AuthFeatureFlagStatusService in loader order, whichever implementation
     * that is; with none registered, the call fails with NoSuchElementException.
     */
    fun getBarclaysFeatureFlagStatusService(): AuthFeatureFlagStatusService {
        return serviceLoader?.iterator()?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_EXCEPTION_MESSAGE)
    }

    companion object {
        @Volatile
        private var INSTANCE: AuthFeatureFlagStatusProvider? = null

        fun getInstance(): AuthFeatureFlagStatusProvider {
            // Reads the volatile field once, so the fast path returns without taking the lock.
            val currentInstance = INSTANCE
            if (currentInstance != null) {
                return currentInstance
            }
            return synchronized(this) {
                INSTANCE?.let { return@synchronized it }
                val newInstance = AuthFeatureFlagStatusProvider()
                INSTANCE = newInstance
                newInstance
            }
        }

        fun invalidateInstance() {
            INSTANCE = null
        }
    }
}
