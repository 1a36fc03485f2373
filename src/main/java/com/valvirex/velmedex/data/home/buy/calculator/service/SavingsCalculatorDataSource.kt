/*
 * Declares a suspending source of the bag's card promo that reports problems as an Error result
 * instead of a bare value.
 */
package com.valvirex.velmedex.data.home.buy.calculator.service

import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface SavingsCalculatorDataSource {
    suspend fun getSavingCalculator(headers: Map<String, Any>?): Result<MyBagModel.MyBagCardPromo, Error>
}
