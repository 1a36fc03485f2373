/*
 * Minimal locale abstraction: callers get only a language tag string.
 */
package app.locale

interface PlatformLocale {
    fun languageTag(): String
}
