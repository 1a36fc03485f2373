/*
 * No-op consumer for Unit values, for places that require an observer callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

internal object UnitConsumer : (Unit) -> Unit {

    override fun invoke(unitValue: Unit) = Unit
}
