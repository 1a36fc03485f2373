/*
 * Packages a quantity change as a no-argument function; invoking it calls modifyItemQty again with
 * the captured item and index.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class ModifyItemQtyAction(
    private val model: BagViewModel,
    private val item: MyBagUIModel.MyBagUIProductItem,
    private val index: Int
) : () -> Unit {
    override operator fun invoke() {
        model.modifyItemQty(item, index)
    }
}
