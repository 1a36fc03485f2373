/*
 * Immutable user flags and tier that GateSectionModel's checks and labels read.
 */
package app.gate

data class UserInfo(
    val isLoggedIn: Boolean,
    val isCardHolder: Boolean,
    val isLoyalty: Boolean,
    val belowThreshold: Boolean,
    val isGuest: Boolean,
    val tier: LoyaltyTier
)
