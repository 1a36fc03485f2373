/*
 * Adapts pickup items into a Grouping keyed by store name, so grouping operations can bucket the
 * items by store without first building a map.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class PickupItemStoreNameGrouping(
    val source: Iterable<MyBagUIModel.MyBagNorthStarPickupItem>
) : Grouping<MyBagUIModel.MyBagNorthStarPickupItem, String> {

    override fun sourceIterator(): Iterator<MyBagUIModel.MyBagNorthStarPickupItem> {
        return source.iterator()
    }

    /**
     * Keys are compared as exact strings, so store names that differ only in case or spacing form
     * separate groups.
     */
    override fun keyOf(element: MyBagUIModel.MyBagNorthStarPickupItem): String {
        return element.storeName.toString()
    }
}
