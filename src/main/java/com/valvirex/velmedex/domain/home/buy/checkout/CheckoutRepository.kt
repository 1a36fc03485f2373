/*
 * Declares a checkout source that takes request headers and returns a Flow of Checkout-or-Error
 * results.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface CheckoutRepository {
    fun getCheckoutInformation(headers: Map<String, String>): Flow<Result<Checkout, Error>>
}
