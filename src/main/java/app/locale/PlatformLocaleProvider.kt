/*
 * Contract for reading default locales and building one from a tag.
 */
package app.locale

internal interface PlatformLocaleProvider {
    fun getLocales():PropertyWrapper
    fun createPlatformLocale(languageTag: String): PlatformLocale
}
