package com.valvirex.velmedex.data.utils

/**
 * The locale the app sends in the X-Locale request header.
 */
interface BrandLocaleProvider {
    fun getXLocaleHeader(): String
}
