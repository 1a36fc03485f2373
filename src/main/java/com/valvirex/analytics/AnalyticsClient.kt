/*
 * Declares what an analytics backend must provide: setup from an application and environment,
 * tracking views and events by name with property maps, recording volatile or persistent lifecycle
 * key-value data, a visitor id, and badge lookup.
 */
package com.valvirex.analytics

import android.app.Application
import kotlinx.coroutines.flow.Flow

interface AnalyticsClient {
    fun initialize(app: Application, analyticsEnvironment: AnalyticsEnvironment)
    fun trackView(eventName: String, data: Map<String, Any>)
    fun trackEvent(eventName: String, data: Map<String, Any>)
    fun recordVolatileKeyValueToAppLifecycle(data: Map<String, String>)
    fun recordVolatileItemListToAppLifecycle(data: Map<String, List<String>>)
    fun recordPersistentKeyValueToAppLifecycle(data: Map<String, String>)
    fun recordPersistentKeyBooleanValueToAppLifecycle(data: Map<String, Boolean>)
    fun removePersistentDataToAppLifecycle(data: List<String>)
    fun getAnalyticsVisitorId(): String
    suspend fun requestForUpdatedVisitorProfile()
    fun updateFirebaseRemoteCommand(shouldRemove: Boolean)
    /**
     * Suspends before returning the flow, so callers need a coroutine even to obtain the badge
     * stream.
     */
    suspend fun getBadge(): Flow<List<String>>
}
