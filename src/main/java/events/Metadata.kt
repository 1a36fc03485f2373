package events

/**
 * One key and value sent with an event, as metadata or as an attribute.
 */
data class Metadata(val key: String, val value: String)
