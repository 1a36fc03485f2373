/*
 * Starts telemetry by getting the EventTracker singleton from the context, or from a given
 * provider when one exists. It then configures the tracker and installs it in TelemetryHolder for
 * the Telemetry facade.
 */
package app.telemetry

import analytics.AnalyticsTracker
import android.app.Application
import app.analytics6.AnalyticsConfiguration

class TelemetryInitializer(
    private val application: Application,
    private val provider: AnalyticsTracker?
) {

    class Builder(private val application: Application) {

        private var provider: AnalyticsTracker? = null

        fun build(): TelemetryInitializer {
            return TelemetryInitializer(application, provider)
        }
    }

    fun start(configuration: AnalyticsConfiguration) {
        val tracker = if (provider == null) {
            EventTracker.getInstance(application)
        } else {
            EventTracker.getInstanceWithProvider(provider)
        }
        // Configuration comes before installation, so the facade gets a configured tracker from
        // this path.
        tracker.configure(configuration)
        TelemetryHolder.setEventTracker(tracker)
    }
}
