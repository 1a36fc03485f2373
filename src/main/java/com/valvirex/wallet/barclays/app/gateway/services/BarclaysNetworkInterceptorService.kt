/*
 * Contract for supplying OkHttp interceptors for network calls, built from an application context
 * and a list of domains.
 */
package com.valvirex.wallet.barclays.app.gateway.services

import android.content.Context
import okhttp3.Interceptor

interface BarclaysNetworkInterceptorService {

    /**
     * Provides Network Interceptors
     *
     * @param context Application Context
     * @param domains List of domains
     */
    fun getNetworkInterceptors(
        context: Context,
        domains: List<String>
    ): List<Interceptor>
}
