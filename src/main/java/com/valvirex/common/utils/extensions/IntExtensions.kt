package com.valvirex.common.utils.extensions

/**
 * Gets (number) string in case there is a non-null number other than 0
 */
fun Int?.getParenthesesCountString() = " (${this})".takeIf { this?.equals(0)?.not() ?: false } ?: ""
