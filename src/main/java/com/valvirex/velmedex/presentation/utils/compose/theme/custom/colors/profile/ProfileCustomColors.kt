/*
 * Groups the profile sections' color sets into one value reached through the theme. As a data
 * class, its equality uses each set's equals, which for the plain MembershipColors class means
 * reference identity.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.common.CommonProfileColors

data class ProfileCustomColors(
    val commonProfileColors: CommonProfileColors,
    val customerServiceColors: CustomerServiceColors,
    val accountColors: AccountColors,
    val accountLoyaltyColors: AccountLoyaltyColors,
    val manageAccountColors: ManageAccountColors,
    val membershipColors: MembershipColors,
    val marketplaceColors: MarketplaceColors,
    val memberPerksColors: MemberPerksColors
)
