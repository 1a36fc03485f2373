/*
 * Describes an event as a name plus a map of property values.
 */
package app.analytics5

interface EventPayload {
    val name: String
    val properties: Map<String, Any>
}
