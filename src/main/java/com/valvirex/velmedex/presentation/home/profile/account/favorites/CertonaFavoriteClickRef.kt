/*
 * Wraps FavoritesFragment.onFavoriteClickFromCertonaRecommendations as a two-argument function
 * object, so a recommendations list can pass a favorited Item and a String to the fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CertonaFavoriteClickRef(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    FavoritesFragment::class.java,
    "onFavoriteClickFromCertonaRecommendations",
    "onFavoriteClickFromCertonaRecommendations(Lcom/valvirex/velmedex/domain/home/browse/shop/departments/pdp/model/Item;Ljava/lang/String;)V",
    0
), Function2<Item, String, Any?> {
    /**
     * Arguments pass through in the same order. The receiver is cast to FavoritesFragment on every
     * call, and any other type throws ClassCastException.
     */
    fun onCertonaFavoriteClick(p0: Item, p1: String) {
        (receiver as FavoritesFragment).onFavoriteClickFromCertonaRecommendations(p0, p1)
    }

    override fun invoke(p0: Item, p1: String) = onCertonaFavoriteClick(p0, p1)
}
