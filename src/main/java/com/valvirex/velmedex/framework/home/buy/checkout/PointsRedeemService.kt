/*
 * Declares the Retrofit endpoints for applying and removing reward points at checkout. Both use
 * one path and differ only by HTTP method: POST with a body applies points, and DELETE without a
 * body removes them. Each returns a CheckoutResponse.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.RedeemPointsBody
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST

private const val REDEEM_POINTS_API = "ux/mobile/v1/checkout/points"

interface PointsRedeemService {

    @POST(REDEEM_POINTS_API)
    @ProtectedDomain
    fun redeemPoints(
        @Body redeemPointsBody: RedeemPointsBody,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CheckoutResponse>

    @DELETE(REDEEM_POINTS_API)
    @ProtectedDomain
    fun removePoints(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Call<CheckoutResponse>
}
