/*
 * Exposes string-to-string properties, the map type that setUserProperties accepts.
 */
package app.analytics5

interface UserPropertiesHolder {
    val properties: Map<String, String>
}
