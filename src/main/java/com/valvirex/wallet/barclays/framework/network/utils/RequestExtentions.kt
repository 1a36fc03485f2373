/*
 * Gets the scheme-and-host part of an OkHttp request's URL by stripping its encoded path from the
 * full URL text.
 */
package com.valvirex.wallet.barclays.framework.network.utils

import okhttp3.Request

/**
 * There are two ways to get baseUrl
 * First one using the request.url().host() which only returns the domain, for example "api.example"
 * Second way which is the one that we use here, is getting the full url using the toString method and delete the encoded path
 * so for "https://api.example/sit1" the result is "https://api.example"
 *
 */
internal
fun Request.getBaseUrl(): String = url.run {
    // The query string is dropped first, so that the remaining URL text ends with the path.
    toString().substringBefore('?').removeSuffix(encodedPath)
}
