/*
 * Looks up the CookieJarService implementation registered with ServiceLoader, behind a
 * process-wide provider that is created on the first getInstance and discarded by
 * invalidateInstance.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.CookieJarService
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_EXCEPTION_MESSAGE = "No implementation for CookieJarService"

class CookieJarProvider {
    /**
     * Created on first use; because ServiceLoader caches the providers it instantiates, repeated
     * calls on one provider instance return the same service object.
     */
    private val cookieJarServiceLoader by lazy { ServiceLoader.load(CookieJarService::class.java) }

    /**
     * An empty loader makes this call fail with NoSuchElementException.
     */
    fun getCookieJarService(): CookieJarService {
        return cookieJarServiceLoader?.iterator()?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_EXCEPTION_MESSAGE)
    }

    companion object {
        @Volatile
        private var INSTANCE: CookieJarProvider? = null

        fun getInstance(): CookieJarProvider {
            val currentInstance = INSTANCE
            if (currentInstance != null) {
                return currentInstance
            }
            return synchronized(this) {
                INSTANCE ?: CookieJarProvider().also { INSTANCE = it }
            }
        }

        fun invalidateInstance() {
            INSTANCE = null
        }
    }
}
