/*
 * On any error in the save-for-later flow, sets bagActions to CheckoutRequested and
 * isAuthenticated to false, reading neither collector nor cause; its function type fits
 * kotlinx.coroutines' catch.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result

internal class MoveToSaveForLaterFailed(
    private val model: BagViewModel
) : suspend (FlowCollector<Result<CartData, AuthError>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<CartData, AuthError>>, cause: Throwable) {
        model.bagActions.value = BagEvent.CheckoutRequested
        model.isAuthenticated.value = false
    }
}
