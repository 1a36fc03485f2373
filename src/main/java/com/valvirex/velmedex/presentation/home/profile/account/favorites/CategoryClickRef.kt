/*
 * Wraps FavoritesFragment.onCategoryClicked as a function object taking a Division, so a click
 * listener can pass the tapped division straight to the fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CategoryClickRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    FavoritesFragment::class.java,
    "onCategoryClicked",
    "onCategoryClicked(Lcom/valvirex/velmedex/domain/home/browse/shop/featured/model/Division;)V",
    0
), Function1<Division, Any?> {
    /**
     * The receiver is cast on each call, so it must be a FavoritesFragment or the call throws.
     */
    fun onDivisionClicked(p0: Division) {
        (receiver as FavoritesFragment).onCategoryClicked(p0)
    }

    override fun invoke(p0: Division) = onDivisionClicked(p0)
}
