package com.valvirex.velmedex.data.home.buy.checkout.payment.promo

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse

/**
 * Both calls return the whole checkout response, not just the promo-code outcome.
 */
interface CheckoutPromoCodesDataSource {
    fun addPromoCode(code: String, headers: Map<String, Any>): Result2<CheckoutResponse, AuthError>
    fun removePromoCode(code: String, headers: Map<String, Any>): Result2<CheckoutResponse, AuthError>
}
