/*
 * Private timing constants in milliseconds: TTL is one day, 1000*60*60*24 = 86,400,000.
 */
package com.valvirex.velmedex.config

private const val TTL = 1000 * 60 * 60 * 24

private const val HOUR = 1000 * 60 * 60

private const val MINUTE = 1000 * 60

private const val DELIMITER = "."

private const val DEFAULT = "default"

private const val TEALIUM_TRACE_ID = "tealium_trace_id"
