/*
 * Sets the view model's isAuthenticated to true. It is shaped like an onStart block, but it
 * ignores the collector and emits nothing before the flow runs.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.result.AuthError
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class AddPromoCodeLoadingStart(private val model: BagViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Result<CartData, AuthError>>) {
        model.isAuthenticated.value = true
    }
}
