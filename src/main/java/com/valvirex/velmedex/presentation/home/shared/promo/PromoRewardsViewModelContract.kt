/*
 * Declares what a promo and rewards screen observes and drives: LiveData streams for the title,
 * loaders, checkout adjustments, errors, wallet and multi-tender offers, plus calls that apply or
 * remove codes and track whether a new code was added.
 */
package com.valvirex.velmedex.presentation.home.shared.promo

import androidx.lifecycle.LiveData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.events.Event

interface PromoRewardsViewModelContract {

    val titleResId: LiveData<Int>

    /**
     * Reports the new-code flag that wasNewCodeAdded, addPromoCodeCount, removePromoCodeCount and
     * clearPromoCount change.
     */
    fun isNewCodeAdded(): Boolean

    val onDisplayLoader: LiveData<Boolean>

    val onDisplayApplyLoader: LiveData<PromoRewardsViewModel.PromoCodeViewModelState>

    val onAdjustmentsUpdated: LiveData<List<Adjustment>>

    val onError: LiveData<Event<Error>>

    val onWalletInfo: LiveData<Wallet>

    val onMtlOffers: LiveData<List<MultiTenderOffersModel>>

    fun clearPromoCount()

    fun wasNewCodeAdded()

    fun addPromoCodeCount(code: String)

    fun removePromoCodeCount(code: String)

    /**
     * promotionId and rewardType default to null, so callers that only have a code may leave them
     * out.
     */
    fun addPromoCode(screen: String, code: String, promotionId: String? = null, rewardType: RewardType? = null)

    fun removePromoCode(code: String, promotionId: String? = null, rewardType: RewardType? = null)

    fun addTypedPromoCode(screen: String, code: String)

    fun getCartInfoCall()

}
