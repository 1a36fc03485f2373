/*
 * Looks up the RefreshTokenServiceManager implementation with java.util.ServiceLoader and hands it
 * out from one shared provider. That provider is reached through getInstance and can be cleared
 * with invalidateInstance.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.RefreshTokenServiceManager
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_ERROR =
    "No implementation found for Refresh Token Service"

@Suppress("Unused")
internal class RefreshTokenServiceProvider {
    private val serviceLoader: ServiceLoader<RefreshTokenServiceManager> by lazy {
        ServiceLoader.load(RefreshTokenServiceManager::class.java)
    }

    fun getRefreshTokenServiceManager(): RefreshTokenServiceManager {
        // A new iterator is taken on every call, so the result is always the first implementation
        // the loader yields. With none registered, next() throws NoSuchElementException.
        val iterator = serviceLoader?.iterator()
        return iterator?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)
    }

    companion object {
        @Volatile
        private var instance: RefreshTokenServiceProvider? = null

        fun getInstance() = instance ?: synchronized(this) {
            RefreshTokenServiceProvider().also {
                instance = it
            }
        }

        fun invalidateInstance() {
            instance = null
        }
    }
}
