/*
 * Adapts java.util.Locale to PlatformLocale, using Locale.toLanguageTag for the tag.
 */
package app.locale

import java.util.Locale

class JavaPlatformLocale(val locale: Locale) : PlatformLocale {
    override fun languageTag(): String = locale.toLanguageTag()
}
