/*
 * Adds a Referer header with the configured URL to every request, with no domain or path check.
 */
package com.valvirex.velmedex.framework.network.headers

import okhttp3.Request

private const val REFERER = "Referer"

class RefererHeaderSetter(
    private val refererUrl: String
) : PromotionHeaderSetter {

    override fun addHeaderIfApplies(
        requestBuilder: Request.Builder
    ) {
        // addHeader appends, so calling this twice on one builder gives duplicate Referer values.
        requestBuilder.addHeader(REFERER, refererUrl)
    }
}
