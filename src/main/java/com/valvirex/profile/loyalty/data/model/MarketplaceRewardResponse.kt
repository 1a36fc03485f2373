/*
 * Models one marketplace reward as Gson reads it from JSON, with each property bound to a
 * snake_case key through its annotation. Dates, status and the claimable flag stay raw strings, so
 * callers must parse them. Nested bag entries and any error object map to their own response
 * types.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves absent keys null rather than failing. Renaming a
 * Kotlin property is harmless, but editing an annotation string stops that key from mapping. The
 * program code reads from either spelling of its key, the primary or the alternate. If both
 * appear, the one later in the JSON wins.
 */
data class MarketplaceRewardResponse(
    @SerializedName("brand") val brand: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("reward_type") val rewardType: String?,
    @SerializedName(value = "reward_program_code", alternate = ["rewards_program_code"])
    val rewardProgramCode: String?,
    @SerializedName("program_start_date") val programStartDate: String?,
    @SerializedName("program_end_date") val programEndDate: String?,
    @SerializedName("reward_name") val rewardName: String?,
    @SerializedName("reward_description") val rewardDescription: String?,
    @SerializedName("legal_terms") val legalTerms: String?,
    @SerializedName("points_value") val pointsValue: Int?,
    @SerializedName("reward_price") val rewardPrice: Double?,
    @SerializedName("partner_name") val partnerName: String?,
    @SerializedName("navigation_rewards_url") val navigationRewardsUrl: String?,
    @SerializedName("navigation_marketplace_url") val navigationMarketplaceUrl: String?,
    @SerializedName("image_list_page_url") val imageListPageUrl: String?,
    @SerializedName("image_details_page_url") val imageDetailsPageUrl: String?,
    @SerializedName("reward_claim_max") val rewardClaimMax: Int?,
    @SerializedName("points_value_display") val pointsValueDisplay: String?,
    @SerializedName("user_confirmation_display_text") val userConfirmationDisplayText: String?,
    @SerializedName("badges") val badges: List<String>?,
    @SerializedName("claimable_by_customer") val claimableByCustomer: String?,
    @SerializedName("reward_activity_id_to_claim") val rewardActivityId: String?,
    @SerializedName("reward_claimed_date") val rewardClaimedDate: String?,
    @SerializedName("reward_redeemed_date") val rewardRedeemedDate: String?,
    @SerializedName("partner_reward_code") val partnerRewardCode: String?,
    @SerializedName("reward_status") val rewardStatus: String?,
    @SerializedName("redeemed_count") val redeemedCount: Int?,
    @SerializedName("rewards_program_bag") val rewardsProgramBag: List<RewardsProgramBagResponse>?,
    @SerializedName("error") val error: ErrorResponse?
)
