/*
 * Builds Retrofit implementations of ApiService, FlowService, PaymentApi and TokenApi from one
 * shared client set through setNetworkClient. Each create method reads that client anew, so a
 * client swapped in later applies only to later calls. Any create call made before the client is
 * set throws UninitializedPropertyAccessException.
 */
package app.network4

import app.api.PaymentApi
import app.auth.token.TokenApi
import app.service.ApiService
import auth.flow.FlowService
import retrofit2.Retrofit

class ServiceFactory {

    private lateinit var networkClient: Retrofit

    fun createApiService(): ApiService {
        return networkClient.create(ApiService::class.java)
    }


    fun createAuthService(): FlowService {
        return networkClient.create(FlowService::class.java)
    }


    fun createPaymentService(): PaymentApi {
        return networkClient.create(PaymentApi::class.java)
    }

    fun createUserService(): TokenApi {
        return networkClient.create(TokenApi::class.java)
    }

    // Must be called before any of the create methods.
    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }
}
