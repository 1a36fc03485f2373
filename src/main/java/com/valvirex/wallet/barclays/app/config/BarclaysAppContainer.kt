/*
 * Process-wide container reached through getInstance, holding one lazily fetched analytics service
 * and one service locator built with the container.
 */
package com.valvirex.wallet.barclays.app.config

import com.valvirex.analytics.gateway.provider.AnalyticsProvider
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.wallet.barclays.framework.locator.ServiceLocator

/**
 * Holds the app-wide analytics service and service locator.
 */
class BarclaysAppContainer private constructor(){

    /**
     * Fetched from the provider on first access only, then reused for this container's lifetime.
     */
    val analyticsService: AnalyticsService by lazy {
        AnalyticsProvider.getInstance().getAnalyticsService()
    }

    val serviceLocator: ServiceLocator = ServiceLocator()

    companion object {
        @Volatile
        private var INSTANCE: BarclaysAppContainer? = null

        // Reads the volatile field without locking; only when it is null does the synchronized
        // block build and store a container.
        fun getInstance(): BarclaysAppContainer = INSTANCE ?: synchronized(this) {
            INSTANCE ?: BarclaysAppContainer().also { INSTANCE = it }
        }

        /**
         * Clears the cached instance.
         */
        fun invalidate() {
            // After this, getInstance builds a new container with a new locator and a new lazy
            // analytics service.
            INSTANCE = null
        }
    }
}
