/*
 * A bound one-argument reference that passes a String to onRemoveFavoritesClick on the fragment
 * receiver and returns Unit.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RemoveFavoritesClickRef(receiver: Any) : FunctionReferenceImpl(1, receiver, MyBagNorthStarFragment::class.java, "onRemoveFavoritesClick", "onRemoveFavoritesClick(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(p02: String) {
        (receiver as MyBagNorthStarFragment).onRemoveFavoritesClick(p02)
    }
}
