/*
 * Wraps the New Relic agent in a lazily created shared object. Callers get it from getInstance,
 * call init once with an application token and context to turn on two feature flags and start the
 * agent, then record custom events through it. Any exception thrown during start is logged, not
 * rethrown.
 */
package com.valvirex.wallet.authentication.config.newrelic

import android.content.Context
import com.valvirex.common.utils.logs.LogFactory
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

class NRInstance private constructor() {

    companion object {
        @Volatile
        private var cachedInstance: NRInstance? = null

        fun getInstance(): NRInstance =
            cachedInstance ?: synchronized(this) {
                cachedInstance ?: NRInstance().also { cachedInstance = it }
            }

        /**
         * Drops the cached object, so the next getInstance call builds a new one.
         */
        fun invalidate() {
            cachedInstance = null
        }
    }

    private val nrLog = LogFactory.getLog(NRInstance::class.java)

    fun init(token: String, application: Context) {
        try {
            NewRelic.enableFeature(FeatureFlag.DefaultInteractions)
            NewRelic.enableFeature(FeatureFlag.AnalyticsEvents)
            NewRelic.withApplicationToken(token).start(application)
        } catch (ex: Exception) {
            nrLog.error(INIT_ERROR, ex)
        }
    }

    fun recordCustomEvent(
        eventType: String,
        eventAttributes: Map<String, Any?>
    ): Boolean = NewRelic.recordCustomEvent(eventType, eventAttributes)
}

private const val INIT_ERROR = "Error initializing New Relic"
