/*
 * Supplies an OkHttp Interceptor, and no init step is required beforehand.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import okhttp3.Interceptor

interface GapSessionInterceptorService {
    fun getGapSessionInterceptor(): Interceptor
}
