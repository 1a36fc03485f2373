/*
 * Stand-in for the Tealium Kotlin SDK, which the registry doesn't serve: a named instance
 * with its data layer, its event subscribers and its modules. Nothing is sent anywhere:
 * tracked views and events are logged, and data-layer values are kept in memory.
 */
package com.tealium.core

import android.content.Context
import android.util.Log
import com.tealium.core.persistence.DataLayer
import com.tealium.dispatcher.Dispatch
import java.util.UUID

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    val dataLayer = DataLayer()

    val events = EventRouter()

    val visitorId: String = config.application
        .getSharedPreferences("tealium_stand_in_$key", Context.MODE_PRIVATE)
        .let { prefs ->
            prefs.getString(VISITOR_ID, null) ?: UUID.randomUUID().toString().replace("-", "").also {
                prefs.edit().putString(VISITOR_ID, it).apply()
            }
        }

    val modules = mutableMapOf<String, Any>()

    fun track(dispatch: Dispatch) {
        Log.d(TAG, "track ${dispatch.name} ${dispatch.payload()}")
    }

    companion object {
        private const val TAG = "Tealium"
        private const val VISITOR_ID = "visitor_id"
        private val instances = mutableMapOf<String, Tealium>()

        @Synchronized
        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(name, config)
            instances[name] = tealium
            onReady?.invoke(tealium)
            return tealium
        }

        @Synchronized
        fun get(name: String): Tealium? = instances[name]
    }
}
