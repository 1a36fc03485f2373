/*
 * No-op observer for the Unit result that clearing filters returns.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

internal object ClearObserverCallback : (Unit) -> Unit {

    override fun invoke(data: Unit) {
        //empty
    }
}
