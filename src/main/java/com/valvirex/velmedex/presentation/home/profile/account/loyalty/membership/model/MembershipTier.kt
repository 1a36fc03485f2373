/*
 * Maps a tier name onto one of three fixed membership tiers.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model

sealed class MembershipTier {
    object Core : MembershipTier()
    object Enthusiast : MembershipTier()
    object Icon : MembershipTier()

    companion object {
        /**
         * Matching ignores case, so "icon" yields Icon. A null or unknown name falls back to Core.
         */
        fun tierFromString(tier: String?): MembershipTier =
            when (tier?.uppercase()) {
                "CORE" -> Core
                "ENTHUSIAST" -> Enthusiast
                "ICON" -> Icon
                else -> Core
            }
    }
}
