/*
 * Finds the ApiKeyServiceManager implementation registered through ServiceLoader and shares the
 * provider as a lazily created singleton. invalidateInstance drops it, so the next getInstance
 * builds a new provider with a fresh loader.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.ApiKeyServiceManager
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_ERROR = "No implementation found for ApiKeyServiceManager"

class ApiKeyManagerProvider {
    private val serviceLoader by lazy { ServiceLoader.load(ApiKeyServiceManager::class.java) }

    /**
     * Always returns the first implementation in loader order; an empty loader makes the call fail
     * with NoSuchElementException.
     */
    fun getApiKeyServiceManager(): ApiKeyServiceManager =
        serviceLoader?.iterator()?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)

    companion object {
        @Volatile
        private var INSTANCE: ApiKeyManagerProvider? = null

        fun getInstance(): ApiKeyManagerProvider {
            val currentInstance = INSTANCE
            if (currentInstance != null) {
                return currentInstance
            }
            return synchronized(this) {
                INSTANCE?.let { return@synchronized it }
                val newInstance = ApiKeyManagerProvider()
                INSTANCE = newInstance
                newInstance
            }
        }

        fun invalidateInstance() { INSTANCE = null }
    }
}
