/*
 * Retrofit interface for a GET of one promotion, with the id placed in the {id} segment; for
 * example "abc" gives ux/mobile/v1/promotions/abc.
 */
package com.valvirex.velmedex.framework.home.buy.rewards

import com.valvirex.velmedex.domain.home.buy.rewards.model.PromotionDescriptionResponse
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PromotionDescriptionService {

    @ProtectedDomain
    @GET("$GET_PROMOTION_DESCRIPTION/{id}")
    fun getDescription(@Path("id") promoId: String): Call<PromotionDescriptionResponse>
}

private const val GET_PROMOTION_DESCRIPTION = "ux/mobile/v1/promotions"
