/*
 * Ends an item quantity change by making an accessibility announcement that the quantity was
 * modified and then hiding the bag loader.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.shared.BagAnnounceState
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal fun MyBagNorthStarViewModel.announceModifyItemQtyComplete(
    collector: FlowCollector<Result<CartData, Error>>,
    e: Throwable
) {
    // Neither argument is read, so the same announcement is made whether or not e holds a failure.
    bagSharedViewModelContract.announceForAccessibility(BagAnnounceState.OnItemQuantityModified)
    // Turns off the loader that showLoaderForModifyItemQty turned on.
    _onDisplayLoader.value = false
}
