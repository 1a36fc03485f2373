/*
 * Strips deprecated analytics events and parameters according to a JSON document fetched through
 * ConfigManager. enable() turns filtering on and loads the config, which fills two shared
 * collections: a set of event names to drop whole, and per-event lists of parameter names to drop.
 * filterEvents reads the set, and filterParameters reads the lists. Both filters do nothing until
 * enable() has run. Every public entry point returns early once CrashGuard has a report for this
 * class.
 */
package analytics4

import config.ConfigManager
import config.JsonListUtils
import core.AppInfo
import app.crash2.CrashGuard
import app.analytics13.AnalyticsEvent
import org.json.JSONObject

object DeprecatedEventFilter {
    private var enabled = false
    private val deprecatedEventConfigs = ArrayList<DeprecatedEventConfig>()
    private val deprecatedEvents = HashSet<String>()

    class DeprecatedEventConfig(
        val eventName: String,
        var deprecateParams: List<String>,
    )

    @JvmStatic
    fun enable() {
        if (CrashGuard.isReported(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            // The flag is set before loading, so a failed or empty load still leaves filtering on,
            // with nothing to remove.
            enabled = true
            loadDeprecations()
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    private fun loadDeprecations() {
        if (CrashGuard.isReported(this)) {
            return
        }

        try {
            val appName = AppInfo.getConfigName()

            // With no remote config, both collections keep whatever an earlier load left in them.
            val remoteConfig = ConfigManager.fetchRemoteConfig(appName, false) ?: return

            val configString = remoteConfig.getJsonString()
            // A null or empty string also keeps earlier data. Only the per-parameter list is
            // cleared on reload; names in deprecatedEvents stay.
            if (configString != null && configString.length > 0) {
                val eventsJson = JSONObject(configString)
                deprecatedEventConfigs.clear()

                for (eventName in eventsJson.keys()) {
                    // A value that is not a JSON object throws JSONException. The Exception
                    // handler swallows it, so only the entries parsed so far are kept.
                    val eventJson = eventsJson.getJSONObject(eventName)

                    if (eventJson != null) {
                        // For example,
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} puts
                        // "a" in deprecatedEvents and gives "b" the parameter list ["x"].
                        if (eventJson.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(eventName)
                        } else {
                            val deprecatedParamsArray = eventJson.optJSONArray("deprecated_param")

                            deprecatedEventConfigs
                                .add(DeprecatedEventConfig(
                                    eventName,
                                    java.util.ArrayList<String>()
                                )
                                .apply {
                                    // If "deprecated_param" is missing, the event keeps an empty
                                    // list and no parameters are removed from it.
                                    if (deprecatedParamsArray != null) {
                                        deprecateParams =
                                            JsonListUtils.toStringList(deprecatedParamsArray)
                                    }
                                })
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            // Json is invalid or something went wrong
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, this)
        }
    }

    @JvmStatic
    fun filterParameters(parameters: MutableMap<String, String?>, eventName: String) {
        if (CrashGuard.isReported(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Iterating a copy of the keys lets entries be removed from the map without breaking
            // iteration. With the config above, {x=1, y=2} for event "b" becomes {y=2}.
            val parameterKeys = ArrayList(parameters.keys)
            // Taking a snapshot means a reload in loadDeprecations cannot change the list during
            // the loop.
            val filterConfigs = ArrayList(deprecatedEventConfigs)

            // Several configs can share one event name, and the parameters listed in each are
            // removed.
            for (index in filterConfigs.indices) {
                val config = filterConfigs[index]
                if (config.eventName != eventName) {
                    continue
                }

                val configParams = config.deprecateParams

                for (key in parameterKeys) {
                    if (configParams.contains(key)) {
                        parameters.remove(key)
                    }
                }
            }
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, DeprecatedEventFilter::class.java)
        }
    }

    @JvmStatic
    fun filterEvents(events: MutableList<AnalyticsEvent>) {
        if (CrashGuard.isReported(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Removing through the iterator avoids ConcurrentModificationException when entries
            // are dropped from the list in place.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()

                if (deprecatedEvents.contains(event.getName())) {
                    iterator.remove()
                }
            }
        } catch (throwable: Throwable) {
            CrashGuard.report(throwable, DeprecatedEventFilter::class.java)
        }
    }
}
