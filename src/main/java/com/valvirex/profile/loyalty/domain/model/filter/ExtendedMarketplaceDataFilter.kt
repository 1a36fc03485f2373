/*
 * Exposes optional marketplace reward filter values as strings. Status and type pass through
 * unchanged, the future-rewards flag maps to "Y" or "N", and the sort order is read through its
 * stringValue.
 */
package com.valvirex.profile.loyalty.domain.model.filter

data class ExtendedMarketplaceDataFilter(
    private val rewardsStatus: String? = null,
    private val includeFutureRewards: Boolean? = null,
    private val rewardsType: String? = null,
    private val sortOrder: SortOrder? = null
) {
    val rewardsStatusValue: String?
        get() = rewardsStatus

    /**
     * An unset flag yields null, not "N".
     */
    val includeFutureRewardsValue: String?
        get() = if (includeFutureRewards != null) if (includeFutureRewards) "Y" else "N" else null

    val rewardsTypeValue: String?
        get() = rewardsType

    val sortOrderValue: String?
        get() = sortOrder?.stringValue
}
