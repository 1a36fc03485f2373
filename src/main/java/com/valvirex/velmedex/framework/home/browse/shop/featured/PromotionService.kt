/*
 * Declares a Retrofit endpoint that asks for the promotion messages of one promotion id, sent as
 * the id query parameter. It returns an unexecuted Call that the caller must run.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Promotion
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

private const val PROMOTIONS_API_PATH = "commerce/promotions/messages"

private const val PARAM_PROMOTION_ID = "id"

/**
 * Interface that supports retrieving data from Promotion API layer.
 */
interface PromotionService {

    /**
     * Gets a list of [Promotion]'s from promotion API service.
     *
     * @param promotionId The promotion id.
     */
    @GET(PROMOTIONS_API_PATH)
    fun getPromotionMessage(
            @Query(PARAM_PROMOTION_ID) promotionId: String
    ): Call<List<Promotion>>
}
