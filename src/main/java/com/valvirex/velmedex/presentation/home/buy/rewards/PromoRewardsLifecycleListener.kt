/*
 * Defines callbacks a host implements to learn when the promo rewards fragment attaches and when
 * it detaches.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

interface PromoRewardsLifecycleListener {
    fun onPromoRewardsFragmentAttach()

    fun onPromoRewardsFragmentDetach()
}
