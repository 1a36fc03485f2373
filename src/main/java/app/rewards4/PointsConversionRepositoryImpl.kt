/*
 * Implements the points conversion data source on top of PointsConversionApi. It turns typed
 * arguments into the string parameters and body the API expects, then hands each Call to the
 * inherited makeCall. That call produces a Result2 holding either the response or an AuthError.
 */
package app.rewards4

import app.rewards.ConversionType
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.CodeBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.framework.shared.BaseApiService
import points.conversion.PointsConversionDataSource
import java.util.HashMap

class PointsConversionRepositoryImpl(
    private val pointsConversionService: PointsConversionApi
) : BaseApiService(), PointsConversionDataSource {

    override suspend fun fetchConversionList(
        currentPoints: Int,
        subtotal: Double?,
        type: ConversionType,
        headers: HashMap<String, String>
    ): Result2<ConversionListItems, AuthError> {
        // For example, 1500 points and a subtotal of 12.5 become "1500" and "12.5". A null
        // subtotal passes a null amount, which omits the query parameter.
        return makeCall(pointsConversionService.calculatePointsToDollars(
            type.value,
            subtotal?.toString(),
            currentPoints.toString(),
            headers
        ))
    }

    override suspend fun convertExpiredCashToPoints(
        code: String,
        headers: HashMap<String, String>
    ): Result2<WalletResponse, AuthError> {
        // The raw code is wrapped in a CodeBody to form the request body.
        return makeCall(pointsConversionService.applyOfferCode(CodeBody(code), headers))
    }
}
