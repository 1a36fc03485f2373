/*
 * Builds OkHttp interceptors from a Context and a list of domains.
 */
package app.bootstrap

import android.content.Context
import okhttp3.Interceptor

interface InterceptorProvider {
    fun createInterceptors(context: Context, domains: List<String>): List<Interceptor>
}
