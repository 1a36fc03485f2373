/*
 * Stateless predicate that is true only for scarcity banner message items, for use when finding or
 * filtering them among bag models.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal object ScarcityBannerPredicate : Function1<MyBagUIModel, Boolean> {
    override fun invoke(it: MyBagUIModel): Boolean {
        return it is MyBagUIModel.MyBagScarcityBannerMessageItem
    }
}
