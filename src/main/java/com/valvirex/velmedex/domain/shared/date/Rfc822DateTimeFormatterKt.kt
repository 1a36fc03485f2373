/*
 * Input pattern, whose Z expects an offset such as +0000, and the failure result for
 * Rfc822DateTimeFormatter.
 */
package com.valvirex.velmedex.domain.shared.date

private const val RFC_822_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val DEFAULT_EMPTY_STRING = ""
