/*
 * Loads the savings-calculator promo by passing the caller's headers unchanged to
 * SavingsCalculatorService and converting the resulting Call into a Result through the inherited
 * makeCall.
 */
package com.valvirex.velmedex.framework.home.shared.buy

import com.valvirex.velmedex.data.home.buy.calculator.service.SavingsCalculatorDataSource
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class SavingsCalculatorDataSourceImpl(private val savingsCalculatorService: SavingsCalculatorService) :
    ErrorHandlerDataSource(), SavingsCalculatorDataSource {

    override suspend fun getSavingCalculator(headers: Map<String, Any>?): Result<MyBagModel.MyBagCardPromo, Error> {

        // Headers are forwarded exactly as given, including null, and no x-api-mode mapping
        // happens here.
        return makeCall(savingsCalculatorService.getSavingsCalculator(headers))
    }
}
