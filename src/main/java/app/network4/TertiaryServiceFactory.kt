/*
 * Builds Retrofit implementations of BillingApi, CatalogApi and PostLoginApi from a client stored
 * in a lateinit field.
 */
package app.network4

import app.api.CatalogApi
import app.auth.api.PostLoginApi
import app.billing.BillingApi
import retrofit2.Retrofit

class TertiaryServiceFactory {

    /**
     * Stays unset until setNetworkClient runs, so each create method throws
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var networkClient: Retrofit

    fun createBillingApi(): BillingApi {
        return networkClient.create(BillingApi::class.java)
    }


    fun createCatalogApi(): CatalogApi {
        return networkClient.create(CatalogApi::class.java)
    }


    fun createInventoryApi(): PostLoginApi {
        return networkClient.create(PostLoginApi::class.java)
    }

    // Must be called before any of the create methods.
    fun setNetworkClient(networkClient: Retrofit) {
        this.networkClient = networkClient
    }
}
