/*
 * A bound two-argument reference that routes a favorite tap from a recommendation item to
 * onFavoriteClickFromCertonaRecommendations, passing the Item and a String unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The casting of the receiver happens on each call, so only a MyBagNorthStarFragment receiver
 * works.
 */
internal class FavoriteCertonaRef(receiver: Any) : FunctionReferenceImpl(2, receiver, MyBagNorthStarFragment::class.java, "onFavoriteClickFromCertonaRecommendations", "onFavoriteClickFromCertonaRecommendations(Lcom/valvirex/velmedex/domain/home/browse/shop/departments/pdp/model/Item;Ljava/lang/String;)V", 0), Function2<Item, String, Unit> {
    override fun invoke(p02: Item, p12: String) {
        (receiver as MyBagNorthStarFragment).onFavoriteClickFromCertonaRecommendations(p02, p12)
    }
}
