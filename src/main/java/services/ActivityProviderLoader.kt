/*
 * Looks up an AppInitializer implementation through Java's ServiceLoader and returns the first one
 * found. The companion caches one loader, and the ServiceLoader is built lazily on the first
 * lookup.
 */
package services

import app.bootstrap.AppInitializer
import java.util.ServiceLoader

internal class ActivityProviderLoader {

    private val serviceLoader = lazy {
        ServiceLoader.load(AppInitializer::class.java)
    }

    private fun getServiceLoader(): ServiceLoader<AppInitializer>? {
        return serviceLoader.value
    }

    fun getActivityProvider(): AppInitializer {
        // With no provider registered, next() throws NoSuchElementException.
        return getServiceLoader()?.iterator()?.next()
            ?: throw NoSuchElementException("No implementation for BarclaysActivityProvider")
    }

    companion object {
        @Volatile
        private var instance: ActivityProviderLoader? = null

        fun getInstance(): ActivityProviderLoader {
            return instance ?: synchronized(this) {
                ActivityProviderLoader().also { instance = it }
            }
        }

        /**
         * After this, getInstance builds a new loader with a fresh ServiceLoader.
         */
        fun clearInstance() {
            instance = null
        }
    }
}
