/*
 * Declares suspending calls that fetch charity organizations and donate points; each takes request
 * headers and returns a Result whose Error may be null.
 */
package com.valvirex.velmedex.data.home.profile.wallet.donations

import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface CharitiesAndDonationsDataSource {
    suspend fun getCharityOrganizations(
        headers: Map<String, String>
    ): Result<List<CharityOrganizationModel>, Error>

    /**
     * A donation answers with a WalletResponse, the same type the value-center remote source
     * returns.
     */
    suspend fun donatePointsToCharity(
        donatePointsBody: DonatePointsBody,
        headers: Map<String, String>
    ): Result<WalletResponse, Error>
}
