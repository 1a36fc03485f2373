/*
 * Declares an analytics contract: setup through initialize with an Application and EventDefaults,
 * tracking of events, setting of properties, feature flags, tags and opt-out, plus the suspending
 * observeTags and flush.
 */
package app.analytics5

import android.app.Application
import kotlinx.coroutines.flow.Flow

interface AnalyticsClient {
    fun setTags(data: List<String>)
    fun setOptOut(shouldRemove: Boolean)
    fun initialize(app: Application, analyticsEnvironment: EventDefaults)
    suspend fun observeTags(): Flow<List<String>>
    fun setSuperProperties(data: Map<String, String>)
    fun setUserProperties(data: Map<String, String>)
    fun setFeatureFlags(data: Map<String, Boolean>)
    fun trackEvent(eventName: String, data: Map<String, Any>)
    suspend fun flush()
    fun getVisitorId(): String
    fun trackCustomEvent(eventName: String, data: Map<String, Any>)
}
