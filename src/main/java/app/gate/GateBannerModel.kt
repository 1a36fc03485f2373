package app.gate

/**
 * Model for view state for GateBanner.
 *
 * @param tier tier of the early access gate
 * @param isUnlocked whether the gate is shown as unlocked
 * @param showIcon controls showing of the lock icon
 */
data class GateBannerModel(
    val showIcon: Boolean = true,
    val isUnlocked: Boolean = false,
    val tier: LoyaltyTier
)
