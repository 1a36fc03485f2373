/*
 * No-op observer for the Unit result that applying filters returns.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

internal object ApplyObserverCallback : (Unit) -> Unit {

    override fun invoke(unitValue: Unit) {
        //empty
    }
}
