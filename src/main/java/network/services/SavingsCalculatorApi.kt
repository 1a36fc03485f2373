/*
 * Declares the Retrofit GET that fetches savings-calculator data as a bag card promo model.
 */
package network.services

import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface SavingsCalculatorApi {
    @GET("ux/mobile/v1/loyalty/savings-calculator")
    fun fetchSavingsCalculator(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>?): Call<MyBagModel.MyBagCardPromo>
}
