/*
 * Exposes named boolean properties, the map type that setFeatureFlags takes.
 */
package app.analytics5

interface FlagPropertiesHolder {
    val properties: Map<String, Boolean>
}
