/*
 * Each function forwards to the same-named top-level helper of this package, passing the receiver
 * as its first argument, so both call forms share one implementation.
 */
package com.valvirex.common.utils.extensions

import java.util.Date

/*
 * Receiver forms of the date helpers in DateExtensions.kt, as the callers write them.
 */

fun String.getFormattedDate(currentFormat: String, requiredFormat: String): String =
    com.valvirex.common.utils.extensions.getFormattedDate(this, currentFormat, requiredFormat)

/**
 * Unlike the two-format String form, this one-format overload returns a nullable Date, not a
 * String.
 */
fun String.getFormattedDate(requiredFormat: String): Date? = com.valvirex.common.utils.extensions.getFormattedDate(this, requiredFormat)

fun Date.getFormattedDate(requiredFormat: String): String = com.valvirex.common.utils.extensions.getFormattedDate(this, requiredFormat)

fun String.updateBurnEndDate(): String = com.valvirex.common.utils.extensions.updateBurnEndDate(this)

fun Date.getFormattedDateFromTimeZone(timeZone: String): Date? =
    com.valvirex.common.utils.extensions.getFormattedDateFromTimeZone(this, timeZone)
