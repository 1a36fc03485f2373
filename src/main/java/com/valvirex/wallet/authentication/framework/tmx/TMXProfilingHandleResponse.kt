/*
 * Groups a profiling result: a nullable status and session id, plus a required event.
 */
package com.valvirex.wallet.authentication.framework.tmx

import androidx.annotation.Keep

@Keep
data class TMXProfilingHandleResponse(
    val status: TMXStatus?,
    val sessionId: String?,
    val event: TMXDataEvent,
)
