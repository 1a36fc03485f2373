/*
 * Passes the string to the callback only when it has non-whitespace characters.
 */
@file:JvmName("StringExtensionsKt")

package com.valvirex.velmedex.framework.analytics

fun String.onValidText(action: (String) -> Unit) {
    if (!isBlank()) action(this)
}
