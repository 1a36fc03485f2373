@file:JvmName("SignifydManagerKt")

package com.valvirex.velmedex.support.signifyd

/**
 * Signifyd Constants
 */
internal const val EMPTY_SESSION = ""
