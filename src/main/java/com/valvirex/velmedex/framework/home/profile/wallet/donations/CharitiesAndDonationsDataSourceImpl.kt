/*
 * Wraps CharitiesAndDonationsService's Retrofit calls for the loyalty charity list and for point
 * donations. Each call goes through ErrorHandlerDataSource.makeCall, so callers get a Result with
 * an Error on failure.
 */
package com.valvirex.velmedex.framework.home.profile.wallet.donations

import com.valvirex.velmedex.data.home.profile.wallet.donations.CharitiesAndDonationsDataSource
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CharitiesAndDonationsDataSourceImpl(private val charitiesAndDonationsService: CharitiesAndDonationsService) :
    ErrorHandlerDataSource(), CharitiesAndDonationsDataSource {
    /**
     * Headers are passed through unchanged, so the caller decides which headers each request
     * carries.
     */
    override suspend fun getCharityOrganizations(
        headers: Map<String, String>
    ): Result<List<CharityOrganizationModel>, Error> {
        return makeCall(charitiesAndDonationsService.getCharityOrganizations(headers))
    }

    /**
     * The donation POST answers with a WalletResponse, which is returned inside the Result.
     */
    override suspend fun donatePointsToCharity(
        donatePointsBody: DonatePointsBody,
        headers: Map<String, String>
    ): Result<WalletResponse, Error> {
        return makeCall(charitiesAndDonationsService.donatePointsToCharity(donatePointsBody, headers))
    }
}
