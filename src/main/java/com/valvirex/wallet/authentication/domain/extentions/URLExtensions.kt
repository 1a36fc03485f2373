/*
 * Turns a URL's query string into a map from decoded parameter names to decoded values.
 */
package com.valvirex.wallet.authentication.domain.extentions

import java.net.URL
import java.net.URLDecoder

fun URL.getQueryParams(): Map<String, String> {
    val params: MutableMap<String, String> = mutableMapOf()
    query?.split(DELIMITER)?.forEach {
        // Each pair is split at its first '=', so a value may itself contain '='. Both sides are
        // decoded as UTF-8, and '+' becomes a space. A repeated name keeps its last value:
        // "a=1&b=x%3Dy&a=2" gives {a=2, b=x=y}. A pair without '=' gets an empty value.
        params[URLDecoder.decode(
            it.substringBefore(EQUALS),
            UTF_8
        )] = URLDecoder.decode(
            it.substringAfter(EQUALS, ""),
            UTF_8
        )
    }
    return params
}

private const val EQUALS = "="

private const val DELIMITER = "&"

private const val UTF_8 = "UTF-8"
