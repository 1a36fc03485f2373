/*
 * Builds a SearchApi implementation from a Retrofit client held in a lateinit field. Replacing the
 * client affects only later createSearchApi calls.
 */
package app.network4

import app.api.SearchApi
import retrofit2.Retrofit

class SecondaryServiceFactory {

    private lateinit var networkClient: Retrofit

    fun createSearchApi(): SearchApi {
        return networkClient.create(SearchApi::class.java)
    }

    // Must be called before createSearchApi.
    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }

}
