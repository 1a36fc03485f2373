/*
 * Sets the view model's isAuthenticated to false. Its signature matches an onCompletion block, and
 * because the collector and throwable are never read, success, failure and cancellation all end
 * the same way.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.result.AuthError
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class AddPromoCodeLoadingEnd(private val model: BagViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Result<CartData, AuthError>>, t: Throwable?) {
        model.isAuthenticated.value = false
    }
}
