/*
 * Retrofit endpoints for loyalty charities: a GET that lists charity organizations and a POST that
 * donates points, each sending the headers its caller supplies.
 */
package com.valvirex.velmedex.framework.home.profile.wallet.donations

import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

private const val CHARITY_ORGANIZATION_API = "ux/mobile/v1/loyalty/charities"
private const val LOYALTY_PATH = "ux/mobile/v1/loyalty"
private const val DONATE_POINTS_API = "ux/mobile/v1/loyalty/donations"

interface CharitiesAndDonationsService {
    @GET(CHARITY_ORGANIZATION_API)
    fun getCharityOrganizations(
        @HeaderMap headers: Map<String, String>
    ): Call<List<CharityOrganizationModel>>

    @POST(DONATE_POINTS_API)
    fun donatePointsToCharity(
        @Body donatePointsBody: DonatePointsBody,
        @HeaderMap headers: Map<String, String>
    ): Call<WalletResponse>
}
