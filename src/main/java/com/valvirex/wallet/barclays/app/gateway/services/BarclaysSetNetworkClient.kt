/*
 * Contract for handing a dedicated Retrofit client to this feature's networking.
 */
package com.valvirex.wallet.barclays.app.gateway.services

import retrofit2.Retrofit

interface BarclaysSetNetworkClient {

    /**
     * Sets independent Network client for Barclays
     *
     * @param networkClient Retrofit Client
     */
    fun setBarclaysNetworkClient(networkClient: Retrofit)
}
