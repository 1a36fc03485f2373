/*
 * Supplies a (String) -> Unit callback that ignores its argument and does nothing.
 */
package com.valvirex.velmedex.di

internal object MyBagUiMapperTenderShiftRewardsNorthStarCallback: (String) -> Unit {
    override fun invoke(p1: String) {} // NOOP
}
