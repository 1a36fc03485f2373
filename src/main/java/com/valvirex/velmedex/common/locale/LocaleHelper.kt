/*
 * Sets the app locale and reads back the JVM default locale in several forms. setAppLocale changes
 * the process-wide default and returns a new Context whose resources use that locale. The getters
 * all read Locale.getDefault(), so they reflect the most recent setAppLocale call or any other
 * change to the default.
 */
package com.valvirex.velmedex.common.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     *  set the application locale
     */
    fun setAppLocale(context: Context, localeTag: String): Context {
        // Exactly two parts give language and country, as in "fr_CA". Any other count, such as
        // "fr" or "a_b_c", uses only the first part as the language.
        val localeStr = localeTag.split("_")

        val newLocale = if(localeStr.size == 2) {
            Locale(localeStr[0], localeStr[1])
        } else {
            Locale(localeStr[0])
        }

        Locale.setDefault(newLocale)

        val config = Configuration(context.resources.configuration)
        config.setLocale(newLocale)

        // The passed context keeps its old configuration, so callers must use the returned context
        // to get localized resources.
        val newContext = context.createConfigurationContext(config)

        return newContext
    }

    /**
     *  returns the default Locale at the time the method is called
     */
    fun getLocale(): Locale {
        return Locale.getDefault()
    }

    /**
     *  returns the country code of the default Locale
     */
    fun getLocaleCountry(): String {
        return getLocale().country
    }

    /**
     *  checks whether locale country is CA
     */
    fun isLocaleCountryCA(): Boolean {
        return getLocaleCountry() == "CA"
    }

    /**
     * returns the composite locale as language_COUNTRY, e.g. 'en_US'
     *
     * falls back to 'en_US' when the combination is not allowed
     */
    fun getCompositeLocale(): String {
        val locale = getLocale()
        // Blank parts fall back to "en" and "US". For example, a default of fr_FR builds "fr_FR",
        // which is not in the allowed set, so "en_US" is returned.
        val language = locale.language.takeUnless { it.isBlank() }?.lowercase() ?: "en"
        val country = locale.country.takeUnless { it.isBlank() }?.uppercase() ?: "US"
        val languageCountry = language + "_" + country
        return if (languageCountry in COMPOSITE_LOCALE_ALLOWED) languageCountry else "en_US"
    }
}
