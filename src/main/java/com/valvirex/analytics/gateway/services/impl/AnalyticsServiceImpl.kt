/*
 * Forwards every AnalyticsService call to a list of AnalyticsClient objects, one for each engine
 * passed to initialize. View and event tracking first read test-client markers from the properties
 * into TestClientAppManager. When a stored test-client string exists, it is added to the
 * properties sent to every client. Visitor id and badge lookups use only the TealiumClient in the
 * list.
 */
package com.valvirex.analytics.gateway.services.impl

import android.app.Application

import com.valvirex.analytics.AnalyticsClient
import com.valvirex.analytics.AnalyticsEngine
import com.valvirex.analytics.AnalyticsEnvironment
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.analytics.AnalyticsView
import com.valvirex.analytics.PersistentBooleanData
import com.valvirex.analytics.PersistentData
import com.valvirex.analytics.TestClientAppManager
import com.valvirex.analytics.VolatileData
import com.valvirex.analytics.engine.tealium.TealiumClient
import com.valvirex.analytics.gateway.services.AnalyticsService

import kotlinx.coroutines.flow.Flow

class AnalyticsServiceImpl : AnalyticsService {
    /**
     * Analytics clients to be used for tracking.
     * It may include multiple Analytics clients in case if needed.
     */
    private var analyticsClients = listOf<AnalyticsClient>()

    override fun initialize(
        app: Application,
        analyticsEnvironment: AnalyticsEnvironment,
        engines: List<AnalyticsEngine>
    ) {
        // Every client is initialized before the list is replaced, so calls made while this runs
        // still go to the previous list, which is empty by default.
        val clients = getEngines(engines)
        clients.forEach { analyticsClient ->
            analyticsClient.initialize(app, analyticsEnvironment)
        }
        analyticsClients = clients
    }

    /**
     * Create list of different Analytics clients to be utilized.
     * Use straight-forward relation between engine type and client type.
     */
    private fun getEngines(engine: List<AnalyticsEngine>): List<AnalyticsClient> {
        // Each engine entry yields a new client, so a list that names the same engine twice
        // produces two clients that both receive every call.
        return engine.map { analyticsEngine ->
            when (analyticsEngine) {
                is AnalyticsEngine.TealiumEngine -> TealiumClient()
            }
        }
    }

    override fun recordPersistentKeyValueToAppLifecycle(persistentData: PersistentData) {
        analyticsClients.forEach { analyticsClient ->
            // Keys whose value is null are left out
            analyticsClient.recordPersistentKeyValueToAppLifecycle(
                persistentData.getProperties().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            )
        }
    }

    override fun recordPersistentKeyBooleanValueToAppLifecycle(persistentBooleanData: PersistentBooleanData) {
        analyticsClients.forEach { analyticsClient ->
            analyticsClient.recordPersistentKeyBooleanValueToAppLifecycle(persistentBooleanData.properties)
        }
    }

    override fun removePersistentDataToAppLifecycle(keys: List<String>) {
        analyticsClients.forEach { analyticsClient ->
            analyticsClient.removePersistentDataToAppLifecycle(keys)
        }
    }

    override fun trackView(analyticsView: AnalyticsView) {
        // A key that is present but holds null is passed on as the string "null", because toString
        // is called on the nullable value.
        if (analyticsView.properties.containsKey("test_client_app")) {
            TestClientAppManager.checkAndSaveIntoTestClientApp(analyticsView.properties["test_client_app"].toString())
        }

        if (analyticsView.properties.containsKey("ab_test_client_app")) {
            TestClientAppManager.checkAndSaveIntoTestClientApp(analyticsView.properties["ab_test_client_app"].toString())
        }

        // The plus operator lets the added keys override the caller's own. For example, properties
        // {page=home} with stored "A1" become {page=home, test_client_app=A1,
        // ab_test_client_app_array=[A1]}.
        val updateProperties: Map<String, Any> = when {
            TestClientAppManager.testClientAppString.isNotEmpty() -> {
                analyticsView.properties + mapOf(
                    "test_client_app" to TestClientAppManager.testClientAppString,
                    "ab_test_client_app_array" to listOf(TestClientAppManager.testClientAppString)
                )
            }
            else -> {
                analyticsView.properties
            }
        }
        analyticsClients.forEach { analyticsClient ->
            analyticsClient.trackView(analyticsView.name, updateProperties)
        }
    }

    /**
     * Follows the same test-client steps as trackView and then sends the event name with the
     * merged properties.
     */
    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.properties.containsKey("test_client_app")) {
            TestClientAppManager.checkAndSaveIntoTestClientApp(analyticsEvent.properties["test_client_app"].toString())
        }

        if (analyticsEvent.properties.containsKey("ab_test_client_app")) {
            TestClientAppManager.checkAndSaveIntoTestClientApp(analyticsEvent.properties["ab_test_client_app"].toString())
        }

        val updateProperties: Map<String, Any> = when {
            TestClientAppManager.testClientAppString.isNotEmpty() -> {
                analyticsEvent.properties + mapOf(
                    "test_client_app" to TestClientAppManager.testClientAppString,
                    "ab_test_client_app_array" to listOf(TestClientAppManager.testClientAppString)
                )
            }
            else -> {
                analyticsEvent.properties
            }
        }
        analyticsClients.forEach { analyticsClient ->
            analyticsClient.trackEvent(analyticsEvent.name, updateProperties)
        }
    }

    override fun recordVolatileKeyValueToAppLifecycle(volatileData: VolatileData) {
        analyticsClients.forEach { analyticsClient ->
            analyticsClient.recordVolatileKeyValueToAppLifecycle(volatileData.properties)
        }
    }

    override fun getAnalyticsVisitorId(engine: AnalyticsEngine): String? {
        return when (engine) {
            // first throws NoSuchElementException when no TealiumClient is in the list, for
            // example before initialize has run.
            AnalyticsEngine.TealiumEngine -> analyticsClients.first { it is TealiumClient }
                .getAnalyticsVisitorId()
        }
    }

    /**
     * The flag is passed unchanged to every client, and each client applies it in its own way.
     */
    override fun updateFirebaseRemoteCommand(shouldRemove: Boolean) {
        analyticsClients.forEach { analyticsClient ->
            analyticsClient.updateFirebaseRemoteCommand(shouldRemove)
        }
    }

    override suspend fun getBadge(): Flow<List<String>?> {
        // Like getAnalyticsVisitorId, this throws when no TealiumClient was created by initialize.
        return analyticsClients.first { it is TealiumClient }.getBadge()
    }

    /**
     * The clients are asked one after another in list order, within the caller's coroutine.
     */
    override suspend fun requestVisitorProfile() {
        analyticsClients.forEach { analyticsClient ->
            analyticsClient.requestForUpdatedVisitorProfile()
        }
    }
}
