package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel

/**
 * Adapts the fragment's promo-code removal method to a single-argument function, passing the
 * PromoRewardsItem through unchanged.
 */
internal class PromoCodeRemoveHandler(
    private val receiver: Any?
) : (PromoRewardsModel.PromoRewardsItem) -> Unit {

    /**
     * The receiver must be a MyBagNorthStarFragment; null or another type makes the cast throw.
     */
    override fun invoke(p0: PromoRewardsModel.PromoRewardsItem) {
        (receiver as MyBagNorthStarFragment).onPromoCodeRemoveAction(p0)
    }
}
