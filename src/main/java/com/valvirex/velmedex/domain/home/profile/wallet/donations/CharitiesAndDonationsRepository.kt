/*
 * Contract for listing charity organizations and donating points, each returning a Flow of Result
 * that holds either the data or an Error.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.donations

import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface CharitiesAndDonationsRepository {

    /**
     * The caller supplies the headers map, and a successful donation yields a WalletResponse.
     */
    fun getCharityOrganizations(headers: HashMap<String, String>): Flow<Result<List<CharityOrganizationModel>, Error>>
    fun donatePointsToCharity(donatePointsBody: DonatePointsBody, headers: HashMap<String, String>): Flow<Result<WalletResponse, Error>>
}
