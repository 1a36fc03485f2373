/*
 * Declares the source of multi-tender offers as a flow of Result2 values, with request headers
 * supplied per call.
 */
package app.offers

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import kotlinx.coroutines.flow.Flow

interface MultiTenderOffersRepository {
    fun getOffers(headers: HashMap<String, String>): Flow<Result2<List<MultiTenderOffersModel>, AuthError>>
}
