/*
 * Closed set of screen events; only the view-bag click and the refresh carry data, and the
 * refresh's itemId may be null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import com.valvirex.profile.loyalty.domain.model.MarketplaceReward

sealed class PwPProductRewardUpStreamEvent {
    data class OnViewBagButtonClicked(val reward: MarketplaceReward) : PwPProductRewardUpStreamEvent()
    data object OnAddToBagButtonClicked : PwPProductRewardUpStreamEvent()
    data object OnBackToMarketPlace : PwPProductRewardUpStreamEvent()
    data object OnDismissBottomSheet : PwPProductRewardUpStreamEvent()
    data class OnScreenRefreshed(val itemId: String?) : PwPProductRewardUpStreamEvent()
}
