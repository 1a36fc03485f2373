/*
 * Declares the suspend calls that fetch point-conversion options and convert expired cash to
 * points. Each call returns a Result2 holding a response or an AuthError.
 */
package points.conversion

import app.result.AuthError
import app.result.Result2
import app.rewards.ConversionType
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems

interface PointsConversionDataSource {
    /**
     * The repository passes its limit as currentPoints and its totalAmount as subtotal, which may
     * be null.
     */
    suspend fun fetchConversionList(
        currentPoints: Int,
        subtotal: Double?,
        type: ConversionType,
        headers: HashMap<String, String>
    ): Result2<ConversionListItems, AuthError>

    suspend fun convertExpiredCashToPoints(
        code: String,
        headers: HashMap<String, String>
    ): Result2<WalletResponse, AuthError>
}
