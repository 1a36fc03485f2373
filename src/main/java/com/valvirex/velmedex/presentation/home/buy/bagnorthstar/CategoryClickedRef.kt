/*
 * A bound function reference that forwards each clicked Division to onCategoryClicked on the
 * fragment given as receiver.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is typed Any and cast on every call, so it must be a MyBagNorthStarFragment or
 * invoke throws ClassCastException.
 */
internal class CategoryClickedRef(receiver: Any) : FunctionReferenceImpl(1, receiver, MyBagNorthStarFragment::class.java, "onCategoryClicked", "onCategoryClicked(Lcom/valvirex/velmedex/domain/home/browse/shop/featured/model/Division;)V", 0), Function1<Division, Unit> {
    override fun invoke(p02: Division) {
        (receiver as MyBagNorthStarFragment).onCategoryClicked(p02)
    }
}
