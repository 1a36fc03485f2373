/*
 * Extends the bag mapping contract with the intermediate steps an implementation uses to build its
 * result: building bag rows, save-for-later rows and the out-of-stock section, then assembling
 * them into a MyBagUIContentsModel. Because T is contravariant, a mapper for a broader cart type
 * also serves narrower ones.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy

import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDomainData
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * Same as [MyBagUiMapperStrategy] but offering [MyBagUIModel] creation step
 * available.
 */
interface MyBagInternalFunctionsUiMapperStrategy<in T : CartDomainData> : MyBagUiMapperStrategy<T> {

    fun getMyBagItems(cartDomainData: T): List<MyBagUIModel>

    fun getMyBagModelItemsForSaveForLater(cartDomainData: T): List<MyBagUIModel>

    fun getOutOfStockSection(cartDataComposedWithNewData: CartDataComposedWithNewData): List<MyBagUIModel>

    fun getMyBagUiContentsModel(
        cartDomainData: T,
        myBagItems: List<MyBagUIModel>
    ): MyBagUIContentsModel
}
