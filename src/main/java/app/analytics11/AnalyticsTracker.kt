/*
 * Declares the contract for an analytics layer that is set up with an Application, an environment
 * and a list of engines, then records events and views. It also keeps volatile data, persistent
 * strings and persistent flags, and offers calls to clear, remove and list stored keys.
 */
package app.analytics11

import android.app.Application
import app.analytics5.AnalyticsDefaults
import app.analytics5.EventDefaults
import app.analytics5.EventPayload
import app.analytics5.FlagPropertiesHolder
import app.analytics5.StringPropertiesHolder
import app.analytics5.TrackingEvent2
import app.analytics5.UserPropertiesHolder
import kotlinx.coroutines.flow.Flow

interface AnalyticsTracker {

    suspend fun clear()

    fun setShouldRemove(shouldRemove: Boolean)

    fun removeKeys(keys: List<String>)

    /**
     * This is a suspend function that also returns a Flow, so a caller needs a coroutine both to
     * get the flow and to collect it.
     */
    suspend fun getAllKeys(): Flow<List<String>>

    fun storeVolatileData(volatileData: UserPropertiesHolder)

    fun storePersistentBoolean(persistentBooleanData: FlagPropertiesHolder)

    fun storePersistentData(persistentData: StringPropertiesHolder)

    fun trackEvent(analyticsEvent: TrackingEvent2)

    fun trackView(analyticsView: EventPayload)

    fun initialize(
        app: Application,
        analyticsEnvironment: EventDefaults,
        engines: List<AnalyticsDefaults>
    )

    /**
     * Maps one engine from the list passed to initialize to a String name.
     */
    fun getEngineName(
        engine: AnalyticsDefaults
    ): String

}
