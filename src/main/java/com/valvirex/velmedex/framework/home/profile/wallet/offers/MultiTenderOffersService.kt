/*
 * Declares the Retrofit GET for the loyalty multi-tender offers list, which sends the caller's
 * headers and an applyBrandFilter query flag.
 */
package com.valvirex.velmedex.framework.home.profile.wallet.offers

import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

// Endpoints
private const val MULTI_TENDER_OFFERS_API = "ux/mobile/v1/loyalty/offers/multi-tender"

// Query Parameters
private const val APPLY_BRAND_FILTER_QUERY_PARAM = "applyBrandFilter"

internal interface MultiTenderOffersService {

    /**
     * Kotlin fills in the default, so callers that pass only headers, such as the data source,
     * always send applyBrandFilter=false.
     */
    @GET(MULTI_TENDER_OFFERS_API)
    fun getMultiTenderOffers(
        @HeaderMap headers: Map<String, String>,
        @Query(APPLY_BRAND_FILTER_QUERY_PARAM) applyBrandFilter: Boolean = false
    ): Call<List<MultiTenderOffersModel>>
}
