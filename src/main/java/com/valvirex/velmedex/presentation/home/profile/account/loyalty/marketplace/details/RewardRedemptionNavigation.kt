/*
 * Lists the reward redemption navigation targets: an external browser given a URL, or an in-app
 * web view described by RewardWebViewInfo.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardWebViewInfo

sealed class RewardRedemptionNavigation {
    data class NavigationToExternalBrowser(val url: String) : RewardRedemptionNavigation()
    data class NavigationToWebView(val rewardWebViewInfo: RewardWebViewInfo) : RewardRedemptionNavigation()
}
