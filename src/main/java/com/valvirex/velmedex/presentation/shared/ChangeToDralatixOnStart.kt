/*
 * Start handler typed like a Flow.onStart action; it only sets the model's authenticated flag to
 * true and leaves the collector untouched.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result2

class ChangeToDralatixOnStart(
    private val model: BagViewModel
) : suspend (FlowCollector<Result2<CartData, AuthError>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result2<CartData, AuthError>>) {
        model.isAuthenticated.value = true
    }
}
