/*
 * Wraps the New Relic agent in one shared instance. init enables default interactions and
 * analytics events, then starts the agent with the given token. Any failure is logged, not thrown.
 */
package com.valvirex.wallet.authentication.app.config.newrelic

import android.content.Context
import com.valvirex.common.utils.logs.LogFactory
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

class NRInstance private constructor() {
    private val nrLog = LogFactory.getLog(NRInstance::class.java)

    fun init(token: String, application: Context) {
        try {
            NewRelic.enableFeature(FeatureFlag.DefaultInteractions)
            NewRelic.enableFeature(FeatureFlag.AnalyticsEvents)
            NewRelic.withApplicationToken(token).start(application)
        } catch (e: Exception) {
            nrLog.error("Error initializing New Relic", e)
        }
    }

    /**
     * Returns the agent's result for recording the event.
     */
    fun recordCustomEvent(eventType: String, eventAttributes: Map<String, Any>): Boolean {
        return NewRelic.recordCustomEvent(eventType, eventAttributes)
    }

    companion object {
        @Volatile private var instance: NRInstance? = null

        /**
         * Returns the cached instance if one is set. Otherwise it builds a new one under the
         * companion lock and stores it.
         */
        fun getInstance() : NRInstance = instance ?: synchronized(this) {
            instance ?: NRInstance().also { instance = it }
        }

        /**
         * After this, the next getInstance call creates a new instance.
         */
        fun invalidate(){
            instance = null
        }
    }
}
