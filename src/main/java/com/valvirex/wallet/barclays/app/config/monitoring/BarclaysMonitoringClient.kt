/*
 * Thin wrappers over GapEventTracker: breadcrumb helpers pass their tags, or an empty map when
 * tags are null, and swallow any exception, so they can be called before monitoring starts.
 * Interaction tracking starts and stops a monitored event keyed by the interaction's name, and the
 * string returned on start is the key to pass when ending it.
 */
package com.valvirex.wallet.barclays.app.config.monitoring

import com.valvirex.gapmonitoringandroid.GapEventTracker
import app.analytics6.Breadcrumb
import app.analytics6.EventName
import com.valvirex.wallet.barclays.app.presentation.utils.newrelic.NewRelicInteraction
import com.valvirex.wallet.barclays.app.presentation.utils.newrelic.name
import com.valvirex.wallet.barclays.domain.newrelic.events.BreadcrumbEvent

private const val BREADCRUMBS_LOG_TAG = "Breadcrumb"
private const val BREADCRUMB_LOG_ERROR_MESSAGE = "Tried to leave a breadcrumb, but GapMonitoring was not initialized..."

fun leaveBreadcrumb(tag: String, eventName: String, tags: Map<String, String>? = null) {
    try {
        // Example: tag "Login" and event "Submit" produce the breadcrumb
        // "Login-Submit-breadcrumb".
        GapEventTracker.leaveBreadcrumb(Breadcrumb("$tag-$eventName-breadcrumb"), tags ?: mapOf())
    } catch (e: Exception) {
        // Ignored: monitoring may not be initialized
    }
}

fun leaveBreadcrumb(breadcrumbEvent: BreadcrumbEvent) {
    // Calls the two-argument overload, so the event name becomes the breadcrumb name unchanged,
    // with no suffix added.
    leaveBreadcrumb(breadcrumbEvent.name, breadcrumbEvent.attributes ?: mapOf())
}


fun leaveBreadcrumb(eventName: String, tags: Map<String, String>? = null) {
    try {
        GapEventTracker.leaveBreadcrumb(Breadcrumb(eventName), tags ?: mapOf())
    } catch (e: Exception) {
        // Ignored: monitoring may not be initialized
    }
}

fun trackStartInteraction(interaction: NewRelicInteraction): String {
    // Unlike the breadcrumb helpers, no exception is caught here or in trackEndInteraction.
    GapEventTracker.startMonitoring(EventName(interaction.name))
    return interaction.name
}

fun trackEndInteraction(interactionId: String) {
    // Expects the string returned by trackStartInteraction, so that the same event name is
    // stopped.
    GapEventTracker.stopMonitoring(EventName(interactionId))
}
