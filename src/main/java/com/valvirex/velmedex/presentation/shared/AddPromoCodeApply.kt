/*
 * Captures the view model, promo code, s, applicationSource and rewardType so that
 * model.addPromoCode can be run later as a plain () -> Unit.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType

internal class AddPromoCodeApply(
    private val model: BagViewModel, private val promoCode: String, private val s: String, private val applicationSource: String, private val rewardType: RewardType
) : () -> Unit {
    override fun invoke() = model.addPromoCode(promoCode, s, applicationSource, rewardType)
}
