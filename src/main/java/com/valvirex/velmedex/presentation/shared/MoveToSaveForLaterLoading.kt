/*
 * Sets isAuthenticated to true when invoked and ignores the collector argument; its function type
 * matches the action that kotlinx.coroutines' onStart accepts.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result

internal class MoveToSaveForLaterLoading(
    private val model: BagViewModel
) : suspend (FlowCollector<Result<CartData, AuthError>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<CartData, AuthError>>) {
        model.isAuthenticated.value = true
    }
}
