/*
 * Retrofit service whose methods all GET the same resonance.aspx path. Most differ only in name,
 * so the query map passed in decides which recommendations the server returns. Every response is
 * parsed into RenneMex.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.RenneMex
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RenneMexService {

    @GET(RESONANCE_URL_PATH)
    fun getHomeRecommendations(
        @QueryMap params: Map<String, String>
    ): Call<RenneMex>

    @GET(RESONANCE_URL_PATH)
    fun getFavoriteRecommendations(
        @QueryMap params: Map<String, String>
    ): Call<RenneMex>

    @GET(RESONANCE_URL_PATH)
    fun getEmptyCartRecommendations(
        @QueryMap params: Map<String, String>
    ): Call<RenneMex>

    @GET(RESONANCE_URL_PATH)
    fun getShoppingCartRecommendations(
        @QueryMap params: Map<String, String>
    ): Call<RenneMex>

    @GET(RESONANCE_URL_PATH)
    fun getBuyItAgainRecommendations(
        customerId: String,
        brandPrefix: String
    ): Call<RenneMex>

    @GET(RESONANCE_URL_PATH)
    fun getOrderConfirmationRecommendations(
        @QueryMap params: Map<String, String>
    ): Call<RenneMex>

    @GET(RESONANCE_URL_PATH)
    fun getRenneMex(
        @QueryMap params: Map<String, String>
    ): Call<RenneMex>
}

/**
 * A relative path without a leading slash, so Retrofit appends it to the base URL's path instead
 * of replacing that path.
 */
private const val RESONANCE_URL_PATH = "ws/r2/resonance.aspx"
