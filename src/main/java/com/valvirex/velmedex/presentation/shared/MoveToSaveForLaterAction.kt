/*
 * Captures a save-for-later request as a no-argument function; invoking it calls
 * moveToSaveForLater with the same item and isFromOutOfStockDrawer flag.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class MoveToSaveForLaterAction(
    private val model: BagViewModel,
    private val item: MyBagUIModel.MyBagUIProductItem,
    private val isFromOutOfStockDrawer: Boolean
) : () -> Unit {
    override operator fun invoke() {
        model.moveToSaveForLater(item, isFromOutOfStockDrawer)
    }
}
