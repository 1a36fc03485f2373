/*
 * Builds network clients for several base URLs taken from environment, all sharing one dispatcher
 * from the auth module that is set up at construction. Construction configures that module with
 * the application context and fixes a base interceptor list. configureNetworks then creates three
 * clients from that list, and applyRevokeSessionConfig creates one with only its own interceptor.
 * Each client is handed to a different setNetworkClientService method.
 */
package app.network

import android.content.Context
import preview.PreviewHeaderSetter
import dispatch.Dispatcher
import com.valvirex.common.network.library.domain.NetworkConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import headers.AkamaiHeadersInterceptor
import headers.NetworkClient
import auth3.NetworkClientListener
import auth3.NetworkInterceptorFactory
import okhttp3.Interceptor
import session.interceptors.RevokeSessionInterceptor
import session.providers.CookieJarProvider
import gateway.NetworkGatewayApi

/**
 * Sets up and manages network configurations for various services.
 */
class NetworkConfigurator(
  private val networkClientService: NetworkGatewayApi,
  private val setNetworkClientService: auth3.NetworkClientListener,
  private val cookieJarProvider: CookieJarProvider,
  private val networkInterceptorService: auth3.NetworkInterceptorFactory,
  private val environment: AuthenticationEnvironment,
  private val applicationContext: Context,
  akamaiHeadersInterceptor: AkamaiHeadersInterceptor,
  private val previewHeaderSetter: PreviewHeaderSetter
) {

  /**
   * Created on first use, which happens inside configureNetworks; later calls reuse the same
   * instance wrapping previewHeaderSetter.
   */
  private val networkClient: NetworkClient by lazy { NetworkClient(previewHeaderSetter) }

  private val dispatcher: Dispatcher
  /**
   * Order matters in the chain: the factory's default interceptor comes first, then
   * akamaiHeadersInterceptor.
   */
  private var interceptors: List<Interceptor>

  init {
    /** Creates and configures the authentication module for network communication. */
    val authModule = cookieJarProvider.provideAuthModule()
    // setup runs before the dispatcher is read, so the dispatcher comes from an already configured
    // module.
    authModule.setup(applicationContext)
    dispatcher = authModule.dispatcher
    interceptors =
      listOf(
        networkInterceptorService.createInterceptor(
          NetworkInterceptorFactory.InterceptorType.DefaultNetworkInterceptorType
        ),
        akamaiHeadersInterceptor
      )
  }

  /** Configures [revokeSessionInterceptor] for revoke sessions services. */
  fun applyRevokeSessionConfig(revokeSessionInterceptor: RevokeSessionInterceptor) {
    // Uses only revokeSessionInterceptor instead of the shared interceptors list, but the same
    // dispatcher as the other clients.
    val revokeSessionNetworkClient =
      networkClientService.createNetworkClient(
        NetworkConfig(
          baseUrl = environment.revokeSessionsBaseUrl,
          interceptors = listOf(revokeSessionInterceptor),
          dispatcher = dispatcher
        )
      )
    setNetworkClientService.detachNetworkClient(revokeSessionNetworkClient)
  }

  /** Configures network clients for various services with specific interceptors. */
  fun configureNetworks() {

    /** Creates and configures the base URL client */
    val loginClient =
      networkClientService.createNetworkClient(
        NetworkConfig(
          baseUrl = environment.baseUrl,
          interceptors = interceptors,
          dispatcher = dispatcher
        )
      )
    // The login client gets the shared two-element interceptor list unchanged.
    setNetworkClientService.configureNetworkClient(loginClient)

    // toMutableList makes a new list, so the add below leaves the shared interceptors list
    // unchanged for the login and unauthenticated clients.
    val sessionInterceptors = interceptors.toMutableList()
    // Appended last, so the session chain is default interceptor, Akamai interceptor, then
    // networkClient.
    sessionInterceptors.add(networkClient)

    /**
     * Creates and configures the sessions client, which also uses [networkClient]
     */
    val sessionClient =
      networkClientService.createNetworkClient(
        NetworkConfig(
          baseUrl = environment.sessionsBaseUrl,
          interceptors = sessionInterceptors,
          dispatcher = dispatcher
        )
      )
    setNetworkClientService.releaseNetworkClient(sessionClient)

    /** Creates and configures the unauthenticated token client */
    val unauthenticatedClient =
      networkClientService.createNetworkClient(
        NetworkConfig(
          baseUrl = environment.unauthenticatedTokenBaseUrl,
          interceptors = interceptors,
          dispatcher = dispatcher
        )
      )
    // Each call of configureNetworks creates three new clients, while networkClient and the
    // dispatcher stay the same across calls.
    setNetworkClientService.attachNetworkClient(unauthenticatedClient)
  }
}
