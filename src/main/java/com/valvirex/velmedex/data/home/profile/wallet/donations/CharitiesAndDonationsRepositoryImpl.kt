/*
 * Wraps each charities data source call in a cold Flow that emits that call's single Result. The
 * call runs when the flow is collected, not when the method is called, and runs again on every new
 * collection. Headers pass through unchanged.
 */
package com.valvirex.velmedex.data.home.profile.wallet.donations

import com.valvirex.velmedex.domain.home.profile.wallet.donations.CharitiesAndDonationsRepository
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CharitiesAndDonationsRepositoryImpl(
    private val charitiesAndDonationsDataSource: CharitiesAndDonationsDataSource
) : CharitiesAndDonationsRepository {

    override fun getCharityOrganizations(
        headers: HashMap<String, String>
    ): Flow<Result<List<CharityOrganizationModel>, Error>> = flow {
        // The data source's result is emitted as it comes.
        charitiesAndDonationsDataSource.getCharityOrganizations(headers).let {
            emit(it)
        }
    }

    override fun donatePointsToCharity(
        donatePointsBody: DonatePointsBody,
        headers: HashMap<String, String>
    ): Flow<Result<WalletResponse, Error>> = flow {
        // Nothing here catches exceptions, so anything thrown by the call reaches the collector.
        charitiesAndDonationsDataSource.donatePointsToCharity(donatePointsBody, headers).let {
            emit(it)
        }
    }
}
