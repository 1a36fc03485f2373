/*
 * Base class for a name paired with an optional map of string attributes.
 */
package app.model

abstract class AttributedName(val name: String, val attributes: Map<String, String>?)
