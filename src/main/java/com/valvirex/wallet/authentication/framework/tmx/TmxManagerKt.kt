/*
 * Tuning values for TmxManagerImpl: timeouts in seconds, the retry count, and placeholder text for
 * missing status data.
 */
package com.valvirex.wallet.authentication.framework.tmx

internal const val CONNECTION_TIMEOUT = 20
internal const val PROFILING_TIMEOUT = 30
internal const val INVALID_DATA = "invalid"
internal const val RETRY_TIMES = 2
