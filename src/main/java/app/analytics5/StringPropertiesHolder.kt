/*
 * Exposes a map of string properties keyed by string names.
 */
package app.analytics5

interface StringPropertiesHolder {
    val properties: Map<String, String>
}
