/*
 * Passes the string to the callback only when it has non-whitespace characters.
 */
@file:JvmName("StringExtensionsKt")

package com.valvirex.velmedex.framework.analytics

fun String.onValidText(action: (String) -> Unit) {
    if (!isBlank()) action(this)
}

/**
 * Joins code and message the way the other error events report them, e.g. "500 | Server error".
 */
fun formatErrorCodeAndErrorMessage(errorCode: String, errorMessage: String): String =
    "$errorCode | $errorMessage"
