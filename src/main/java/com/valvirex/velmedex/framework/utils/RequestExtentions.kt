/*
 * Reads Retrofit annotations and URL parts from OkHttp requests.
 */
package com.valvirex.velmedex.framework.utils

import android.net.Uri
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import okhttp3.Request
import retrofit2.Invocation

fun Request.isProtectedDomain(): Boolean {
    return this.tag(Invocation::class.java)
        ?.run { method() }
        ?.getAnnotation(ProtectedDomain::class.java) != null
}

fun String.parseURL(): String {
    val uri = Uri.parse(this)
    return uri.path.toString()
}

fun Request.getBaseUrl(): String {
    return this.url.toString().removeSuffix(QUERY_CHAR + (this.url.encodedQuery ?: "")).removeSuffix(this.url.encodedPath)
}

private const val QUERY_CHAR = "?"
