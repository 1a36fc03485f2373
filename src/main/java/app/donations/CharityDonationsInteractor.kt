/*
 * Wraps the repository for the two donation calls. Each call builds a fresh header map, adds the
 * microservice mode header only when the flag is set, and passes the map to the repository. The
 * repository flow then goes through ResultMapper.mapResult, runs upstream on the injected
 * dispatcher (IO unless another is given), and skips repeated equal emissions. The two methods
 * share no state.
 */
package app.donations

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.result.ResultMapper

class CharityDonationsInteractor(
    private val charitiesAndDonationsRepository: CharitiesAndDonationsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun fetchCharities(shouldUseLoyaltyMicroservice: Boolean): Flow<Result2<List<CharityOrganizationModel>, AuthError>> {
        // Routes the request to the loyalty microservice when requested
        val headers = HashMap<String, String>().apply {
            if (shouldUseLoyaltyMicroservice) {
                put("x-api-mode", "microservice")
            }
        }
        // flowOn moves only the repository flow and the mapping onto the dispatcher.
        // distinctUntilChanged comes after it, so it runs in the collector's context and drops any
        // result equal (by equals) to the one just before it. For example, two identical success
        // emissions in a row reach the collector once.
        return ResultMapper.mapResult(charitiesAndDonationsRepository.fetchCharities(headers)).flowOn(dispatcher).distinctUntilChanged()
    }

    fun donatePoints(donatePointsBody: DonatePointsBody, shouldUseLoyaltyMicroservice: Boolean): Flow<Result2<WalletResponse, AuthError>> {
        // Routes the request to the loyalty microservice when requested
        val headers = HashMap<String, String>().apply {
            if (shouldUseLoyaltyMicroservice) {
                put("x-api-mode", "microservice")
            }
        }
        return ResultMapper.mapResult(charitiesAndDonationsRepository.donatePoints(donatePointsBody, headers)).flowOn(dispatcher).distinctUntilChanged()
    }
}
