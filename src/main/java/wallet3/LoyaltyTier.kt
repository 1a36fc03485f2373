/*
 * Defines a closed set of three loyalty tiers, each bundling a name string, two drawables and two
 * theme attributes.
 */
package wallet3

import com.valvirex.mobile.bananarepublic.R

/**
 * The last two values are attribute ids, not colors, so they must be resolved against the current
 * theme before use.
 */
sealed class LoyaltyTier(
    val tierName: Int,
    val tierIcon: Int,
    val tierIconColored: Int,
    val cardHolderTierColor: Int,
    val barTierColor: Int,
) {
    data object Core : LoyaltyTier(
        R.string.loyalty_tier_name_core,
        R.drawable.ic_loyalty_core,
        R.drawable.ic_wallet_tier_core,
        R.attr.rewardsCardInfoBackgroundCore,
        R.attr.rewardsCardInfoBarBackgroundCore
    )

    data object Enthusiast : LoyaltyTier(
        R.string.loyalty_tier_name_enthusiast,
        R.drawable.ic_loyalty_enthusiast,
        R.drawable.ic_wallet_tier_enthusiast,
        R.attr.rewardsCardInfoBackgroundEnthusiast,
        R.attr.rewardsCardInfoBarBackgroundEnthusiast
    )

    data object Icon : LoyaltyTier(
        R.string.loyalty_tier_name_icon,
        R.drawable.ic_loyalty_icon,
        R.drawable.ic_wallet_tier_icon,
        R.attr.rewardsCardInfoBackgroundIcon,
        R.attr.rewardsCardInfoBarBackgroundIcon
    )
}
