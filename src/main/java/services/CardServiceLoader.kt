/*
 * Finds the first PreApplyClient registered with Java's ServiceLoader, initializes it with the
 * given Context and returns it. One loader is cached in the companion, and its ServiceLoader is
 * built lazily on first use.
 */
package services

import android.content.Context
import app.bootstrap.PreApplyClient
import java.util.ServiceLoader

internal class CardServiceLoader {

    private val serviceLoader = lazy {
        ServiceLoader.load(PreApplyClient::class.java)
    }

    private fun getServiceLoader(): ServiceLoader<PreApplyClient>? {
        return serviceLoader.value
    }

    fun getCardService(context: Context): PreApplyClient {
        // Initialize the first available implementation with the context; otherwise fall back to a fresh iterator
        getServiceLoader()?.iterator()?.let {
            if(it.hasNext()) {
                // Each call runs initialize(context) on the provider again before returning it.
                return it.next().also { it.initialize(context) }
            }
        }
        // Reached only when no provider is registered, and next() then throws
        // NoSuchElementException.
        return getServiceLoader()?.iterator()?.next() ?:
        throw NoSuchElementException("test")
    }

    companion object {
        @Volatile
        private var instance: CardServiceLoader? = null

        fun getInstance(): CardServiceLoader {
            return instance ?: synchronized(this) {
                CardServiceLoader().also { instance = it }
            }
        }

        fun clearInstance() {
            instance = null
        }
    }
}
