/*
 * Declares a single GET for the loyalty savings calculator, whose response is parsed straight into
 * MyBagModel.MyBagCardPromo, with a caller-supplied header map.
 */
package com.valvirex.velmedex.framework.home.shared.buy

import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

private const val SAVINGS_CALCULATOR_API = "ux/mobile/v1/loyalty/savings-calculator"

interface SavingsCalculatorService {

    @GET(SAVINGS_CALCULATOR_API)
    fun getSavingsCalculator(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>?): Call<MyBagModel.MyBagCardPromo>
}
