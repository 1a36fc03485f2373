/*
 * Declares the reward points endpoints on one cart path, both marked with ProtectedDomain and
 * returning CartResponse. The POST applies points from a PointsCartBody and the DELETE removes
 * them.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST

private const val APPLY_POINTS_CART = "ux/mobile/v1/cart/points"

interface RewardPointsCartService {

    @ProtectedDomain
    @POST(APPLY_POINTS_CART)
    fun applyPoints(
        @Body pointsBody: PointsCartBody,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CartResponse>

    /**
     * The DELETE carries no body, so the headers are the only content the caller supplies.
     */
    @ProtectedDomain
    @DELETE(APPLY_POINTS_CART)
    fun removeRewardPoints(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CartResponse>
}
