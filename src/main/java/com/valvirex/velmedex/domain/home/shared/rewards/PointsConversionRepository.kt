/*
 * Contract for loading conversion options and for converting expired cash to points; both answer
 * with a Flow of Result values and take a header map.
 */
package com.valvirex.velmedex.domain.home.shared.rewards

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PointsConversionRepository {
    /**
     * subtotal may be null, and type selects which conversion list is requested.
     */
    fun getConversionList(currentPoints: Int, subtotal: Double?, type: ConversionType, headers: HashMap<String, String>): Flow<Result<ConversionListItems, Error>>

    fun convertExpiredCashToPoints(code: String, headers: HashMap<String, String>): Flow<Result<WalletResponse, Error>>
}
