/*
 * Declares the two donation calls, loading charity organizations and donating points, which both
 * return a Flow of Result2 with AuthError as the failure type and take request headers from the
 * caller.
 */
package app.donations

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import kotlinx.coroutines.flow.Flow

interface CharitiesAndDonationsRepository {
    fun fetchCharities(headers: HashMap<String, String>): Flow<Result2<List<CharityOrganizationModel>, AuthError>>
    /**
     * The returned WalletResponse is the success value of the donation call.
     */
    fun donatePoints(donatePointsBody: DonatePointsBody, headers: HashMap<String, String>): Flow<Result2<WalletResponse, AuthError>>
}
