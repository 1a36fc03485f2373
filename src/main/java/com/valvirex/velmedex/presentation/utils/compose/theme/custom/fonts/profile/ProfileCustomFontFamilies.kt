/*
 * Bundles the font family groups for the profile area's account, marketplace, account loyalty and
 * member perks parts into one value.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.MemberPerksFontFamilies

data class ProfileCustomFontFamilies(
    val accountFontFamilies: AccountFontFamilies,
    val marketplaceFontFamilies: MarketplaceFontFamilies,
    val accountLoyaltyFontFamilies: AccountLoyaltyFontFamilies,
    val memberPerksFontFamilies: MemberPerksFontFamilies
) {
    companion object {
        /**
         * This is a getter, not a stored value, so every read builds a new instance with newly
         * constructed default groups.
         */
        val profileCustomFontFamilies: ProfileCustomFontFamilies
            get() = ProfileCustomFontFamilies(
                accountFontFamilies = AccountFontFamilies(),
                marketplaceFontFamilies = MarketplaceFontFamilies(),
                accountLoyaltyFontFamilies = AccountLoyaltyFontFamilies(),
                memberPerksFontFamilies = MemberPerksFontFamilies()
            )
    }
}
