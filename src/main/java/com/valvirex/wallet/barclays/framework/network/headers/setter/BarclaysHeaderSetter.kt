/*
 * Defines the contract for adding a header to an outgoing request builder.
 */
package com.valvirex.wallet.barclays.framework.network.headers.setter

import okhttp3.Request

interface BarclaysHeaderSetter {
    fun addHeaderIfApplies(domain: String, path: String, requestBuilder: Request.Builder): Request.Builder
}
