/*
 * Models the loyalty benefits payload that Gson builds from JSON, mapping each snake_case key to a
 * property and nesting response types for customer info, tier progress, cards, points, offers and
 * metadata. Every section apart from the three identifiers is nullable, so an omitted key yields
 * null.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively without checking Kotlin nullability, so the three identifier
 * strings are non-null only when the JSON carries them. Absent list sections become null, not
 * empty lists.
 */
data class CustomerBenefitsResponse(
    @SerializedName("external_customer_id") val externalCustomerId: String,
    @SerializedName("market") val market: String,
    @SerializedName("loyalty_id") val loyaltyId: String,
    @SerializedName("customer_info") val customerInfo: CustomerInfoResponse?,
    @SerializedName("tier_progress_info") val tierProgressInfo: TierProgressInfoResponse?,
    @SerializedName("quarters_shopped") val quartersShopped: List<QuarterShoppedResponse>?,
    @SerializedName("cards") val cards: List<CardResponse>?,
    @SerializedName("points") val points: PointsResponse?,
    @SerializedName("marketplace_rewards") val marketplaceRewards: List<MarketplaceRewardResponse>?,
    @SerializedName("prescreen_info") val prescreenInfo: PrescreenInfoResponse?,
    @SerializedName("points_activity") val pointsActivity: List<PointsActivityResponse>?,
    @SerializedName("customer_offers") val customerOffers: List<CustomerOfferResponse>?,
    @SerializedName("expired_bounceback_offers") val expiredBouncebackOffers: List<ExpiredBouncebackOfferResponse>?,
    @SerializedName("bounceback_offers") val bouncebackOffers: List<BouncebackOfferResponse>?,
    @SerializedName("meta") val meta: MetaResponse?
)
