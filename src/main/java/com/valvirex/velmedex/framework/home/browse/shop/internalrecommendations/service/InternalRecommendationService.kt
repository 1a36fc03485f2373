/*
 * Retrofit turns this interface into the recommendations GET request, with the caller's maps sent
 * as query parameters and extra headers, and hands back an unexecuted Call.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service

import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model.InternalRecommendations
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface InternalRecommendationService {

    @GET(INTERNAL_PRODUCT_RECOMMENDATION_API)
    fun getInternalRenneMex(
        @QueryMap params: Map<String, String>,
        @HeaderMap additionalHeaders: Map<String, String>
    ): Call<InternalRecommendations>

    companion object {
        // Retrofit resolves this path, which has no leading slash, against its base URL.
        const val INTERNAL_PRODUCT_RECOMMENDATION_API = "product_recommendations/v1/"
    }
}
