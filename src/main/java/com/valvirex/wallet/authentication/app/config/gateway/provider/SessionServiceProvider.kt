/*
 * Retrieves the SessionServiceManager implementation through java.util.ServiceLoader from a single
 * provider instance. getInstance creates and keeps that instance, and invalidateInstance forgets
 * it so that the next request builds a fresh loader.
 */
package com.valvirex.wallet.authentication.app.config.gateway.provider

import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import java.util.NoSuchElementException
import java.util.ServiceLoader

private const val NO_SUCH_ELEMENT_ERROR =
    "No implementation found for SessionServiceManager"

@Suppress("Unused")
internal class SessionServiceProvider {

    private val serviceLoader: ServiceLoader<SessionServiceManager> by lazy {
        ServiceLoader.load(SessionServiceManager::class.java)
    }

    fun getSessionServiceManager(): SessionServiceManager {
        val iterator = serviceLoader?.iterator()
        return iterator?.next() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)
    }

    companion object {
        /**
         * The field is volatile, so a provider stored or cleared by one thread is visible to
         * others that read it without taking the lock.
         */
        @Volatile
        private var instance: SessionServiceProvider? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: SessionServiceProvider().also {
                instance = it
            }
        }

        fun invalidateInstance() {
            instance = null
        }
    }
}
