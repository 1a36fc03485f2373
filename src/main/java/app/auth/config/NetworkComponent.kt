/*
 * Owns four service factories and routes a network client to one of them per lifecycle callback,
 * while the getters expose those same factory objects. Each callback configures a different
 * factory, so a factory receives a client only after its matching callback has run.
 */
package app.auth.config

import app.network4.QuaternaryServiceFactory
import app.network4.SecondaryServiceFactory
import app.network4.ServiceFactory
import app.network4.ServiceProvider
import app.network4.TertiaryServiceFactory
import auth3.NetworkClientListener
import network.HttpUrl2

class NetworkComponent : NetworkClientListener, ServiceProvider {
    /**
     * Created eagerly, so the getters always return these same instances.
     */
    private val sessionApi = TertiaryServiceFactory()
    private val deviceApi = ServiceFactory()
    private val accountApi = QuaternaryServiceFactory()
    private val tokenApi = SecondaryServiceFactory()

    override fun getDataApi() = sessionApi

    override fun attachNetworkClient(networkClient: HttpUrl2) {
        accountApi.setNetworkClient(networkClient)
    }

    override fun detachNetworkClient(networkClient: HttpUrl2) {
        tokenApi.setNetworkClient(networkClient)
    }

    override fun configureNetworkClient(networkClient: HttpUrl2) {
        deviceApi.setNetworkClient(networkClient)
    }

    override fun getCartApi() = tokenApi

    override fun releaseNetworkClient(networkClient: HttpUrl2) {
        sessionApi.setNetworkClient(networkClient)
    }

    override fun getOrderApi() = accountApi

    override fun getAccountApi() = deviceApi
}
