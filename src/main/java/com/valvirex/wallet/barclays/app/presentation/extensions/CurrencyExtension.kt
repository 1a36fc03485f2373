/*
 * Formats amounts as currency for the app locale and strips that formatting back out of strings,
 * so formatted text can be parsed and formatted again.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import java.text.NumberFormat

private const val DECIMAL_ZERO = 0.0
/**
 * Builds a character class from the currency symbol, commas and whitespace; with a dollar symbol,
 * "$1,234.50" becomes "1234.50".
 */
private const val CURRENCY_EXPRESSION = "[%s,\\s]"

fun Double.dollarFormat(): String = getCurrencyFormatter().format(this)

fun String.dollarFormat(): String {
    val currencyFormatter = getCurrencyFormatter()
    // Text that still fails to parse after stripping is formatted as zero instead of throwing.
    return currencyFormatter.format(this.removeCurrencyFormat().toDoubleOrNull() ?: DECIMAL_ZERO)
}

fun String.dollarFormatInt(): String {
    var currencyFormatter = getCurrencyFormatter()
    // Rounds to whole units; with a dollar locale "1234.56" becomes "$1,235".
    currencyFormatter.maximumFractionDigits = 0
    return currencyFormatter.format(this.removeCurrencyFormat().toDoubleOrNull() ?: DECIMAL_ZERO)
}

/**
 * Each call builds its own formatter, so changing maximumFractionDigits in dollarFormatInt affects
 * only that call.
 */
fun getCurrencyFormatter(): NumberFormat = NumberFormat.getCurrencyInstance(getAppLocale())

fun String.removeCurrencyFormat(): String {
    val currency = getCurrencyFormatter()
    val currencySymbol = currency.currency?.symbol.orEmpty()
    return this.replace(Regex(CURRENCY_EXPRESSION.format(currencySymbol)), "")
}
