/*
 * Constants used by TmxUseCase: the error message prefix, the analytics event name and its
 * attribute keys, and the fallback code used when profiling returns no status.
 */
package com.valvirex.wallet.authentication.domain.tmx

internal const val ANDROID_PREFIX = "Android_"

internal const val EVENT_ANALYZER_STATUS = "ThreatAnalyzerStatus"

internal const val TMX_CALLED_FROM = "tmx_profiling_called_from"

internal const val TMX_EMPTY_STATUS_CODE = "no_status_from_profiling"

internal const val TMX_PROFILING_DURATION = "tmx_profiling_duration"

internal const val TMX_STATUS = "tmx_status"

internal const val TMX_STATUS_DESC = "tmx_status_desc"

internal const val TMX_STATUS_NAME = "tmx_status_name"
