/*
 * Number helpers for the UI: locale-aware currency and grouped formatting through NumberFormat,
 * simple numeric checks, and null-to-zero fallbacks backed by the private constants at the end.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import java.text.NumberFormat
import kotlin.math.floor

fun Float.dollarFormat(): String =
    NumberFormat.getCurrencyInstance(getAppLocale()).format(this)

/**
 * True when the receiver divides evenly, e.g. 10 isModule 5; a zero divisor throws
 * ArithmeticException.
 */
infix fun Int.isModule(divisor: Int): Boolean {
    return this % divisor == ZERO
}

fun Int.dollarFormatNoFloat(): String {
    val currencyInstance = NumberFormat.getCurrencyInstance(getAppLocale())
    currencyInstance.maximumFractionDigits = ZERO
    return currencyInstance.format(this)
}

/**
 * Fraction digits are rounded away, not cut off, so 1234.6 prints as $1,235 under a US locale.
 */
fun Double.dollarFormatNoFloat(): String {
    val currencyInstance = NumberFormat.getCurrencyInstance(getAppLocale())
    currencyInstance.maximumFractionDigits = ZERO
    return currencyInstance.format(this)
}

fun Double.hasDecimals(): Boolean = floor(this) != this

fun Int.thousandsFormat(): String =
    NumberFormat.getNumberInstance(getAppLocale()).format(this)

fun Double.thousandsFormat(): String =
    NumberFormat.getNumberInstance(getAppLocale()).format(this)

fun Double.thousandsFormatNoDecimals(): String {
    val numberInstance = NumberFormat.getNumberInstance(getAppLocale())
    numberInstance.maximumFractionDigits = ZERO
    return numberInstance.format(this)
}

/**
 * Zero also counts, so 0.isPositive() is true.
 */
fun Int.isPositive() = this >= ZERO

fun Int?.orZero() = this ?: ZERO

fun Double?.orZero() = this ?: ZERO_DOUBLE

fun Float?.orZero() = this ?: ZERO_FLOAT

private const val ZERO = 0
private const val ZERO_DOUBLE = 0.0
private const val ZERO_FLOAT = 0.0f
