/*
 * Contract for mutating a request builder and its URL builder in place.
 */
package com.valvirex.velmedex.framework.network.headers

import okhttp3.HttpUrl
import okhttp3.Request

interface AmplienceHeaderSetter {
    fun addHeaderOrParamIfApplies(requestBuilder: Request.Builder, urlBuilder: HttpUrl.Builder)
}
