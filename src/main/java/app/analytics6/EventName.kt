/*
 * Wraps an event name string as a value type with data-class equality.
 */
package app.analytics6

data class EventName(
    val name: String
)
