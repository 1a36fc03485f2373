/*
 * Returns the first NetworkClientConsumer registered with Java's ServiceLoader, which is built
 * lazily on the first lookup, and keeps one loader in the companion.
 */
package services

import app.bootstrap.NetworkClientConsumer
import java.util.ServiceLoader

internal class SetNetworkClientLoader {

    private val serviceLoader = lazy {
        ServiceLoader.load(NetworkClientConsumer::class.java)
    }

    private fun getServiceLoader(): ServiceLoader<NetworkClientConsumer>? {
        return serviceLoader.value
    }

    fun getNetworkClient(): NetworkClientConsumer {
        // With no provider registered, next() throws NoSuchElementException.
        return getServiceLoader()?.iterator()?.next()
            ?: throw NoSuchElementException("No implementation found for BarclaysSetNetworkClient")
    }

    companion object {
        @Volatile
        private var instance: SetNetworkClientLoader? = null

        fun getInstance(): SetNetworkClientLoader {
            return instance ?: synchronized(this) {
                SetNetworkClientLoader().also { instance = it }
            }
        }

        /**
         * The next getInstance call then creates a new loader with a fresh ServiceLoader.
         */
        fun clearInstance() {
            instance = null
        }
    }
}
