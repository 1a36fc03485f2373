package com.valvirex.velmedex.data.home.buy.checkout

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints

interface RedeemPointsDataSource {
    /**
     * Headers are passed as a name-to-value map, not the single nullable header used elsewhere.
     */
    fun redeemPoints(
        redeemPointsBody: RedeemPoints,
        headers: Map<String, Any>
    ): Result2<CheckoutResponse, AuthError>

    fun removePoints(headers: Map<String, Any>): Result2<CheckoutResponse, AuthError>
}
