/*
 * Holds the promo screen's state in private mutable LiveData holders, and observers see each one
 * only through a read-only LiveData property. A set of counted codes drives a single new-code
 * flag. The add, remove, typed-code and cart-info calls return at once, so the counters and the
 * flag are the only state that changes here.
 */
package com.valvirex.velmedex.presentation.home.shared.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.events.Event
import com.valvirex.common.utils.observers.SingleLiveData

class PromoRewardsViewModelContractImpl : PromoRewardsViewModelContract {

    /**
     * True after a code is counted or after wasNewCodeAdded forces it; clearPromoCount resets only
     * this flag and leaves codesAdded untouched.
     */
    private var hasNewCode = false

    private val _onTitleResId : SingleLiveData<Int> = SingleLiveData()
    override val titleResId: LiveData<Int>
        get() = _onTitleResId

    private val _onDisplayLoader : SingleLiveData<Boolean> = SingleLiveData()
    override val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    private val _onDisplayApplyLoader: SingleLiveData<PromoRewardsViewModel.PromoCodeViewModelState> = SingleLiveData()
    override val onDisplayApplyLoader: LiveData<PromoRewardsViewModel.PromoCodeViewModelState>
        get() = _onDisplayApplyLoader

    private val _checkoutInformation: MutableLiveData<Checkout> = MutableLiveData()
    /**
     * Built with map, so each Checkout set on _checkoutInformation emits its adjustments list to
     * observers of this view.
     */
    override val onAdjustmentsUpdated: LiveData<List<Adjustment>> = _checkoutInformation.map { it.adjustments }

    private val _onError: SingleLiveData<Event<Error>> = SingleLiveData()
    override val onError: LiveData<Event<Error>>
        get() = _onError

    private val _onWalletInfo: MutableLiveData<Wallet> = MutableLiveData()
    override val onWalletInfo: LiveData<Wallet>
        get() = _onWalletInfo

    private val _onMtlOffers: MutableLiveData<List<MultiTenderOffersModel>> = MutableLiveData()
    override val onMtlOffers: LiveData<List<MultiTenderOffersModel>>
        get() = _onMtlOffers

    /**
     * Holds the distinct codes counted so far; as a HashSet it counts repeated adds of the same
     * code once.
     */
    private val codesAdded = HashSet<String>()

    override fun clearPromoCount() {
        hasNewCode = false
    }

    override fun isNewCodeAdded(): Boolean {
        return hasNewCode
    }

    override fun wasNewCodeAdded() {
        hasNewCode = true
    }

    override fun addPromoCodeCount(code: String) {
        // A duplicate leaves both the set and the flag as they were, so a flag reset by
        // clearPromoCount stays false when an already counted code is added again.
        if (!codesAdded.contains(code)) {
            codesAdded.add(code)
            hasNewCode = codesAdded.isNotEmpty()
        }

    }

    override fun removePromoCodeCount(code: String) {
        codesAdded.remove(code)
        // Recomputed even when the code was absent: with codes A and B recorded and the flag
        // cleared, removing C sets it back to true because the set is still non-empty.
        hasNewCode = codesAdded.isNotEmpty()
    }

    override fun addPromoCode(screen: String, code: String, promotionId: String?, rewardType: RewardType?) {
        return
    }

    override fun removePromoCode(code: String, promotionId: String?, rewardType: RewardType?) {
        return
    }

    override fun getCartInfoCall() {
        return
    }

    override fun addTypedPromoCode(screen: String, code: String) {
        return
    }

}
