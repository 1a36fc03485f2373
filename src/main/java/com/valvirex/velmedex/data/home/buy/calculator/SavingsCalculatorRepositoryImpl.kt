/*
 * Wraps the savings-calculator card promo in a cold Flow. The data-source call runs only when a
 * collector starts collecting, and it runs again on every new collection.
 */
package com.valvirex.velmedex.data.home.buy.calculator

import com.valvirex.velmedex.data.home.buy.calculator.service.SavingsCalculatorDataSource
import com.valvirex.velmedex.domain.home.buy.cardpromo.SavingsCalculatorRepository
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SavingsCalculatorRepositoryImpl(private val savingsCalculatorDataSource: SavingsCalculatorDataSource) :
    SavingsCalculatorRepository {
    override fun getSavingsCalculator(additionalHeaders:Map<String, Any>): Flow<Result<MyBagModel.MyBagCardPromo, Error>> =
        flow {
            // Emits exactly one Result, either the promo or an Error, and then completes. Null
            // headers are forwarded as they are.
            emit(savingsCalculatorDataSource.getSavingCalculator(additionalHeaders))
        }
}
