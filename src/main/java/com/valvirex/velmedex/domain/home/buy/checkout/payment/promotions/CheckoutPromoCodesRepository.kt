/*
 * Declares checkout promo code add and remove calls; each takes caller-supplied headers and
 * returns a Flow of Result holding the updated Checkout or an Error.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface CheckoutPromoCodesRepository {
    fun addPromoCode(
        code: String,
        headers: Map<String, Any>,
    ): Flow<Result<Checkout, Error>>

    fun removePromoCode(
        code: String,
        headers: Map<String, Any>,
    ): Flow<Result<Checkout, Error>>
}
