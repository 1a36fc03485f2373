package app.extensions

import java.text.NumberFormat

/**
 * Formats a Float value as a currency string using the US locale.
 *
 * @return A formatted currency string representing the Float value.
 */
inline fun Float.formatCurrency(): String {
    // The fixed US locale gives a dollar sign and two decimals, for example 1234.5f becomes
    // "$1,234.50". A new formatter is created on each call.
    return NumberFormat.getCurrencyInstance(getUsLocale()).format(this)
}

/**
 * If this nullable number is not null, the non-null value of this number is returned. Otherwise, 0d is returned.
 */
inline fun Double?.nullToZeroDouble(): Double = this ?: 0.0

/**
 * If this nullable number is not null, the non-null value of this number is returned. Otherwise, 0f is returned.
 */
inline fun Float?.nullToZeroFloat(): Float = this ?: 0f

/**
 * If this nullable number is not null, the non-null value of this number is returned. Otherwise, 0 is returned.
 */
inline fun Int?.nullToZeroInt(): Int = this ?: 0
