/*
 * Set up with a Context, then build OkHttp interceptors chosen by a sealed type.
 */
package auth3

import android.content.Context
import okhttp3.Interceptor

interface NetworkInterceptorFactory {
  fun setup(context: Context)

  fun createInterceptor(
    networkInterceptorType: NetworkInterceptorType,
  ): Interceptor

  /**
   * Has one object case, so an exhaustive when needs one branch.
   */
  sealed class NetworkInterceptorType {
    object DefaultNetworkInterceptorType : NetworkInterceptorType()
  }
}
