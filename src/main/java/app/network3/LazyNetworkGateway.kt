/*
 * Creates Retrofit instances from a NetworkConfig through a single NetworkService. That service is
 * built on the first connect call by Kotlin's default synchronized lazy and then reused for every
 * later call.
 */
package app.network3

import clientfactory.NetworkClientFactory
import com.valvirex.common.network.library.domain.NetworkConfig
import gateway.NetworkGatewayApi
import httpclient.HttpClientBuilder
import networkservice.NetworkService
import retrofit2.Retrofit

class LazyNetworkGateway : NetworkGatewayApi {

    private val lazyService by lazy {
        NetworkService(NetworkClientFactory(HttpClientBuilder()))
    }

    private fun service() = lazyService

    override fun connect(networkConfig: NetworkConfig): Retrofit {
        return service().create(networkConfig)
    }
}
