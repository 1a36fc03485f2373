/*
 * Implements the points-redemption data source by building Retrofit calls on PointsRedeemService
 * and handing each one to makeCall from ErrorHandlerDataSource. Redeeming first converts the
 * domain RedeemPoints into a RedeemPointsBody, while removal sends only the headers.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import com.valvirex.velmedex.data.home.buy.checkout.RedeemPointsDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.RedeemPointsBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource

class PointsRedeemDataSourceImpl(
    private val pointsRedeemService: PointsRedeemService
) : ErrorHandlerDataSource(), RedeemPointsDataSource<CheckoutResponse> {
    override suspend fun redeemPoints(
        headers: Map<String, Any>,
        redeemPoints: RedeemPoints
    ) = makeCall(
        pointsRedeemService.redeemPoints(
            redeemPoints.toRedeemPointBody(), headers
        )
    )

    override suspend fun removePoints(headers: Map<String, Any>) =
        makeCall(pointsRedeemService.removePoints(headers))

    /**
     * Copies only amount and points into the request body.
     */
    private fun RedeemPoints.toRedeemPointBody(): RedeemPointsBody {
        return RedeemPointsBody(amount, points)
    }
}
