/*
 * Holds one process-wide locator that hands out an AnalyticsTracker found through Java's
 * ServiceLoader; getInstance creates it once, and getService resolves a tracker on each call.
 */
package app.analytics10

import app.analytics11.AnalyticsTracker
import java.util.ServiceLoader

class AnalyticsServiceLocator private constructor() {
    companion object {
        @Volatile
        private var INSTANCE: AnalyticsServiceLocator? = null

        fun getInstance(): AnalyticsServiceLocator {
            // Double-checked locking: the volatile read avoids the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AnalyticsServiceLocator().also { INSTANCE = it }
            }
        }
    }

    private val loader: ServiceLoader<AnalyticsTracker>? by lazy {
        ServiceLoader.load(AnalyticsTracker::class.java)
    }

    /**
     * Each call takes a fresh iterator, so the first registered provider is returned; if none is
     * registered, next() itself throws NoSuchElementException.
     */
    fun getService(): AnalyticsTracker = loader?.iterator()?.next() ?: throw NoSuchElementException("No implementation found for AnalyticsService")
}
