/*
 * Character constants that the Base64 encoder uses to rewrite standard Base64 into URL-safe form.
 */
package com.valvirex.wallet.authentication.framework.utils

internal const val PLUS = "+"

internal const val DASH = "-"

internal const val SLASH = "/"

internal const val UNDERSCORE = "_"

internal const val EQUAL = "="

internal const val EMPTY = ""
