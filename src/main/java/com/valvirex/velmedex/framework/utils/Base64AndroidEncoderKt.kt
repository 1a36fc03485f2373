/*
 * Defines the strings Base64AndroidEncoder swaps to make standard Base64 URL-safe: plus becomes
 * dash, slash becomes underscore, and equals is removed.
 */
@file:JvmName("Base64AndroidEncoderKt")

package com.valvirex.velmedex.framework.utils

/**
 * String constants used for URL-safe encoding
 */
internal const val PLUS = "+"
internal const val DASH = "-"
internal const val SLASH = "/"
internal const val UNDERSCORE = "_"
internal const val EQUAL = "="
internal const val EMPTY = ""
