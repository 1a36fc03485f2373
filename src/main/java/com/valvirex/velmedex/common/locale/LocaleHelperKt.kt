/*
 * Shared locale constants. COMPOSITE_LOCALE_ALLOWED holds the language_COUNTRY tags that
 * getCompositeLocale may return, with en_US as fallback.
 */
@file:JvmName("LocaleHelperKt")

package com.valvirex.velmedex.common.locale

private const val DELIMITER = "_"
private const val LOCALE_CA = "CA"
private const val ZERO_INDEX = 0
private const val ONE_INDEX = 1
private const val TWO_INDEX = 2
private const val COMPOSITE_LOCALE_FALLBACK = "en_US"
internal val COMPOSITE_LOCALE_ALLOWED = setOf(COMPOSITE_LOCALE_FALLBACK, "en_CA", "fr_CA")
