/*
 * Implements PromoCodeActions by keeping each stream in a private mutable holder and exposing it
 * only as read-only LiveData. Adjustments are not stored separately but derived from the held
 * Checkout. The only tracked state is a set of applied code strings and a flag, changed through
 * markDirty, addAppliedCode and removeAppliedCode.
 */
package app.checkout.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.result.AuthError
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel.RewardEvent
import app.ui.common.SingleLiveEvent
import oneshot.SingleUseValue

class PromoCodeViewModel : PromoCodeActions {

    private val promoCountData = SingleLiveEvent<Int>()
    private val promoAppliedData = SingleLiveEvent<Boolean>()
    private val rewardEventsData = SingleLiveEvent<RewardEvent>()
    private val checkoutData = MutableLiveData<Checkout>()
    private val promoMessagesData = SingleLiveEvent<SingleUseValue<AuthError>?>()
    private val walletData = MutableLiveData<Wallet?>()
    private val offersData = MutableLiveData<List<MultiTenderOffersModel>>()

    /**
     * This is true after markDirty even when the set is empty. The add and remove helpers reset it
     * to whether promoCodes has entries.
     */
    private var hasPromoCodes: Boolean = false
    private val promoCodes = hashSetOf<String>()

    override val promoCodeCount: LiveData<Int> = promoCountData
    override val promoApplied: LiveData<Boolean> = promoAppliedData
    override val rewardEvents: LiveData<RewardEvent> = rewardEventsData
    /**
     * Each new Checkout value maps to its adjustments list, so a Checkout with two adjustments
     * emits a two-item list.
     */
    override val adjustments: LiveData<List<Adjustment>> = checkoutData.map { it.adjustments }
    override val promoMessages: LiveData<SingleUseValue<AuthError>?> = promoMessagesData
    override val wallet: LiveData<Wallet?> = walletData
    override val multiTenderOffers: LiveData<List<MultiTenderOffersModel>> = offersData

    override fun markDirty() {
        hasPromoCodes = true
    }

    override fun trackPromoCodeView(screen: String, code: String) {}

    override fun addPromoCode(
        screen: String,
        code: String,
        promotionId: String?,
        rewardType: RewardType?,
    ) { }

    override fun removePromoCode(
        code: String,
        promotionId: String?,
        rewardType: RewardType?,
    ) { }

    override fun reset() {
    }

    fun addAppliedCode(code: String) {
        // A duplicate code leaves both the set and the flag untouched, so adding "A" twice keeps
        // the size at 1.
        if (!promoCodes.contains(code)) {
            promoCodes.add(code)
            hasPromoCodes = promoCodes.isNotEmpty()
        }
    }

    fun removeAppliedCode(code: String) {
        // Removing an absent code changes nothing in the set, but the flag is still recomputed, so
        // it can drop a true value left by markDirty.
        promoCodes.remove(code)
        hasPromoCodes = promoCodes.isNotEmpty()
    }
}
