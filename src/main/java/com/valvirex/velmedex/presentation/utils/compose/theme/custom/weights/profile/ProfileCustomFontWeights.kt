/*
 * Bundles the profile screens' font weight holders into one value, which the extension properties
 * go through to reach each holder.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.common.CommonProfileFontWeights

/**
 * The marketplace, member perks and membership holders define no equals, so equality here compares
 * those members by reference.
 */
data class ProfileCustomFontWeights(
    val commonProfileFontWeights: CommonProfileFontWeights,
    val customerServiceFontWeights: CustomerServiceFontWeights,
    val accountFontWeights: AccountFontWeights,
    val accountLoyaltyFontWeights: AccountLoyaltyFontWeights,
    val manageAccountFontWeights: ManageAccountFontWeights,
    val membershipFontWeights: MembershipFontWeights,
    val marketplaceFontWeights: MarketplaceFontWeights,
    val memberPerksFontWeights: MemberPerksFontWeights
)
