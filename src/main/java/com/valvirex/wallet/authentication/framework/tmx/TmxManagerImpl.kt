/*
 * Wraps the ThreatMetrix SDK singleton. init configures the shared TMXProfiling instance with the
 * org ID, the app context, connection settings and timeouts. doProfile then starts a profiling run
 * on that same instance. It maps the SDK result into a TMXProfilingHandleResponse for the caller,
 * so both methods depend on the singleton's state.
 */
package com.valvirex.wallet.authentication.framework.tmx

import android.content.Context
import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXProfilingOptions
import com.tortazo.threatmetrix.TMXStatusCode
import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections
import java.util.concurrent.TimeUnit

class TmxManagerImpl(): TmxManager {

    override fun init(appContext: Context, txmOrgKey: String) {
        // Each network request times out after 20 seconds and is retried twice. The whole profile
        // is allowed 30 seconds.
        val connections = TMXProfilingConnections()
        connections.setConnectionTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
        connections.setRetryTimes(RETRY_TIMES)

        val config = TMXConfig().apply {
            setOrgId(txmOrgKey)
            setContext(appContext)
            setProfilingConnections(connections)
            setProfileTimeout(PROFILING_TIMEOUT.toLong(), TimeUnit.SECONDS)
            // Profiling is configured not to register for location services.
            setRegisterForLocationServices(false)
        }

        TMXProfiling.getInstance().init(config)
    }

    override fun doProfile(callback: (TMXProfilingHandleResponse) -> Unit) {
        val profilingOptions = TMXProfilingOptions().setCustomAttributes(null)

        // The result arrives through the SDK callback, not as a return value. The status is
        // reported twice: as name and description in handle, and again in tmxEvents.
        TMXProfiling.getInstance().profile(profilingOptions) {
            callback(
                TMXProfilingHandleResponse(
                    status = TMXStatus(code = it.status.name, desc = it.status.desc),
                    sessionId = it.sessionID,
                    event = setCustomEvents(it.status)
                )
            )
        }
    }

    /**
     * Builds an event from the status. The code is the enum ordinal as text, so ordinal 3 gives
     * "3". An empty name, or a null or empty description, becomes INVALID_DATA.
     */
    private fun setCustomEvents(tmxStatusCode: TMXStatusCode): TMXDataEvent {
        return TMXDataEvent(
            ordinal = if (tmxStatusCode.ordinal < 0) INVALID_DATA else tmxStatusCode.ordinal.toString(),
            name = tmxStatusCode.name.takeIf { it.isNotEmpty() } ?: INVALID_DATA,
            description = tmxStatusCode.desc?.takeIf { it.isNotEmpty() } ?: INVALID_DATA,
        )
    }

}
