/*
 * Zero-argument callback that holds a list of bag product items and a store id and hands both to
 * the model's transferItemsToStore when invoked.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

class ChangeToDralatixAction(
    private val model: BagViewModel,
    private val items: List<MyBagUIModel.MyBagUIProductItem>,
    private val storeId: String
) : () -> Unit {

    override fun invoke() {
        model.transferItemsToStore(items, storeId)
    }
}
