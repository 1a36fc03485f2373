/*
 * Gives callers charity listing and point donation. Each call creates an empty headers map and
 * passes it to the repository. It returns the repository's Result flow with catchWithUnknownError
 * applied. Upstream work runs on the injected dispatcher, which defaults to IO. Conflation means a
 * slow collector sees only the newest emission.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.donations

import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class CharitiesAndDonationsUseCase(
    private val charitiesAndDonationsRepository : CharitiesAndDonationsRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getCharityOrganizations(): Flow<Result<List<CharityOrganizationModel>, Error>> {
        // Each call builds its own map, so no headers map is ever reused across requests.
        val headers: HashMap<String, String> = HashMap()
        // catchWithUnknownError sits before flowOn, so it also runs on the dispatcher, and
        // conflate after flowOn only changes how emissions are buffered for the collector.
        return charitiesAndDonationsRepository.getCharityOrganizations(headers).catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Same flow shaping as the listing call, but the success value is the WalletResponse.
     */
    fun donatePointsToCharity(donatePointsBody: DonatePointsBody): Flow<Result<WalletResponse, Error>> {
        val headers: HashMap<String, String> = HashMap()
        return charitiesAndDonationsRepository.donatePointsToCharity(donatePointsBody, headers).catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
