/*
 * A single shared factory object whose every call builds a new PromoViewModelProvider.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import bag.promo.PromoViewModelProvider

internal final object DefaultRewardsFactory : Function0<PromoViewModelProvider> {

    override fun invoke(): PromoViewModelProvider = PromoViewModelProvider()
}
