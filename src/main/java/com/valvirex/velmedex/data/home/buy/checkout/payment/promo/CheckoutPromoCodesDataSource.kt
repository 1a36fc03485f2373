package com.valvirex.velmedex.data.home.buy.checkout.payment.promo

import app.result.Result
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CheckoutPromotionsBody

/**
 * Both calls return the whole checkout response of type T (legacy or composite), not just the
 * promo-code outcome.
 */
interface CheckoutPromoCodesDataSource<T> {
    fun addPromoCode(headers: Map<String, Any>, checkoutPromotionsBody: CheckoutPromotionsBody): Result<T, Error>
    fun removePromoCode(code: String, headers: Map<String, Any>): Result<T, Error>
}
