/*
 * Builds Retrofit implementations of AuthorizationCodeApi and ReportApi from one shared client. A
 * create call before setNetworkClient throws UninitializedPropertyAccessException, and a client
 * set later affects only later create calls.
 */
package app.network4

import app.report.ReportApi
import auth.authorization.AuthorizationCodeApi
import retrofit2.Retrofit

class QuaternaryServiceFactory  {

    private lateinit var networkClient: Retrofit

    fun createShippingApi(): AuthorizationCodeApi {
        return networkClient.create(AuthorizationCodeApi::class.java)
    }


    fun createReportApi(): ReportApi {
        return networkClient.create(ReportApi::class.java)
    }

    // Must be called before any of the create methods.
    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }

}
