/*
 * Adapts the Retrofit points-conversion service to the data-layer interface. Each method turns its
 * arguments into a service Call and passes it to makeCall, inherited from ErrorHandlerDataSource.
 * The Result from makeCall, either the payload or an Error, is returned unchanged.
 */
package com.valvirex.velmedex.framework.home.shared.rewards

import com.valvirex.velmedex.data.home.shared.rewards.PointsConversionDataSource
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.ConversionType
import com.valvirex.velmedex.domain.home.shared.rewards.model.CodeBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class PointsConversionDataSourceImpl(private val pointsConversionService: PointsConversionService) :
    ErrorHandlerDataSource(), PointsConversionDataSource {

    /**
     * Numbers are sent as query strings: 500 points and a 25.0 subtotal become "500" and "25.0". A
     * null subtotal stays null, and Retrofit drops null query parameters from the URL.
     */
    override suspend fun getConversionList(
        currentPoints: Int,
        subtotal: Double?,
        type: ConversionType,
        headers: HashMap<String, String>
    ): Result<ConversionListItems, Error> = makeCall(
        pointsConversionService.getConversionListItems(
            type.type,
            subtotal?.toString(),
            currentPoints.toString(),
            headers
        )
    )

    override suspend fun convertExpiredCashToPoints(code: String, headers: HashMap<String, String>): Result<WalletResponse, Error> =
        makeCall(pointsConversionService.convertExpiredCashToPoints(CodeBody(code), headers))
}
