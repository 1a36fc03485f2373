/*
 * Lists the three loyalty tiers as singleton objects, each bundling a name string, a plain and a
 * wallet icon, and two theme attributes for card and bar backgrounds, so callers get all of a
 * tier's visuals at once.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.R

/**
 * The two color fields are theme attribute ids, not color ids, so they must be resolved against a
 * theme before use.
 */
sealed class LoyaltyTierUI(
    @StringRes val tierName: Int,
    @DrawableRes val tierIcon: Int,
    @DrawableRes val tierIconColored: Int,
    @AttrRes val cardHolderTierColor: Int,
    @AttrRes val barTierColor: Int,
) {
    data object Core : LoyaltyTierUI(
        R.string.loyalty_tier_name_core,
        R.drawable.ic_loyalty_core,
        R.drawable.ic_wallet_tier_core,
        R.attr.rewardsCardInfoBackgroundCore,
        R.attr.rewardsCardInfoBarBackgroundCore
    )

    data object Enthusiast : LoyaltyTierUI(
        R.string.loyalty_tier_name_enthusiast,
        R.drawable.ic_loyalty_enthusiast,
        R.drawable.ic_wallet_tier_enthusiast,
        R.attr.rewardsCardInfoBackgroundEnthusiast,
        R.attr.rewardsCardInfoBarBackgroundEnthusiast
    )

    data object Icon : LoyaltyTierUI(
        R.string.loyalty_tier_name_icon,
        R.drawable.ic_loyalty_icon,
        R.drawable.ic_wallet_tier_icon,
        R.attr.rewardsCardInfoBackgroundIcon,
        R.attr.rewardsCardInfoBarBackgroundIcon
    )
}
