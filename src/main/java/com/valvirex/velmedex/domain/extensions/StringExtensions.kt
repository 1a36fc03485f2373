/*
 * Normalises a code typed by the user (promo codes) before it is sent: surrounding whitespace
 * removed, letters upper-cased.
 */
package com.valvirex.velmedex.domain.extensions

fun String.uppercaseAndTrim(): String = trim().uppercase()

/**
 * True for a non-blank string that parses as an absolute URL.
 */
fun String?.isValidUrl(): Boolean =
    !isNullOrBlank() && runCatching { java.net.URL(this).toURI() }.isSuccess
