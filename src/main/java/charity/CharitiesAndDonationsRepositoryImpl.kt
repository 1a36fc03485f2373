/*
 * Exposes the charity data source as cold flows: each function wraps one suspending call in a flow
 * that emits its Result2 once per collection.
 */
package charity

import app.donations.CharitiesAndDonationsRepository
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CharitiesAndDonationsRepositoryImpl(private val charitiesAndDonationsDataSource: CharitiesAndDonationsDataSource) :
    CharitiesAndDonationsRepository {
    override fun donatePoints(
        donatePointsBody: DonatePointsBody,
        headers: HashMap<String, String>
    ): Flow<Result2<WalletResponse, AuthError>> {
        // Nothing is sent until the flow is collected, and collecting it twice repeats the
        // donation request.
        return flow {
            emit(charitiesAndDonationsDataSource.donatePointsToCharity(donatePointsBody, headers))
        }
    }

    override fun fetchCharities(headers: HashMap<String, String>): Flow<Result2<List<CharityOrganizationModel>, AuthError>> {
        return flow {
            // The caller's HashMap is handed on as is, as the MutableMap the data source takes.
            emit(charitiesAndDonationsDataSource.getCharityOrganizations(headers))
        }
    }
}
