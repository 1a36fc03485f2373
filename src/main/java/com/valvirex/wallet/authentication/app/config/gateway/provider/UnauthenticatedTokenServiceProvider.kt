/*
 * Obtains the UnauthenticatedTokenServiceManager implementation from java.util.ServiceLoader
 * through one shared provider. getInstance creates or reuses the provider, and
 * getUnauthenticatedTokenManager returns the first implementation the loader yields.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_ERROR =
    "No implementation found for AnonymousTokenServiceManager"

@Suppress("Unused")
internal class UnauthenticatedTokenServiceProvider {

    private val serviceLoader: ServiceLoader<UnauthenticatedTokenServiceManager> by lazy {
        ServiceLoader.load(UnauthenticatedTokenServiceManager::class.java)
    }

    /**
     * The result is the first element of a fresh iterator. If no implementation is registered,
     * next() throws NoSuchElementException.
     */
    fun getUnauthenticatedTokenManager(): UnauthenticatedTokenServiceManager {
        val iterator = serviceLoader?.iterator()
        return iterator?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)
    }

    companion object {
        @Volatile
        private var instance: UnauthenticatedTokenServiceProvider? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: UnauthenticatedTokenServiceProvider().also {
                instance = it
            }
        }

        /**
         * Clearing the field makes the next getInstance build a new provider whose loader is
         * created again on first use.
         */
        fun invalidateInstance() {
            instance = null
        }
    }
}
