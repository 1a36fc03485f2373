/*
 * Contract for setters that adjust a request builder for a given domain and path and then return
 * the builder.
 */
package com.valvirex.velmedex.framework.network.headers

import okhttp3.Request

interface VelmedexHeaderSetter {
    fun addHeaderIfApplies(domain: String, path: String, requestBuilder: Request.Builder): Request.Builder
}
