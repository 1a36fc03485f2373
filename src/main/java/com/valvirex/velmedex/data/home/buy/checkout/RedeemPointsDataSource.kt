package com.valvirex.velmedex.data.home.buy.checkout

import app.result.Result
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints

/**
 * T is the response model of the service behind it (legacy checkout or composite checkout).
 */
interface RedeemPointsDataSource<T> {
    /**
     * Headers are passed as a name-to-value map, not the single nullable header used elsewhere.
     */
    suspend fun redeemPoints(
        headers: Map<String, Any>,
        redeemPoints: RedeemPoints
    ): Result<T, Error?>

    suspend fun removePoints(headers: Map<String, Any>): Result<T, Error?>
}
