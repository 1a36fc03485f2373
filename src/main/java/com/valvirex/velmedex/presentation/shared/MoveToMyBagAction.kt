/*
 * Captures a move of one item into the bag as a no-argument function that calls moveToMyBag with
 * that item.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class MoveToMyBagAction(
    private val model: BagViewModel,
    private val item: MyBagUIModel.MyBagUIProductItem
) : () -> Unit {
    override operator fun invoke() {
        model.moveToMyBag(item)
    }
}
