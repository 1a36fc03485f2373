/*
 * Hands out OkHttp interceptors, chosen by a sealed type, after init with a context.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import android.content.Context
import okhttp3.Interceptor

interface NetworkInterceptorService {
    /**
     * Because the class is sealed, implementations can match every subtype exhaustively with when.
     */
    sealed class NetworkInterceptorType {
        object FlowIdRetryInterceptorType : NetworkInterceptorType()
    }

    fun init(context: Context)
    fun getNetworkInterceptor(networkInterceptorType: NetworkInterceptorType): Interceptor
}
