/*
 * Defines the closed set of data sections a benefits request can name, each rendered by toString
 * to a fixed string, and the extended filter for the basic section, which renders its flag as a
 * one-element list. The string constants are file-private, so other code reaches those strings
 * only through these types.
 */
package com.valvirex.profile.loyalty.domain.model.filter

private const val BASIC = "Basic"
private const val TIER_PROGRESS = "TierProgress"
private const val POINTS = "Points"
private const val CARDS = "Cards"
private const val BOUNCE_BACK_OFFERS = "BounceBackOffers"
private const val CUSTOMER_OFFERS = "CustomerOffers"
private const val PRESCREEN = "Prescreen"
private const val POINTS_ACTIVITY = "PointsActivity"
private const val MARKETPLACE_REWARDS = "MarketplaceRewards"
private const val EXPIRED_BOUNCEBACK_OFFERS = "ExpiredBouncebackOffers"
private const val QUARTERS_SHOPPED = "QuartersShopped"

private const val YES = "Y"
private const val NO = "N"
private const val POINTS_LOW_TO_HIGH = "pointsLowToHigh"
private const val POINTS_HIGH_TO_LOW = "pointsHighToLow"
private const val FEATURED = "Featured"

sealed class DataFilter {
    data object Basic : DataFilter()
    data object TierProgress : DataFilter()
    data object Points : DataFilter()
    data object Cards : DataFilter()
    data object BounceBackOffers : DataFilter()
    data object CustomerOffers : DataFilter()
    data object PreScreen : DataFilter()
    data object PointsActivity : DataFilter()
    data object MarketplaceRewards : DataFilter()
    data object ExpiredBounceBackOffers : DataFilter()
    data object QuartersShopped : DataFilter()

    /**
     * The when has no else branch, so it must stay exhaustive over the sealed subtypes, and a new
     * object will not compile until it is mapped here. For example, PreScreen yields "Prescreen"
     * and ExpiredBounceBackOffers yields "ExpiredBouncebackOffers".
     */
    final override fun toString() =
        when (this) {
            Basic -> BASIC
            TierProgress -> TIER_PROGRESS
            Points -> POINTS
            Cards -> CARDS
            BounceBackOffers -> BOUNCE_BACK_OFFERS
            CustomerOffers -> CUSTOMER_OFFERS
            PreScreen -> PRESCREEN
            PointsActivity -> POINTS_ACTIVITY
            MarketplaceRewards -> MARKETPLACE_REWARDS
            ExpiredBounceBackOffers -> EXPIRED_BOUNCEBACK_OFFERS
            QuartersShopped -> QUARTERS_SHOPPED
        }
}

/**
 * The flag is private, so asValue is the only way to read it, and true yields listOf("Y").
 */
data class ExtendedBasicDataFilter(private val includeFamilyMembers: Boolean) {
    // The flag is sent as a single "Y"/"N" value.
    fun asValue() = listOf(if (includeFamilyMembers) YES else NO)
}
