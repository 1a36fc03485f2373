/*
 * Wraps telemetry calls: the two breadcrumb builders ignore any exception from recording and pass
 * an empty tag map when none is given, while the interaction helpers start an event with no such
 * guard.
 */
package app.breadcrumbs

import app.analytics6.Breadcrumb
import app.analytics6.EventName
import app.model.AttributedName
import app.telemetry.Telemetry
import screens.Screen
import screens.screenEventName

/**
 * Joins the name with hyphens, e.g. tag "login" and event "tap" give "login-tap-breadcrumb".
 */
fun addTaggedBreadcrumb(tag: String, eventName: String, tags: Map<String, String>? = null) {
    return try {
        Telemetry.recordBreadcrumb(
            Breadcrumb("$tag-$eventName-breadcrumb"),
            tags ?: emptyMap()
        )
    } catch (e: Exception) {
        // Failures to record a breadcrumb are ignored
    }
}

fun addBreadcrumb(eventName: String, tags: Map<String, String>?) {
    return try {
        Telemetry.recordBreadcrumb(
            Breadcrumb(eventName),
            tags ?: emptyMap()
        )
    } catch (e: Exception) {
        // Failures to record a breadcrumb are ignored
    }
}

fun addBreadcrumbEvent(breadcrumbEvent: AttributedName) {
    return addBreadcrumb(
        eventName = breadcrumbEvent.name,
        tags = breadcrumbEvent.attributes ?: emptyMap()
    )
}

fun startInteraction(interactionId: String) {
    Telemetry.startEvent(EventName(interactionId))
}

/**
 * Computes the screen event name twice, once to start the event and once to return it.
 */
fun recordInteraction(interaction: Screen): String {
    Telemetry.startEvent(EventName(interaction.screenEventName()))
    return interaction.screenEventName()
}
