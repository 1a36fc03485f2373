package app.extensions

import java.text.NumberFormat

/**
 * Formats a double value as a US currency amount
 * @return Formatted currency string (e.g., "$1,234.56")
 * @see getUsLocale
 */
fun Double.formatCurrency(): String {
    // Always uses the US locale, whatever the device locale is.
    return NumberFormat.getCurrencyInstance(getUsLocale()).format(this)
}

/**
 * Strips currency formatting from a string and returns a formatted currency string
 * @return Formatted currency string (e.g., "$1,234.56")
 * @see stripCurrencySymbols
 */
fun String.parseAndFormatCurrency(): String {
    val format = getCurrencyFormat()
    // Unparseable input formats as zero. For example, "abc" gives "$0.00".
    val amount = try {
        stripCurrencySymbols().toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
    return format.format(amount)
}

/**
 * Strips the currency symbol, commas and whitespaces from a string
 * @return Number without currency symbols and whitespaces (e.g., "1234.56")
 * @see getCurrencyFormat
 */
fun String.stripCurrencySymbols(): String {
    // The symbol goes unescaped into a character class. For US it is "$", which is literal inside
    // brackets, so "$1,234.56 " becomes "1234.56".
    val currencySymbol = getCurrencyFormat().currency?.symbol ?: ""
    @Suppress("RegExpRedundantEscape")
    val regex = Regex(String.format("[%s,\\s]", currencySymbol))
    return replace(regex, "")
}

/**
 * Returns a currency format instance for the locale from [getUsLocale]
 */
fun getCurrencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance(getUsLocale())
