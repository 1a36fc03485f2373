package com.valvirex.velmedex.presentation.home.buy.bagstrategy

import com.valvirex.velmedex.domain.home.buy.cart.model.CartDomainData
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel

/**
 * Base interface to be implemented by a class that wants to convert a domain model
 * in to ui models.
 * You need to specify which type of domain model your interface implementation can work with when using
 * the generic type [T].
 */
interface MyBagUiMapperStrategy<in T : CartDomainData> {

    /**
     * Creates and returns a [MyBagUIContentsModel] ui model based on the provided domain model.
     */
    fun getMyBagUiItems(cartDomainData: T): MyBagUIContentsModel
}
