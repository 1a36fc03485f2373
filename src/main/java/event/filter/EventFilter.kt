/*
 * Keeps a set of event names read from remote configuration and answers whether a name is in it.
 * initialize must run first: it loads the set through fetchEventNames and turns filtering on only
 * if the set is non-empty. Until then, isTrackedEvent returns false for every name. Each entry
 * point returns early while CrashGuard reports a crash, and hands any thrown error to CrashGuard.
 */
package event.filter

import app.crash2.CrashGuard
import settings.ConfigManager
import settings.JsonListUtils
import sdk.AppInfo

object EventFilter {

    private var enabled: Boolean = false

    private var eventNames: Set<String> = hashSetOf()

    @JvmStatic
    fun initialize() {
        if (CrashGuard.isCrashing(EventFilter::class.java)) {
            return
        }
        try {
            fetchEventNames()
            // Filtering is only turned on once a non-empty list has been loaded
            if (!eventNames.isNullOrEmpty()) {
                enabled = true
            }
        } catch (e: Throwable) {
            CrashGuard.handleCrash(e, EventFilter::class.java)
        }
    }

    @JvmStatic
    fun isTrackedEvent(eventName: String): Boolean {
        if (CrashGuard.isCrashing(EventFilter::class.java)) {
            return false
        }
        return try {
            // While disabled, every name is rejected, so a failed or empty load tracks nothing.
            if (!enabled) false
            else eventNames.contains(eventName)
        } catch (e: Throwable) {
            CrashGuard.handleCrash(e, EventFilter::class.java)
            false
        }
    }

    private fun fetchEventNames() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // A null remote config returns early and leaves the previous set in place.
            val remoteConfig = ConfigManager.getRemoteConfig(AppInfo.appId, false) ?: return
            val json = remoteConfig.getJSON()
            JsonListUtils.toStringSet(json)?.let {
                eventNames = it
            }
        } catch (e: Throwable) {
            CrashGuard.handleCrash(e, this)
        }
    }

}
