/*
 * Error handler typed like a Flow.catch action; on any Throwable it sets the model's authenticated
 * flag to false, ignoring the cause and emitting nothing to the collector.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result2

class ChangeToDralatixOnError(
    private val model: BagViewModel
) : suspend (FlowCollector<Result2<CartData, AuthError>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result2<CartData, AuthError>>, cause: Throwable) {
        model.isAuthenticated.value = false
    }
}
