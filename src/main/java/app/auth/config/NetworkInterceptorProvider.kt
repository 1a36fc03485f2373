/*
 * Builds a token provider from secure storage during setup and creates OkHttp interceptors by
 * type; the single handled type yields an AuthFlowInterceptor.
 */
package app.auth.config

import android.content.Context
import app.auth.SecureTokenStorage
import app.auth2.TokenProvider
import auth.token.SecureTokenStore
import auth3.NetworkInterceptorFactory
import java.lang.ref.WeakReference
import okhttp3.Interceptor
import session.interceptors.AuthFlowInterceptor
import session.token.TrackedAccessTokenPreference

class NetworkInterceptorProvider : NetworkInterceptorFactory {

    private lateinit var localAccessTokenUseCase: TokenProvider
    /**
     * Held weakly so this provider does not keep the passed Context from being garbage collected.
     */
    private var contextRef: WeakReference<Context>? = null

    override fun setup(context: Context) {
        contextRef = WeakReference(context)
        val trackedSecureTokenStore = TrackedAccessTokenPreference(
            SecureTokenStore(
                SecureTokenStorage(context.applicationContext)
            )
        )
        localAccessTokenUseCase = TokenProvider(trackedSecureTokenStore)
    }

    override fun createInterceptor(networkInterceptorType: NetworkInterceptorFactory.NetworkInterceptorType): Interceptor {
        // With no else branch, a new NetworkInterceptorType subtype will not compile until handled
        // here; each call returns a fresh interceptor.
        return when (networkInterceptorType) {
            is NetworkInterceptorFactory.NetworkInterceptorType.DefaultNetworkInterceptorType -> {
                AuthFlowInterceptor()
            }
        }
    }
}
