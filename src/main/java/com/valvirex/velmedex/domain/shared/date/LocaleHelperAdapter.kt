package com.valvirex.velmedex.domain.shared.date

import java.util.Locale

/**
 * Adapter to provide some helper methods to extract information based on the Locale
 */
interface LocaleHelperAdapter {

    /**
     * Checks if the Locale Country is for Canada (CA)
     * @return <b> true </b> if the Locale Country is CA, otherwise <b> false </b>
     */
    val isLocaleCountryCA: Boolean

    /**
     * Returns the Locale Country
     * @return the Locale Country
     */
    val localeCountry: String

    /**
     * Returns the Locale
     * @return the Locale
     */
    val locale: Locale
}
