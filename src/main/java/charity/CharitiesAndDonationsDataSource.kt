package charity

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse

/**
 * Declares the suspending calls for donating points to a charity and loading the charity list;
 * each takes request headers and returns either its model or an AuthError wrapped in Result2.
 */
interface CharitiesAndDonationsDataSource {
    suspend fun donatePointsToCharity(donatePointsBody: DonatePointsBody, headers: Map<String, String>): Result2<WalletResponse, AuthError>
    suspend fun getCharityOrganizations(headers: MutableMap<String, String>): Result2<List<CharityOrganizationModel>, AuthError>
}
