/*
 * Exposes bag price pickup items as a Grouping whose key is the item's store name, letting callers
 * count, fold or aggregate those items per store.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class PickupBagPriceCornStoreNameGrouping(
    val source: Iterable<MyBagUIModel.MyBagNorthStarPickupBagPriceCornItem>
) : Grouping<MyBagUIModel.MyBagNorthStarPickupBagPriceCornItem, String> {

    /**
     * A new iterator is taken from source on each call, so the grouping reads the current contents
     * of source.
     */
    override fun sourceIterator(): Iterator<MyBagUIModel.MyBagNorthStarPickupBagPriceCornItem> {
        return source.iterator()
    }

    /**
     * Items that share the same storeName end up in the same group.
     */
    override fun keyOf(element: MyBagUIModel.MyBagNorthStarPickupBagPriceCornItem): String {
        return element.storeName.toString()
    }
}
