/*
 * File-private checkout constants: zero CVV length, zero cost, and fallback strings.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

private const val INVALID_CVV_LENGTH = 0

private const val NO_COST = 0.0

private const val TIER_STATUS_UNKNOWN = "unknown"
private const val COMMA = ","
private const val BLANK = ""
