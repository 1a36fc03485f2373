/*
 * Collects a customer's loyalty snapshot: identity, tier progress, cards, points, rewards, offers
 * and activity. Every field is nullable, so callers must handle any missing section.
 */
package com.valvirex.profile.loyalty.domain.model

data class CustomerBenefits(
    val externalCustomerId: String?,
    val market: String?,
    val loyaltyId: String?,
    val customerInfo: CustomerInfo?,
    val tierProgressInfo: TierProgressInfo?,
    val quartersShopped: List<QuarterShopped>?,
    val cards: List<Card>?,
    val points: Points?,
    val marketplaceRewards: List<MarketplaceReward>?,
    val prescreenInfo: PrescreenInfo?,
    val pointsActivity: List<PointsActivity>?,
    val customerOffers: List<CustomerOffer>?,
    val expiredBouncebackOffers: List<ExpiredBouncebackOffer>?,
    val bouncebackOffers: List<BouncebackOffer>?,
    val meta: Meta?,
)

/**
 * Lowercase status labels that are compile-time constants visible only inside this file.
 */
private const val CLAIMED = "claimed"
private const val REDEEMED = "redeemed"
