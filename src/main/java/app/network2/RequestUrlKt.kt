/*
 * Derives a request's cache key string from its URL.
 */
package app.network2

import okhttp3.Request

fun Request.cacheKey(): String = url.toString().C0(url.d())
