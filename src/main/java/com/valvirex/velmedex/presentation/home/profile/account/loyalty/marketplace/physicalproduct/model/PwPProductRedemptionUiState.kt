/*
 * Holds one immutable snapshot of the product redemption screen's state; every field has a
 * default, so a no-argument value means not loading, no error, Add to Bag, no reward and no bottom
 * sheet.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.model

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent

data class PwPProductRedemptionUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val productCTAState: PwPProductCTAState = PwPProductCTAState.AddToBag,
    val productRewardUiModel: RewardModelUi? = null,
    val isBottomSheetVisible: Boolean = false,
    val bottomSheetContent: RewardRedemptionBottomSheetContent? = null,
)
