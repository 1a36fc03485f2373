package com.valvirex.common.network.library.domain

import androidx.annotation.Keep
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar as CookieManager
import okhttp3.Interceptor

/**
 * Timeouts use timeOutTimeUnit, so defaults mean 60 seconds each; redirects are off unless
 * enabled.
 */
@Keep
data class NetworkConfig(
    val callTimeOut: Long = 60L,
    val readTimeOut: Long = 60L,
    val timeOutTimeUnit: TimeUnit = TimeUnit.SECONDS,
    val baseUrl: String,
    val followRedirects:Boolean = false,
    val interceptors: List<Interceptor> = emptyList(),
    val cookieManager: CookieManager? = null,
    // Gson type adapters by the type they read and write
    val typeAdapters: Map<Type, Any> = emptyMap(),
    // Logs each call's request and response bodies
    val enableLogging: Boolean = false
)
