package app.ui.formatting

/**
 * Matches any character other than an ASCII digit, used to strip input down to digits.
 */
val nonDigitRegex = "[^0-9]".toRegex()
