/*
 * Shared constants: the expired-session message fragment, its 1002 error code and the cancellation
 * reason.
 */
package com.valvirex.velmedex.framework.network.interceptor

internal const val SESSION_EXPIRED_ERROR_MESSAGE =
    "An active session is required for this endpoint"
internal const val INACTIVE_SESSION_ERROR_CODE = 1002
internal const val REFRESH_SESSION_ID_CANCELLATION_REASON =
    "Coroutine scope no longer needed"
