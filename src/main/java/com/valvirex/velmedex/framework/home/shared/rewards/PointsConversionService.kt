/*
 * Declares the Retrofit loyalty endpoints. A GET fetches points-to-dollars calculations for a
 * program type, an optional amount and a point count. A POST converts expired cash to points and
 * returns the wallet response. Both return a Call that the caller runs, with the caller's headers.
 */
package com.valvirex.velmedex.framework.home.shared.rewards

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.CodeBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface PointsConversionService {

    @GET(POINTS_CONVERSION_API)
    fun getConversionListItems(
        @Query(PROGRAM_TYPE) programType: String,
        @Query(AMOUNT) amount: String?,
        @Query(POINTS) points: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ConversionListItems>

    @POST(CONVERSION_EXPIRED_CASH_API)
    fun convertExpiredCashToPoints(@Body code: CodeBody, @HeaderMap headers: Map<String, String>): Call<WalletResponse>

}

/**
 * This is a relative path with no leading slash, so Retrofit appends it to the base URL path
 * instead of replacing that path.
 */
private const val LOYALTY_PATH = "ux/mobile/v1/loyalty"
private const val POINTS_CONVERSION_API = "$LOYALTY_PATH/points-to-dollars-calculations"
private const val CONVERSION_EXPIRED_CASH_API = "$LOYALTY_PATH/offers/points"
private const val PROGRAM_TYPE = "programType"
private const val AMOUNT = "amount"
private const val POINTS = "points"
