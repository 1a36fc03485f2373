/*
 * Declares how shared cart data becomes bag screen contents, plus a setter that swaps the strategy
 * doing the final mapping so that later conversions use the new one.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.SharedCartDataInfo
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagUiMapperStrategy

interface SharedCartDataMapper {
    suspend fun cartDataToUiMapper(
        sharedCartData: SharedCartDataInfo
    ): MyBagUIContentsModel
    fun setMapperBasedOnOptimizely(
        mapper: MyBagUiMapperStrategy<CartDataComposedWithNewData>
    )
}
