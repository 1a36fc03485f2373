/*
 * Supplies a list of OkHttp interceptors for callers to install.
 */
package network.retry

import okhttp3.Interceptor

/**
 * Provides network interceptors.
 */
interface NetworkInterceptorProvider {
    val networkInterceptors: List<Interceptor>
}
