/*
 * Declares a source of the bag's card promotion savings, emitted as a Flow of success or Error
 * results and given a map of additional headers.
 */
package com.valvirex.velmedex.domain.home.buy.cardpromo

import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface SavingsCalculatorRepository {
    fun getSavingsCalculator(
        additionalHeaders: Map<String, Any>
    ): Flow<Result<MyBagModel.MyBagCardPromo, com.valvirex.common.utils.domain.Error>>
}
