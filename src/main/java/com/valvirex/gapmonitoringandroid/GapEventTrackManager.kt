/*
 * Starts tracking by picking the singleton EventTracker, configuring it, and registering it with
 * EventTrackManager so the static facades can forward to it. The Builder only carries an optional
 * provider.
 */
package com.valvirex.gapmonitoringandroid

import android.app.Application
import com.valvirex.gapmonitoringandroid.model.AnalyticsConfiguration
import com.valvirex.gapmonitoringandroid.provider.AnalyticsProvider

class GapEventTrackManager(
    private val application: Application,
    private val provider: AnalyticsProvider?
) : IGapEventTrackManager {
    /**
     * Start GapEventTrackManager singleton to track events
     * @param configuration: Monitoring configuration
     * Or provide a builder to configure the manager
     */
    override fun start(configuration: AnalyticsConfiguration) {
        val instance: EventTracker
        // With no provider set, the NewRelic-backed default is built from the application context.
        if (provider == null) {
            instance = EventTracker.getInstance(application)
        } else {
            instance = EventTracker.getInstance(provider)
        }
        // Setup runs before init, so the tracker EventTrackManager receives is already configured.
        instance.setup(configuration)
        EventTrackManager.init(instance)
    }

    class Builder(private val application: Application) {
        private var provider: AnalyticsProvider? = null

        fun setProvider(provider: AnalyticsProvider) = apply { this.provider = provider }

        fun build(): GapEventTrackManager = GapEventTrackManager(
            application = application,
            provider = provider
        )
    }
}
