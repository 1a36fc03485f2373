/*
 * Locates the LocalAccessTokenServiceManager implementation with java.util.ServiceLoader through
 * one shared provider object. getInstance supplies that provider,
 * getLocalAccessTokenServiceManager returns the first implementation found, and invalidateInstance
 * drops the provider so that a later call starts from a new loader.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.LocalAccessTokenServiceManager
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_ERROR =
    "No implementation found for LocalAccessTokenServiceManager"

@Suppress("Unused")
internal class LocalAccessTokenProvider {

    private val serviceLoader: ServiceLoader<LocalAccessTokenServiceManager> by lazy {
        ServiceLoader.load(LocalAccessTokenServiceManager::class.java)
    }

    fun getLocalAccessTokenServiceManager(): LocalAccessTokenServiceManager {
        val iterator = serviceLoader?.iterator()
        return iterator?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)
    }

    companion object {
        @Volatile
        private var instance: LocalAccessTokenProvider? = null

        fun getInstance() = instance ?: synchronized(this) {
            LocalAccessTokenProvider().also {
                instance = it
            }
        }

        /**
         * After this call, getInstance builds a new provider, and that provider's lazy loader
         * scans for implementations again.
         */
        fun invalidateInstance() {
            instance = null
        }
    }
}
