/*
 * Runs device profiling through a shared SDK instance and turns the SDK's result into a
 * TMXProfilingHandleResponse. initialize configures that instance with the organisation ID,
 * connection settings and timeouts. profile2 then starts a run on the same instance and passes the
 * converted result to the caller's callback.
 */
package profiling

import android.content.Context

import com.valvirex.wallet.authentication.framework.tmx.TMXDataEvent
import com.valvirex.wallet.authentication.framework.tmx.TMXProfilingHandleResponse
import com.valvirex.wallet.authentication.framework.tmx.TMXStatus
import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXProfilingOptions
import com.tortazo.threatmetrix.TMXStatusCode
import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections

import java.util.concurrent.TimeUnit

internal class ThreatMetrixProfiler : ProfilingCallback {

    /**
     * Puts "invalid" in place of a negative ordinal, an empty name, or a null or empty
     * description, so no field of the data event is blank. For example, a status with a null
     * description keeps its name but gets the description "invalid".
     */
    private fun buildDataEvent(status: TMXStatusCode): TMXDataEvent {
        val ordinal = if (status.ordinal >= 0) status.ordinal.toString() else "invalid"
        val name = if (status.name.isNotEmpty()) status.name else "invalid"
        val desc = if (status.desc.isNullOrEmpty()) "invalid" else status.desc
        return TMXDataEvent(ordinal, name, desc)
    }

    override fun profile2(callback: (TMXProfilingHandleResponse) -> Unit) {
        // No custom attributes are attached to the profiling request.
        val tmxOptions = TMXProfilingOptions().setCustomAttributes(null)
        // TMXStatus takes the raw status name and description, while the data event gets the
        // versions from buildDataEvent.
        TMXProfiling.getInstance().profile(tmxOptions) { result ->
            val profilingResult = TMXProfilingHandleResponse(
                TMXStatus(result.status.name, result.status.desc),
                result.sessionID,
                buildDataEvent(result.status)
            )
            // The callback runs inside the SDK's completion lambda, so profile2 returns before the
            // response exists.
            callback(profilingResult)
        }
    }

    fun initialize(appContext: Context, txmOrgKey: String) {

        val tmxProfilingConnections = TMXProfilingConnections()
        // Each connection attempt may take up to 20 seconds, and a failed attempt is retried
        // twice.
        tmxProfilingConnections.setConnectionTimeout(20, TimeUnit.SECONDS)
        tmxProfilingConnections.setRetryTimes(2)

        val tmxConfig = TMXConfig()
        tmxConfig.setOrgId(txmOrgKey)
        tmxConfig.setContext(appContext)
        tmxConfig.setProfilingConnections(tmxProfilingConnections)
        // The whole profiling run is allowed 30 seconds.
        tmxConfig.setProfileTimeout(30, TimeUnit.SECONDS)
        tmxConfig.setRegisterForLocationServices(false)

        // Sets up the shared instance that profile2 later calls profile on.
        TMXProfiling.getInstance().init(tmxConfig)
    }

}
