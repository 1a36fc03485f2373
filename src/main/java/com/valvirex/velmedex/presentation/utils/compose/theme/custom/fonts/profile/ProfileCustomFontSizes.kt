/*
 * Gathers the profile area's font size groups into one immutable value, including the brand- and
 * tablet-aware MarketplaceFontSizes, whose sizes are already fixed when it is passed in.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.MemberPerksFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.membership.MembershipFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.sizes.profile.CustomerAppVersionFontSize

/**
 * MarketplaceFontSizes is a plain class that compares by identity, so two of these data class
 * instances are equal only if they share the same marketplace object.
 */
data class ProfileCustomFontSizes(
    val customerAppVersionFontSize: CustomerAppVersionFontSize,
    val accountFontSizes: AccountFontSizes,
    val accountLoyaltyFontSizes: AccountLoyaltyFontSizes,
    val manageAccountFontSizes: ManageAccountFontSizes,
    val membershipFontSizes: MembershipFontSizes,
    val marketplaceFontSizes: MarketplaceFontSizes,
    val memberPerksFontSizes: MemberPerksFontSizes
)
