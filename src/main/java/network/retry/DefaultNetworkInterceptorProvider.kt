package network.retry

import okhttp3.Interceptor

/**
 * Default implementation of [NetworkInterceptorProvider], returns an empty list of interceptors.
 */
class DefaultNetworkInterceptorProvider : NetworkInterceptorProvider {
    /**
     * Always empty, so requests pass through with no extra interceptors.
     */
    override val networkInterceptors: List<Interceptor>
        get() = emptyList()
}
