/*
 * Adapts the suspend data source to the RewardsRepository contract by wrapping each call in a cold
 * flow. Every collection of a returned flow repeats the data source call and emits exactly one
 * result. Nothing is cached between collections.
 */
package points.conversion

import app.result.AuthError
import app.result.Result2
import app.rewards.ConversionType
import app.rewards.RewardsRepository
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PointsConversionRepositoryImpl(
    private val pointsConversionDataSource: PointsConversionDataSource
) : RewardsRepository {

    override fun convertExpiredCashToPoints(
        code: String,
        headers: HashMap<String, String>
    ): Flow<Result2<WalletResponse, AuthError>> {
        // The data source call runs only when the flow is collected, and it runs in the
        // collector's context.
        return flow {
            emit(pointsConversionDataSource.convertExpiredCashToPoints(code, headers))
        }
    }

    /**
     * limit and totalAmount are forwarded by position as currentPoints and subtotal, so the
     * argument order must match fetchConversionList.
     */
    override fun getConversionList(
        limit: Int,
        totalAmount: Double?,
        type: ConversionType,
        headers: HashMap<String, String>
    ): Flow<Result2<ConversionListItems, AuthError>> {
        return flow {
            emit(pointsConversionDataSource.fetchConversionList(limit, totalAmount, type, headers))
        }
    }
}
