/*
 * Declares the Retrofit GET for the user's value center, parsed as a WalletResponse. Unlike the
 * loyalty services, it takes no header map.
 */
package com.valvirex.velmedex.framework.home.profile.wallet.valuecenter

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.GET

// Endpoints
private const val VALUE_CENTER_API = "ux/mobile/v2/user/value-center"

interface ValueCenterService {

    @ProtectedDomain
    @GET(VALUE_CENTER_API)
    fun getUserValueCenter(): Call<WalletResponse>
}
