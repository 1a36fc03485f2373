/*
 * Constants for splitting a JWT, padding Base64 to four-character blocks, and naming email claims.
 */
package com.valvirex.wallet.authentication.framework.utils

internal const val BY_DOT = "."

internal const val SECOND = 1

internal const val DIVIDER = 4

internal const val EQUALS = "="

internal const val REQUIRED_SIZE = 2

internal const val EMAIL = "email"

internal const val MAIL = "mail"
