/*
 * Closed set of navigation targets; a when over it needs no else branch.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

sealed class PwPProductRewardNavigation {
    data object OnViewBagNavigation : PwPProductRewardNavigation()
    data object OnBackToMarketPlaceNavigation : PwPProductRewardNavigation()
}
