/*
 * Declares the promo code contract a checkout screen works with. It offers read-only LiveData for
 * count, applied state, reward events, adjustments, messages, wallet and offers, plus commands to
 * track, add, remove and reset codes.
 */
package app.checkout.promo

import androidx.lifecycle.LiveData
import app.result.AuthError
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel.RewardEvent
import oneshot.SingleUseValue

interface PromoCodeActions {
    val promoCodeCount: LiveData<Int>
    val promoApplied: LiveData<Boolean>
    val rewardEvents: LiveData<RewardEvent>
    val adjustments: LiveData<List<Adjustment>>
    /**
     * The stream's element type is nullable, so null is an allowed emission besides a
     * SingleUseValue carrying an error.
     */
    val promoMessages: LiveData<SingleUseValue<AuthError>?>
    val wallet: LiveData<Wallet?>
    val multiTenderOffers: LiveData<List<MultiTenderOffersModel>>

    fun markDirty()

    fun trackPromoCodeView(screen: String, code: String)

    /**
     * promotionId and rewardType default to null, so callers may pass just screen and code.
     */
    fun addPromoCode(
        screen: String,
        code: String,
        promotionId: String? = null,
        rewardType: RewardType? = null,
    )

    fun removePromoCode(
        code: String,
        promotionId: String? = null,
        rewardType: RewardType? = null,
    )

    fun reset()
}
