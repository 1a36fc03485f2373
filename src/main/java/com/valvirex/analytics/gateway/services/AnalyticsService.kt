/*
 * Defines the analytics operations that callers reach through AnalyticsProvider. Callers must call
 * initialize with the engines to use before the recording and tracking calls. Each operation takes
 * a typed wrapper such as PersistentData or AnalyticsView rather than raw maps.
 */
package com.valvirex.analytics.gateway.services

import android.app.Application

import com.valvirex.analytics.AnalyticsEngine
import com.valvirex.analytics.AnalyticsEnvironment
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.analytics.AnalyticsView
import com.valvirex.analytics.PersistentBooleanData
import com.valvirex.analytics.PersistentData
import com.valvirex.analytics.VolatileData

import kotlinx.coroutines.flow.Flow

interface AnalyticsService {
    fun initialize(
        app: Application,
        analyticsEnvironment: AnalyticsEnvironment,
        engines: List<AnalyticsEngine>
    )

    fun recordPersistentKeyValueToAppLifecycle(persistentData: PersistentData)
    fun recordPersistentKeyBooleanValueToAppLifecycle(persistentBooleanData: PersistentBooleanData)
    fun removePersistentDataToAppLifecycle(keys: List<String>)
    fun trackView(analyticsView: AnalyticsView)
    fun trackEvent(analyticsEvent: AnalyticsEvent)
    fun recordVolatileKeyValueToAppLifecycle(volatileData: VolatileData)
    /**
     * The result is null when the selected engine has no visitor id to report.
     */
    fun getAnalyticsVisitorId(engine: AnalyticsEngine): String?
    fun updateFirebaseRemoteCommand(shouldRemove: Boolean)
    /**
     * The suspend function returns a Flow, so badge lists arrive as they are emitted rather than
     * once.
     */
    suspend fun getBadge(): Flow<List<String>?>
    suspend fun requestVisitorProfile()
}
