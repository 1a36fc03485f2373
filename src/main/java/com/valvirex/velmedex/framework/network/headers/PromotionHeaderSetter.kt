/*
 * Contract for setters that change a request builder in place and return nothing.
 */
package com.valvirex.velmedex.framework.network.headers

import okhttp3.Request

/**
 * Setter that sets the header to the [requestBuilder]
 */
interface PromotionHeaderSetter {
    fun addHeaderIfApplies(
        requestBuilder: Request.Builder
    )
}
