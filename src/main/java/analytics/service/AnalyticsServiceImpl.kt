/*
 * Fans analytics calls out to the clients built from the configured engines, which are kept in
 * services. initialize must run first. Before it the list is empty, so every forwarding method
 * does nothing, and getAllKeys and getEngineName throw. trackEvent and trackView first add any
 * test_client_app and ab_test_client_app values to TagRegistry. When the registry's CSV is
 * non-empty, they send it under test_client_app. The persistent, volatile, removal, opt-out and
 * flush calls pass their data unchanged to each client in list order.
 */
package analytics.service

import android.app.Application
import app.analytics11.AnalyticsTracker
import app.analytics5.AnalyticsClient
import app.analytics5.AnalyticsDefaults
import app.analytics5.EventDefaults
import app.analytics5.EventPayload
import app.analytics5.FlagPropertiesHolder
import app.analytics5.StringPropertiesHolder
import app.analytics5.TagRegistry
import app.analytics5.TrackingEvent2
import app.analyticscore.UiModel
import app.analytics8.TealiumClient
import kotlinx.coroutines.flow.Flow

/**
 * Dispatches analytics calls to the clients created for the configured engines.
 */
class AnalyticsServiceImpl : AnalyticsTracker {

    private var services: List<AnalyticsClient> = emptyList()

    /**
     * Only the AnalyticsNoOp engine yields a client, a TealiumClient. mapNotNull drops every other
     * engine, so an engine list without AnalyticsNoOp leaves services empty.
     */
    private fun createServices(engines: List<AnalyticsDefaults>): List<AnalyticsClient> {
        return engines.mapNotNull {
            when (it) {
                is AnalyticsDefaults.AnalyticsNoOp -> TealiumClient()
                else -> null
            }
        }
    }

    override fun initialize(
        app: Application,
        analyticsEnvironment: EventDefaults,
        engines: List<AnalyticsDefaults>,
    ) {
        val services = createServices(engines)
        services.forEach { it.initialize(app, analyticsEnvironment) }
        // The field is replaced only after every client's initialize returns, so if one throws,
        // the previous list stays in use.
        this.services = services
    }

    override fun trackEvent(analyticsEvent: TrackingEvent2) {
        // This class never clears the registry, so tags collected from earlier events keep being
        // sent with later ones.
        if (analyticsEvent.properties.containsKey("test_client_app")) {
            TagRegistry.getInstance()
                .addItems(analyticsEvent.properties["test_client_app"].toString())
        }
        if (analyticsEvent.properties.containsKey("ab_test_client_app")) {
            TagRegistry.getInstance()
                .addItems(analyticsEvent.properties["ab_test_client_app"].toString())
        }
        val properties = if (TagRegistry.getInstance().toCsv().isNotEmpty()) {
            // Map plus lets the right-hand pair win. An event carrying test_client_app = x is sent
            // with the registry CSV under that key instead of x, while ab_test_client_app passes
            // through unchanged.
            analyticsEvent.properties + mapOf("test_client_app" to TagRegistry.getInstance().toCsv())
        } else {
            analyticsEvent.properties
        }
        services.forEach { it.trackEvent(analyticsEvent.name, properties) }
    }

    override fun trackView(analyticsView: EventPayload) {
        if (analyticsView.properties.containsKey("test_client_app")) {
            TagRegistry.getInstance()
                .addItems(analyticsView.properties["test_client_app"].toString())
        }
        if (analyticsView.properties.containsKey("ab_test_client_app")) {
            TagRegistry.getInstance()
                .addItems(analyticsView.properties["ab_test_client_app"].toString())
        }
        val properties = if (TagRegistry.getInstance().toCsv().isNotEmpty()) {
            analyticsView.properties + mapOf("test_client_app" to TagRegistry.getInstance().toCsv())
        } else {
            analyticsView.properties
        }

        // Views use the same tag merge as trackEvent but reach each client through
        // trackCustomEvent.
        services.forEach { it.trackCustomEvent(analyticsView.name, properties) }
    }

    override fun storePersistentData(persistentData: StringPropertiesHolder) {
        services.forEach { it.setSuperProperties(persistentData.properties) }
    }

    override fun storePersistentBoolean(persistentBooleanData: FlagPropertiesHolder) {
        services.forEach { it.setFeatureFlags(persistentBooleanData.properties) }
    }

    override fun storeVolatileData(volatileData: UiModel) {
        services.forEach { it.setUserProperties(volatileData.properties) }
    }

    override fun removeKeys(keys: List<String>) {
        services.forEach { it.setTags(keys) }
    }

    override fun setShouldRemove(shouldRemove: Boolean) {
        services.forEach { it.setOptOut(shouldRemove) }
    }

    override suspend fun requestVisitorProfile() {
        services.forEach { it.flush() }
    }

    override suspend fun getAllKeys(): Flow<List<String>> {
        // first throws NoSuchElementException when no TealiumClient exists, for example before
        // initialize or when no AnalyticsNoOp engine was configured.
        val flow = services.first { it is TealiumClient }.observeTags()
        return flow
    }

    override fun getEngineName(engine: AnalyticsDefaults): String {
        return when (engine) {
            AnalyticsDefaults.AnalyticsNoOp -> services.first { it is TealiumClient }.getVisitorId()
        }
    }
}
