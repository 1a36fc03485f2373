/*
 * A deferred call that repeats switchToShip with the captured item and flag. The collector hands
 * it to processResult as the retry.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class SwitchToShipUpdate(private val model: BagViewModel, private val item: MyBagUIModel.MyBagUIProductItem, private val flag: Boolean) : () -> Unit {
    override fun invoke() = model.switchToShip(item, flag)
}
