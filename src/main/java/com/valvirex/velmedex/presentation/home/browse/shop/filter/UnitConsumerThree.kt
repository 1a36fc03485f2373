/*
 * Singleton (Unit) -> Unit function whose invoke does nothing at all.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

internal object UnitConsumerThree : Function1 <Unit, Unit>{
    override fun invoke(p1: Unit) {}

}
