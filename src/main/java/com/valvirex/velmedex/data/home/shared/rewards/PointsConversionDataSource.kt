/*
 * Suspending source for rewards conversions: one call lists conversion options for a points
 * balance, and the other converts expired cash by code. Failures come back on the Error side of
 * Result.
 */
package com.valvirex.velmedex.data.home.shared.rewards

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.ConversionType
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface PointsConversionDataSource {
    /**
     * The subtotal may be null; all arguments are passed as given on each call.
     */
    suspend fun getConversionList(
        currentPoints: Int,
        subtotal: Double?,
        type: ConversionType,
        headers: HashMap<String, String>
    ): Result<ConversionListItems, Error>
    suspend fun convertExpiredCashToPoints(
        code: String,
        headers: HashMap<String, String>
    ): Result<WalletResponse, Error>
}
