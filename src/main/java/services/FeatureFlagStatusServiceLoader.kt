/*
 * Returns the first VersionListener registered with Java's ServiceLoader, which is created lazily
 * on the first lookup. The companion keeps a single loader until clearInstance discards it.
 */
package services

import app.bootstrap.VersionListener
import java.util.ServiceLoader

internal class FeatureFlagStatusServiceLoader {

    private val serviceLoader = lazy {
        ServiceLoader.load(VersionListener::class.java)
    }

    private fun getServiceLoader(): ServiceLoader<VersionListener>? {
        return serviceLoader.value
    }

    fun getFeatureFlagStatusService(): VersionListener {
        // With no provider registered, next() throws NoSuchElementException.
        return getServiceLoader()?.iterator()?.next()
            ?: throw NoSuchElementException("No implementation for BarclaysFeatureFlagStatusService")
    }

    companion object {
        @Volatile
        private var instance: FeatureFlagStatusServiceLoader? = null

        fun getInstance(): FeatureFlagStatusServiceLoader {
            // Builds and caches a loader when none is held, and later calls return the cached one.
            return instance ?: synchronized(this) {
                FeatureFlagStatusServiceLoader().also { instance = it }
            }
        }

        fun clearInstance() {
            instance = null
        }
    }

}
