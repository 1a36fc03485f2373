package app.ext

import java.text.NumberFormat
import kotlin.math.floor

fun Double.formatCurrency(): String {
    // 1234.5 gives "$1,234.50".
    return NumberFormat.getCurrencyInstance(usLocale()).format(this)
}

/**
 * Formats a Double value as a currency string without any decimal places.
 * Example: 123.45 -> "$123"
 */
fun Double.formatCurrencyNoDecimals(): String {
    // Rounding is NumberFormat's default half-even, so 123.5 gives "$124" and 124.5 also gives
    // "$124".
    val formatter = NumberFormat.getCurrencyInstance(usLocale()).apply {
        maximumFractionDigits = 0
    }
    return formatter.format(this)
}

fun Int.formatWholeCurrency(): String {
    val formatter = NumberFormat.getCurrencyInstance(usLocale()).apply {
        maximumFractionDigits = 0
    }
    // 1500 gives "$1,500".
    return formatter.format(this)
}

/**
 * Returns true if this Double value has a fractional part
 * (i.e. is not a whole number).
 */
fun Double.hasFraction(): Boolean = floor(this) != this

/**
 * Returns true if this integer is evenly divisible by [divisor].
 */
infix fun Int.isDivisibleBy(divisor: Int): Boolean = this % divisor == 0

/**
 * Returns true if this integer is non-negative (>= 0).
 */
fun Int.isNonNegative(): Boolean = this >= 0

/** Treats null Double as 0.0. */
fun Double?.orZeroDouble(): Double = this ?: 0.0

/** Treats null Float as 0.0f. */
fun Float?.orZeroFloat(): Float = this ?: 0.0f

/** Treats null Int as 0. */
fun Int?.orZeroInt(): Int = this ?: 0

/**
 * Formats an Int with thousands separators using the US locale convention
 * (no currency symbol). Example: 12345 becomes "12,345"
 */
fun Int.formatNumber(): String {
    return NumberFormat.getNumberInstance(usLocale()).format(this)
}
