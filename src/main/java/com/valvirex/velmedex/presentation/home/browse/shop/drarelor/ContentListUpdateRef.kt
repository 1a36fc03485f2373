/*
 * Function object that forwards a list of InStoreProductDetailItem to the fragment's
 * updateInStoreContentList, passing the list unchanged, empty lists included.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem

internal class ContentListUpdateRef(private val receiver: InStoreProductDetailFragment) :
    (List<InStoreProductDetailItem>) -> Unit {

    override operator fun invoke(p1: List<InStoreProductDetailItem>) =
        receiver.updateInStoreContentList(p1)
}
