/*
 * Supplies the process-wide AnalyticsService implementation, found through java.util.ServiceLoader
 * rather than built directly. Callers get the shared provider from getInstance and then ask it for
 * the service. The loader is created lazily on the first service request. invalidateInstance drops
 * the cached provider so the next getInstance starts with a fresh loader.
 */
package com.valvirex.analytics.gateway.provider

import com.valvirex.analytics.gateway.services.AnalyticsService

import java.util.ServiceLoader

class AnalyticsProvider private constructor() {
    /**
     * The lazy delegate means the class path is scanned for AnalyticsService providers only on the
     * first getAnalyticsService call.
     */
    private val serviceLoader: ServiceLoader<AnalyticsService> by lazy {
        ServiceLoader.load(AnalyticsService::class.java)
    }

    /**
     * Returns the first registered provider in ServiceLoader order, so when several
     * implementations are registered, only the first one listed is ever used.
     */
    fun getAnalyticsService() =
        serviceLoader?.firstOrNull() ?: throw NoSuchElementException(NO_SUCH_ELEMENT_ERROR)

    companion object {
        // Volatile makes a value written inside the synchronized block visible to threads that
        // read it outside the lock.
        @Volatile
        private var INSTANCE: AnalyticsProvider? = null

        // Returns the cached instance when one is set; otherwise it builds one under the
        // companion's lock and caches it.
        fun getInstance(): AnalyticsProvider =
            INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: AnalyticsProvider()
                INSTANCE = instance
                instance
            }

        // After this call, the next getInstance builds a new provider whose loader searches for
        // implementations again.
        fun invalidateInstance() {
            INSTANCE = null
        }
    }
}
