package com.valvirex.velmedex.presentation.home.buy.bagstrategy

import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * Base interface to be implemented by a class that builds the order summary
 * section of the bag from the cart domain data.
 */
interface MyBagOrderSummaryUiMapperStrategy {

    /**
     * Creates and returns a [MyBagUIModel] ui model based on the provided domain model.
     */
    fun getOrderSummarySection(cartDomainData: CartDataComposedWithNewData): MyBagUIModel
}
