/*
 * Builds an access-token use case from secure string preferences during init, and returns OkHttp
 * interceptors for a requested type. init needs a Context to build the use case. Interceptor
 * lookup needs no earlier setup.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import android.content.Context
import com.valvirex.wallet.authentication.app.config.gateway.services.NetworkInterceptorService
import com.valvirex.wallet.authentication.data.session.access.localAccessToken.AccessTokenPreference
import com.valvirex.wallet.authentication.data.session.access.localAccessToken.LocalAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenUseCase
import com.valvirex.wallet.authentication.framework.interceptors.FlowIdRetryInterceptor
import com.valvirex.wallet.authentication.framework.session.access.AccessTokenPreferenceImpl
import com.valvirex.wallet.authentication.framework.utils.SecureStringPreferencesImpl
import java.lang.ref.WeakReference
import okhttp3.Interceptor

internal class NetworkInterceptorServiceImpl : NetworkInterceptorService {
    private var weakContextRef: WeakReference<Context>? = null

    private var localAccessTokenUseCase: LocalAccessTokenUseCase? = null

    override fun init(context: Context) {
        // Only a weak reference to the passed context is kept, so this field does not keep that
        // context from being garbage collected.
        weakContextRef = WeakReference(context)

        // The preference chain is built on the application context rather than on the passed
        // context.
        val applicationContext = context.applicationContext

        val preferences: SecureStringPreferences =
            SecureStringPreferencesImpl(applicationContext)

        val preference: AccessTokenPreference =
            AccessTokenPreferenceImpl(preferences)

        val repository: LocalAccessTokenRepository =
            LocalAccessTokenRepositoryImpl(preference)

        // Each init call builds a new preferences-repository-use case chain and replaces the
        // previous use case.
        localAccessTokenUseCase = LocalAccessTokenUseCase(repository)
    }

    override fun getNetworkInterceptor(
        networkInterceptorType: NetworkInterceptorService.NetworkInterceptorType
    ): Interceptor {
        // The when expression has no else branch, so it must cover every case of the type; a new
        // interceptor type will not compile until it gets a branch here. Each call returns a new
        // FlowIdRetryInterceptor.
        val interceptor = when (networkInterceptorType) {
            is NetworkInterceptorService.NetworkInterceptorType.FlowIdRetryInterceptorType -> FlowIdRetryInterceptor()
        }

        return interceptor
    }
}
