/*
 * Supplies the device's default locales as AppLocale values and builds single locales from
 * language tags. The built PropertyWrapper is cached and reused while LocaleList.getDefault()
 * keeps returning the same instance.
 */
package app.locale

import android.os.LocaleList
import java.util.Locale
import app.sync.LockFactory

internal class AndroidPlatformLocaleProvider : PlatformLocaleProvider {
    private val lock = LockFactory.create()
    /**
     * Both cache fields are read and written only inside synchronized(lock), so they stay paired.
     */
    private var cachedLocales: PropertyWrapper? = null
    private var cachedLocaleList: LocaleList? = null

    override fun getLocales(): PropertyWrapper {
        val current = LocaleList.getDefault()
        return synchronized(lock) {
            val cached = cachedLocales
            // Rebuild only when the default LocaleList instance itself has changed
            if (cached != null && current === cachedLocaleList) {
                return cached
            }

            // Keeps the LocaleList order: entry 0, the top preference, becomes element 0.
            val result =
                PropertyWrapper(List(current.size()) { AppLocale(JavaPlatformLocale(current[it])) })
            cachedLocaleList = current
            cachedLocales = result
            result
        }
    }

    override fun createPlatformLocale(languageTag: String): PlatformLocale {
        // Locale.forLanguageTag does not throw on an ill-formed tag; it drops the invalid parts.
        return JavaPlatformLocale(Locale.forLanguageTag(languageTag))
    }
}
