/*
 * Fetches the card promo savings calculator with the associate header and hides it unless its
 * savings details should be shown and meet the threshold. A hidden calculator is still a Success,
 * with a null value, so callers tell "no calculator" apart from failure.
 */
package com.valvirex.velmedex.domain.home.shared.buy

import com.valvirex.velmedex.domain.home.buy.cardpromo.SavingsCalculatorRepository
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel.MyBagCardPromo
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetSavingCalculatorUseCase(
    private val cardPromoCalculatorRepository: SavingsCalculatorRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getSavingCalculator(isAssociate: Boolean): Flow<Result<MyBagCardPromo?, Error>> {
        val headers: Map<String, Any> = mapOf("x-associate" to isAssociate)
        // Failures are rewrapped rather than passed through because the Success type changes to a
        // nullable MyBagCardPromo.
        return cardPromoCalculatorRepository.getSavingsCalculator(headers).map { response ->
            when (response) {
                is Success -> Success(getSavingsCalculatorIfAppliesOrNull(response.value))
                is Failure -> Failure(response.reason)
            }
        }.catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Returns null when details are hidden or estimated savings fall below the threshold; a
     * missing estimate counts as NO_SAVINGS. For example, a threshold of 10.0 with an estimate of
     * 15.0 keeps the promo, an estimate of 10.0 also keeps it since the check is strictly
     * less-than, and a null estimate against 10.0 drops it.
     */
    internal fun getSavingsCalculatorIfAppliesOrNull(myBagCardPromo: MyBagCardPromo): MyBagCardPromo? {
        if (!myBagCardPromo.cardPromo.showSavingsDetails) return null
        if ((myBagCardPromo.cardPromo.estimatedSavings ?: NO_SAVINGS) < myBagCardPromo.cardPromo.savingsThreshold) return null

        return myBagCardPromo
    }
}

private const val NO_SAVINGS = 0.0
