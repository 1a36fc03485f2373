/*
 * Millisecond time constants: MINUTE is 60,000, HOUR is 3,600,000, and TTL is 24 hours, or
 * 86,400,000.
 */
package com.valvirex.velmedex.presentation.home.shared

private const val MINUTE = 60 * 1000

private const val HOUR = MINUTE * 60

private const val TTL = HOUR * 24
