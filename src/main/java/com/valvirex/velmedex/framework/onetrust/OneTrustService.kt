/*
 * Declares the Retrofit endpoint that returns a customer's OneTrust JWT.
 */
package com.valvirex.velmedex.framework.onetrust

import com.valvirex.velmedex.domain.onetrust.model.OneTrustJwtTokenModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

private const val JWT = "jwt"
const val ONE_TRUST_JWT_TOKEN = "commerce/customer_privacy_preferences/v1/"

@JvmSuppressWildcards
interface OneTrustService {
    /**
     * With customerId "123", the relative URL becomes
     * "commerce/customer_privacy_preferences/v1/123/jwt".
     */
    @GET("$ONE_TRUST_JWT_TOKEN{CUSTOMER_ID}/$JWT")
    fun getJwtTokenByCustomerId(@Path(value = "CUSTOMER_ID") customerId: String, @HeaderMap headers: Map<String, String>): Call<OneTrustJwtTokenModel>
}
