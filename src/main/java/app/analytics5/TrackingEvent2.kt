/*
 * Same shape as EventPayload: an event name with arbitrary property values.
 */
package app.analytics5

interface TrackingEvent2 {
    val name: String
    val properties: Map<String, Any>
}
