package monitoring

import android.app.Application
import errors.ErrorEvent
import mapping.NewRelicEventMapper
import metrics.AnalyticsTracker
import metrics.Interaction
import naming.InteractionNames
import reporting.NewRelicEvent

/**
 * Core Android class that implements the expected behaviors for an [NewRelic].
 */
class AnalyticsTrackerImpl : AnalyticsTracker {
    /**
     * This is resolved on first use, so the shared NewRelicTracker is not fetched until a method
     * here is called.
     */
    private val tracker by lazy { NewRelicTracker.getInstance() }

    /**
     * This returns the mapped interaction name. Pass that value unchanged to recordScreenLoad so
     * that the start and the end refer to the same event.
     */
    override fun startInteraction(
        interaction: Interaction,
        newRelicScreenLoadFlag: Boolean,
        customScreenLoadFlag: Boolean,
    ): String = tracker.startInteraction(
        InteractionNames.name(interaction),
        newRelicScreenLoadFlag,
        customScreenLoadFlag
    )


    override fun recordScreenLoad(
        interactionId: String,
        newRelicScreenLoadFlag: Boolean,
        customScreenLoadFlag: Boolean,
    ) = tracker.recordScreenLoad(interactionId, newRelicScreenLoadFlag, customScreenLoadFlag)

    /**
     * Performs the initialization of the underlying tracker using a
     * given [token]. Use [application] as the current runtime [Application] instance.
     */
    fun initialize(application: Application, token: String) = tracker.initialize(token, application)

    /**
     * Tracks the specified [breadcrumbEvent] to NewRelic, with an associated [ErrorEvent.attributes] map,
     * which is used to annotate the event.
     */
    fun leaveBreadcrumb(breadcrumbEvent: ErrorEvent) =
        tracker.leaveBreadcrumb(breadcrumbEvent.name, breadcrumbEvent.attributes ?: mapOf())

    /**
     * Tracks the specified [exceptionToHandle] directly to NewRelic.
     * The optional [exceptionAttributes] map is used to annotate the exception.
     */
    fun recordException(exceptionToHandle: Exception, exceptionAttributes: Map<String, String>?) =
        tracker.recordException(exceptionToHandle, exceptionAttributes)

    /**
     * Tracks a type and attributes for a custom event.
     *
     * @param[customEvent] The event whose type and attributes are logged
     */
    fun recordEvent(customEvent: NewRelicEvent) {
        // No event name is passed, so the tracker's null default applies. Both the type and the
        // attributes come from NewRelicEventMapper.
        tracker.recordEvent(NewRelicEventMapper.eventType(customEvent), NewRelicEventMapper.attributes(customEvent))
    }
}
