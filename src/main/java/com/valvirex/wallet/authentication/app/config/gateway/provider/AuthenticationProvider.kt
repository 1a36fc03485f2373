/*
 * Locates the registered AuthenticationServiceManager via ServiceLoader and hands it out through a
 * lazily created shared provider. invalidateInstance clears that provider, so the next getInstance
 * builds one with a fresh loader.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_ERROR = "No implementation found for SignInService"

class AuthenticationProvider {
    private val serviceLoader by lazy { ServiceLoader.load(AuthenticationServiceManager::class.java) }

    /**
     * Returns the first implementation in loader order on every call; ServiceLoader caches the
     * providers it instantiates, so repeated calls return the same object. When none is
     * registered, the call fails with NoSuchElementException.
     */
    fun getAuthenticationServiceManager(): AuthenticationServiceManager {
        return serviceLoader?.iterator()?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)
    }

    companion object {
        @Volatile
        private var INSTANCE: AuthenticationProvider? = null

        fun getInstance(): AuthenticationProvider {
            val currentInstance = INSTANCE
            if (currentInstance != null) {
                return currentInstance
            }
            return synchronized(this) {
                INSTANCE ?: AuthenticationProvider().also { INSTANCE = it }
            }
        }

        fun invalidateInstance() {
            INSTANCE = null
        }
    }
}
