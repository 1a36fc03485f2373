/*
 * Builds the authentication layer's network clients and registers each one with
 * SetNetworkClientService. Construction initializes the cookie jar service with the application
 * context and assembles a base interceptor list: the flow-id retry interceptor, then the Akamai
 * headers interceptor. initializeNetworkClients creates the authenticated, session and
 * unauthenticated clients, each with its own base URL from the environment and its own copy of the
 * base list plus at most one extra interceptor. initRevokeSessionsNetworkClient builds a fourth
 * client whenever the caller has a RevokeSessionInterceptor. All four clients receive the same
 * cookie jar instance.
 */
package com.valvirex.velmedex.framework.authentication

import android.content.Context
import com.valvirex.velmedex.framework.network.headers.VelmedexPreviewHeaderSetter
import com.valvirex.velmedex.framework.network.interceptor.AkamaiHeadersInterceptor
import com.valvirex.velmedex.framework.network.interceptor.HostSelectionInterceptor
import com.valvirex.velmedex.framework.network.interceptor.PreviewTypeHeaderInterceptor
import com.valvirex.common.network.library.app.gateway.services.NetworkClientService
import com.valvirex.common.network.library.domain.NetworkConfig
import com.valvirex.wallet.authentication.app.config.gateway.provider.CookieJarProvider
import com.valvirex.wallet.authentication.app.config.gateway.services.NetworkInterceptorService
import com.valvirex.wallet.authentication.app.config.gateway.services.SetNetworkClientService
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.framework.interceptors.RevokeSessionInterceptor
import okhttp3.CookieJar
import okhttp3.Interceptor

class SetAuthenticationNetworkClientImpl(
    private val networkClientService: NetworkClientService,
    private val setNetworkClientService: SetNetworkClientService,
    private val cookieJarProvider: CookieJarProvider,
    private val networkInterceptorService: NetworkInterceptorService,
    private val environment: AuthenticationEnvironment,
    private val applicationContext: Context,
    akamaiHeadersInterceptor: AkamaiHeadersInterceptor,
    private val authenticatedHostSelectionInterceptor: HostSelectionInterceptor,
    private val previewHeaderSetter: VelmedexPreviewHeaderSetter,
) : SetAuthenticationNetworkClient {

    /**
     * This single CookieJar instance is placed in every NetworkConfig built below.
     */
    private val cookieJar: CookieJar
    /**
     * This is the base list shared by three clients. Clients that need an extra interceptor copy
     * it first with toMutableList, so the base stays at two entries.
     */
    private var interceptors: List<Interceptor>

    init {
        val cookieJarService = cookieJarProvider.getCookieJarService()
        // init runs before getCookieJarManager, so the jar is taken from an already initialized
        // service.
        cookieJarService.init(applicationContext)
        cookieJar = cookieJarService.getCookieJarManager()
        // The order is flow-id retry first, then Akamai headers; any per-client interceptor is
        // appended after both.
        interceptors = mutableListOf(
            networkInterceptorService.getNetworkInterceptor(
                NetworkInterceptorService.NetworkInterceptorType.FlowIdRetryInterceptorType,
            ),
            akamaiHeadersInterceptor,
        )
    }

    /**
     * This is created on the first initializeNetworkClients call and reused on any later call.
     */
    private val previewTypeHeaderInterceptor: PreviewTypeHeaderInterceptor by lazy {
        PreviewTypeHeaderInterceptor(previewHeaderSetter)
    }

    /**
     * Each call builds fresh clients and registers them again, replacing what was set before.
     */
    override fun initializeNetworkClients() {
        val authenticatedNetworkClient = networkClientService.getNetworkClient(
            NetworkConfig(
                baseUrl = environment.baseUrl,
                cookieManager = cookieJar,
                interceptors = interceptors.toMutableList().apply {
                    // The authenticated interceptor list is [retry, akamai, hostSelection].
                    add(authenticatedHostSelectionInterceptor)
                },
            ),
        )
        setNetworkClientService.setAuthenticatedNetworkClient(authenticatedNetworkClient)

        val sessionNetworkClient =
            networkClientService.getNetworkClient(
                NetworkConfig(
                    baseUrl = environment.sessionsBaseUrl,
                    cookieManager = cookieJar,
                    interceptors = interceptors.toMutableList().apply {
                        // The session interceptor list is [retry, akamai, previewType]; only this
                        // client adds preview headers.
                        add(previewTypeHeaderInterceptor)
                    },
                ),
            )
        setNetworkClientService.setSessionNetworkClient(sessionNetworkClient)

        // This client uses the base list unchanged, [retry, akamai], with no host selection or
        // preview interceptor.
        val unauthenticatedNetworkClient = networkClientService.getNetworkClient(
            NetworkConfig(
                baseUrl = environment.unauthenticatedTokenBaseUrl,
                cookieManager = cookieJar,
                interceptors = interceptors,
            ),
        )
        setNetworkClientService.setUnauthenticatedNetworkClient(unauthenticatedNetworkClient)
    }

    /**
     * This client omits the retry and Akamai interceptors. It uses only the given revoke
     * interceptor, then host selection, but it shares the same cookie jar.
     */
    override fun initRevokeSessionsNetworkClient(revokeSessionInterceptor: RevokeSessionInterceptor) {
        val revokeSessionsNetworkClient = networkClientService.getNetworkClient(
            NetworkConfig(
                baseUrl = environment.revokeSessionsBaseUrl,
                cookieManager = cookieJar,
                interceptors =
                listOf(revokeSessionInterceptor, authenticatedHostSelectionInterceptor),
            ),
        )
        setNetworkClientService.setRevokeSessionsNetworkClient(revokeSessionsNetworkClient)
    }
}
