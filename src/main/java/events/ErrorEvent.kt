package events

/**
 * A handled error reported to monitoring: its event name and the attributes that describe it.
 * Subclasses fix the name and build the attributes from the error they report.
 */
abstract class ErrorEvent(
    val eventName: String,
    val eventProperties: Map<String, String>? = null
)
