package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * Wraps the fragment's handleChangeStoreItems as a function over the pickup-products UI model,
 * passing the model through unchanged.
 */
internal class StoreItemsChangeHandler(
    private val receiver: Any?
) : (MyBagUIModel.NorthStarContentPickupProducts) -> Unit {

    /**
     * The cast throws unless the receiver is the fragment.
     */
    override fun invoke(p0: MyBagUIModel.NorthStarContentPickupProducts) {
        (receiver as MyBagNorthStarFragment).handleChangeStoreItems(p0)
    }
}
