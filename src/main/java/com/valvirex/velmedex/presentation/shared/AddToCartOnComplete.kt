/*
 * Runs when an add-to-cart flow completes, without looking at the completion cause. It posts an
 * accessibility announcement with the item name and the requested quantity, then hides the loader
 * by setting the shared flag to false.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

internal class AddToCartOnComplete(
    private val viewModel: BagSharedViewModel,
    private val itemName: String,
    private val addToCartBody: AddToCartBody
) {
    suspend operator fun invoke(collector: FlowCollector<Result<CartData, Error>>, cause: Throwable?) {
        viewModel._onAnnounceForAccessibility.value = BagAnnounceState.OnItemAddedToMyBag(
            itemName,
            addToCartBody.quantity
        )
        viewModel._onDisplayLoader.value = false
    }
}
