/*
 * Turns loyalty marketplace domain data (reward lists and the customer's point balance) into UI
 * models for two screens: the rewards grid and a single reward's detail view. toMarketplaceUiModel
 * handles the grid on its own. toRewardItemUiModel builds the detail view by combining a points
 * bar, a body with an optional official-rules link, and a footer whose button is chosen by badge
 * and reward type. Every displayed string is resolved through a weak reference to a Context, and
 * missing numbers fall back to zero.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.BrandBackgroundProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.RewardRedemptionUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.OfficialRulesUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.PointsModuleUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardBodyUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardsFooterButtonUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardsFooterUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceItemUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceUiModel
import com.valvirex.velmedex.presentation.utils.extensions.withCommaSeparator
import com.valvirex.profile.loyalty.domain.model.MarketplaceReward
import com.valvirex.profile.loyalty.domain.model.Points
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder
import java.lang.ref.WeakReference

/**
 * Holds the Context only through contextRef, so the mapper does not keep it alive; brand and
 * brandBackgroundProvider are used only to choose the grid's background image.
 */
class MarketplaceUiMapper constructor(
    context: Context,
    private val brand: Brand,
    private val brandBackgroundProvider: BrandBackgroundProvider
) {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * A null reward list gives an empty grid rather than null; a null points object shows zero
     * active points.
     */
    fun toMarketplaceUiModel(
        marketplaceRewards: List<MarketplaceReward>?,
        points: Points?,
        selectedSortOrder: SortOrder
    ): MarketplaceUiModel {
        // Each item's id is its reward program code (its position only when it has none), so the
        // details screen, which loads the list in the featured order, finds the item tapped in any order.
        val rewards = marketplaceRewards?.mapIndexed { index, reward ->
            val badge = reward.badges?.getOrNull(FIRST_BADGE_ELEMENT_POSITION).orEmpty()
            // Donation rewards show the server's pointsValueDisplay text as-is; others format
            // pointsValue with separators into the points template, and a null pointsValue leaves
            // pointsText empty.
            val formattedPoints = if (badge.isDonationReward()) {
                reward.pointsValueDisplay
            } else {
                reward.pointsValue?.let {
                    contextRef.getStringOrEmpty(
                        R.string.text_marketplace_points,
                        it.withCommaSeparator()
                    )
                }
            }
            // A "Card Exclusive" badge, in any letter case, is replaced by a localized label; any
            // other badge text is shown verbatim.
            val badgeText = if (badge.isBadgeCardExclusive()) contextRef.getStringOrEmpty(R.string.text_marketplace_card_exclusive_points) else badge
            MarketplaceItemUiModel(
                id = reward.rewardProgramCode ?: index.toString(),
                name = reward.rewardName ?: "",
                imageUrl = reward.imageListPageUrl ?: "",
                pointsRequired = reward.pointsValue ?: DEFAULT_POINTS_VALUE,
                pointsRequiredText = formattedPoints.orEmpty(),
                badge = badgeText,
                rewardType = reward.rewardType ?: "",
                rewardProgramCode = reward.rewardProgramCode ?: ""
            )
        }

        val activePoints = points?.activePoints ?: DEFAULT_POINTS_VALUE
        // This shadows the points parameter with the formatted balance string used in the
        // active-points text.
        val points = activePoints.withCommaSeparator()
        return MarketplaceUiModel(
            imageTitle = contextRef.getStringOrEmpty(R.string.text_marketplace_title),
            background = brandBackgroundProvider.marketplaceBackgroundIdentifier(brand),
            imageSubTitle = contextRef.getStringOrEmpty(R.string.text_marketplace_subtitle),
            marketplaceItemsTitle = contextRef.getStringOrEmpty(R.string.text_marketplace_all_rewards),
            marketplaceItems = rewards ?: emptyList(),
            marketplaceItemsGridColumnsSize = GRID_COLUMNS_SIZE,
            activePoints = contextRef.getStringOrEmpty(R.string.text_marketplace_active_points, points),
            selectedSortOrder = selectedSortOrder
        )
    }

    private fun String.isDonationReward(): Boolean =
        equals(DONATION_BADGE, ignoreCase = true)

    private fun String.isBadgeCardExclusive(): Boolean =
        equals(CARD_EXCLUSIVE_BADGE, ignoreCase = true)

    /**
     * Returns null when the points lookup carries an error, when the list is null or empty, or
     * when no reward has the requested code.
     */
    fun toRewardItemUiModel(
        marketplaceRewards: List<MarketplaceReward>?,
        points: Points?,
        rewardProgramCode: String?,
        isDropdownOptionSelected: Boolean,
        loyaltyId: String?
    ): RewardModelUi? {
        if (points?.error != null) {
            return null
        }

        // find takes the first match, so with duplicate codes the earlier reward wins; a null
        // rewardProgramCode matches a reward whose code is also null.
        return marketplaceRewards?.takeIf { it.isNotEmpty() }
            ?.find { it.rewardProgramCode == rewardProgramCode }
            ?.let { reward ->
                val activePoints = points?.activePoints ?: DEFAULT_POINTS_VALUE
                // A reward with no pointsValue counts as costing 0, so any balance can afford it
                // in the donation and PwP footers.
                val requiredPoints = reward.pointsValue ?: DEFAULT_POINTS_VALUE
                RewardModelUi(
                    rewardProgramCode = reward.rewardProgramCode ?: "",
                    rewardName = reward.rewardName ?: "",
                    pointsModuleUiModel = getRewardBar(requiredPoints.withCommaSeparator(), activePoints.withCommaSeparator(), reward.rewardType),
                    rewardBody = getRewardBody(reward),
                    rewardFooter = getRewardFooterUiModel(reward, isDropdownOptionSelected, activePoints, requiredPoints),
                    reward = reward,
                    loyaltyMemberId = loyaltyId.orEmpty(),
                    snackbarMessage = reward.rewardType.orEmpty().getSnackbarMessage()
                )
            }
    }

    /**
     * Matches reward types ignoring case; any other type, including the empty string from a null
     * type, gives no snackbar message.
     */
    private fun String.getSnackbarMessage(): String? {
        return when {
            equals("Sweepstakes", ignoreCase = true) -> contextRef.getStringOrEmpty(R.string.text_redeem_reward_snackbar_message_sweepstake)
            equals("BrandExperience", ignoreCase = true) -> contextRef.getStringOrEmpty(R.string.text_redeem_reward_snackbar_message_brand_experience)
            equals("DigitalPartnerReward", ignoreCase = true) -> contextRef.getStringOrEmpty(R.string.text_redeem_reward_snackbar_message_digital_partner_reward)
            else -> null
        }
    }

    /**
     * Badge is checked before type, so a donation-badged reward uses the donation footer even if
     * its rewardType is "PwPProduct".
     */
    fun getRewardFooterUiModel(
        reward: MarketplaceReward,
        isDropdownOptionSelected: Boolean,
        activePoints: Int,
        rewardPointValue: Int
    ): RewardsFooterUiModel {
        val badge = reward.badges?.getOrNull(FIRST_BADGE_ELEMENT_POSITION).orEmpty()
        return when {
            badge.isDonationReward() -> getDonationFooterUiModel(reward, isDropdownOptionSelected, activePoints, rewardPointValue)
            // This comparison is case-sensitive, unlike the badge checks.
            reward.rewardType == "PwPProduct" -> getPwPProductFooterUiModel(reward, activePoints, rewardPointValue)
            else -> getStandardRewardFooterUiModel(reward)
        }
    }

    /**
     * The button is enabled only when all three hold: a dropdown option is chosen, the reward is
     * claimable, and the balance covers the cost. For example, 500 active against 750 required
     * keeps it disabled.
     */
    private fun getDonationFooterUiModel(
        reward: MarketplaceReward,
        isDropdownOptionSelected: Boolean,
        activePoints: Int,
        rewardPointValue: Int
    ): RewardsFooterUiModel {
        // Equality counts as affordable: 750 active points for a 750-point reward passes.
        val canAffordReward = activePoints >= rewardPointValue
        val pointsValueDisplay = reward.pointsValueDisplay.orEmpty()
        val ctaText = contextRef.getStringOrEmpty(R.string.text_marketplace_donation_donate_button)
        return RewardsFooterUiModel(
            description = pointsValueDisplay,
            button = RewardsFooterButtonUiModel(
                text = ctaText,
                actionEvent = null,
                enabled = isDropdownOptionSelected && reward.isClaimableByCustomer && canAffordReward
            )
        )
    }

    private fun getPwPProductFooterUiModel(
        reward: MarketplaceReward,
        activePoints: Int,
        rewardPointValue: Int
    ): RewardsFooterUiModel {
        val canAffordReward = activePoints >= rewardPointValue
        // Badges are lowercased before comparison, so "Sold Out" and "SOLD OUT" both mark the
        // product sold out, and then the button is always disabled.
        val soldOutStatus = reward.badges?.firstOrNull { it.lowercase() == SOLD_OUT_BADGE } != null
        val ctaText = if (soldOutStatus) contextRef.getStringOrEmpty(R.string.text_redeem_rewards_sold_out_button)
        else contextRef.getStringOrEmpty(R.string.text_redeem_rewards_add_to_bag_button)
        return RewardsFooterUiModel(
            description = contextRef.getStringOrEmpty(
                R.string.text_redeem_rewards_redeem_points,
                rewardPointValue.withCommaSeparator()
            ),
            button = RewardsFooterButtonUiModel(
                text = ctaText,
                actionEvent = null,
                enabled = canAffordReward && !soldOutStatus && reward.isClaimableByCustomer
            )
        )
    }

    private fun getStandardRewardFooterUiModel(
        reward: MarketplaceReward
    ) = RewardsFooterUiModel(
        description = getStandardRewardFooterDescription(reward),
        button = getStandardRewardFooterButtonUiModel(reward)
    )

    /**
     * Joins the cost line and, when the bag holds items, a status line built from the item count
     * and rewardClaimMax; empty parts are dropped so no stray space appears.
     */
    private fun getStandardRewardFooterDescription(
        marketplaceReward: MarketplaceReward
    ): String {
        val points = contextRef.getStringOrEmpty(
            R.string.text_redeem_rewards_redeem_points,
            (marketplaceReward.pointsValue ?: DEFAULT_POINTS_VALUE).withCommaSeparator()
        )
        // With 2 items in the bag and a null rewardClaimMax, the status is formatted with 2 and 0.
        val redemptionLimitExhausted = if (marketplaceReward.rewardsProgramBag.itemsCount() > NO_BAG_ITEMS) {
            contextRef.getStringOrEmpty(
                R.string.text_redeem_rewards_redeem_status,
                marketplaceReward.rewardsProgramBag.itemsCount(),
                marketplaceReward.rewardClaimMax ?: DEFAULT_POINTS_VALUE
            )
        } else {
            ""
        }
        return listOf(points, redemptionLimitExhausted)
            .filter { it.isNotEmpty() }
            .joinToString(separator = SPACE_SEPARATOR)
    }

    /**
     * Branches are tried in order, so an unclaimable reward never reaches the bag checks; in that
     * branch isEnabled is always false, and in every later branch it is always true.
     */
    private fun getStandardRewardFooterButtonUiModel(
        marketplaceReward: MarketplaceReward
    ): RewardsFooterButtonUiModel {
        return when {
            !marketplaceReward.isClaimableByCustomer -> {
                val usageCount = marketplaceReward.rewardsProgramBag.countRedeemed()
                val maxAllowed = marketplaceReward.rewardClaimMax
                // The "redeemed" label appears only when the redeemed count exactly equals a
                // non-null maximum; otherwise it shows a disabled "redeem".
                if (maxAllowed != null && usageCount == maxAllowed) {
                    RewardsFooterButtonUiModel(
                        text = contextRef.getStringOrEmpty(R.string.text_redeem_rewards_redeemed),
                        actionEvent = null,
                        enabled = marketplaceReward.isClaimableByCustomer
                    )
                } else {
                    RewardsFooterButtonUiModel(
                        text = contextRef.getStringOrEmpty(R.string.text_redeem_rewards_redeem),
                        actionEvent = null,
                        enabled = marketplaceReward.isClaimableByCustomer
                    )
                }
            }

            // With an empty bag, the button starts redemption for this reward type.
            marketplaceReward.rewardsProgramBag.itemsCount() == 0 -> {
                RewardsFooterButtonUiModel(
                    text = contextRef.getStringOrEmpty(R.string.text_redeem_rewards_redeem),
                    actionEvent = RewardRedemptionUpStreamEvent.OnRedeemButtonClicked(marketplaceReward.rewardType),
                    enabled = marketplaceReward.isClaimableByCustomer
                )
            }

            // Any claimed bag item switches the button to "continue", passing the reward along
            // with false.
            marketplaceReward.rewardsProgramBag.anyClaimed() -> {
                RewardsFooterButtonUiModel(
                    text = contextRef.getStringOrEmpty(R.string.text_redeem_rewards_continue),
                    actionEvent = RewardRedemptionUpStreamEvent.OnContinueButtonClicked(marketplaceReward, false),
                    enabled = marketplaceReward.isClaimableByCustomer
                )
            }

            else -> {
                RewardsFooterButtonUiModel(
                    text = contextRef.getStringOrEmpty(R.string.text_redeem_rewards_redeem),
                    actionEvent = RewardRedemptionUpStreamEvent.OnRedeemButtonClicked(marketplaceReward.rewardType),
                    enabled = marketplaceReward.isClaimableByCustomer
                )
            }
        }
    }

    /**
     * Returns null when the cost string is null or empty or the balance string is null, so the
     * detail view then has no points bar.
     */
    private fun getRewardBar(rewardPoints: String?, activePoints: String?, rewardType: String?): PointsModuleUiModel? {
        if (rewardPoints.isNullOrEmpty() || activePoints == null) {
            return null
        }

        // The donation wording is chosen by the exact rewardType "Donations", while the footer
        // uses the donation badge, so the two can disagree for one reward. For donations the
        // center shows fixed text instead of the cost.
        val redeemText = if (rewardType == "Donations") {
            R.string.text_reward_redemption_redeeem_donate
        } else {
            R.string.text_reward_redemption_redeem
        }
        val redeemAmount = if (rewardType == "Donations") {
            contextRef.getStringOrEmpty(R.string.text_reward_redemption_points_bar_value_donate)
        } else {
            contextRef.getStringOrEmpty(R.string.text_reward_redemption_points_bar_value, rewardPoints)
        }

        return PointsModuleUiModel(
            redeemTitle = contextRef.getStringOrEmpty(redeemText),
            rewardPointsValue = redeemAmount,
            availablePointsTitle = contextRef.getStringOrEmpty(R.string.text_reward_redemption_available),
            availablePointsValue = contextRef.getStringOrEmpty(R.string.text_reward_redemption_points_bar_value, activePoints)
        )
    }

    /**
     * The body is omitted only when both description and legal terms are null or empty; if either
     * is present the other becomes "".
     */
    private fun getRewardBody(reward: MarketplaceReward): RewardBodyUi? {
        return if (reward.rewardDescription.isNullOrEmpty() && reward.legalTerms.isNullOrEmpty()) null
        else RewardBodyUi(
            rewardTitle = reward.rewardName ?: "",
            rewardImageUrl = reward.imageDetailsPageUrl ?: "",
            rewardDescription = reward.rewardDescription ?: "",
            legalTerms = reward.legalTerms ?: "",
            officialRules = getOfficialRules(reward.navigationMarketplaceUrl)
        )
    }

    /**
     * The official-rules link exists only for a non-empty URL, which is passed through unchanged
     * as the hyperlink.
     */
    private fun getOfficialRules(navigationMarketplaceUrl: String?): OfficialRulesUiModel? {
        return if (navigationMarketplaceUrl.isNullOrEmpty()) null
        else OfficialRulesUiModel(
            text = contextRef.getStringOrEmpty(R.string.text_reward_redemption_official_rules),
            url = navigationMarketplaceUrl
        )
    }

    /**
     * Exposes the loyalty banner error text for callers to show when mapping gives no model.
     */
    fun getGenericErrorMessage() = contextRef.getStringOrEmpty(R.string.text_loyalty_banner_error)
}

/**
 * These values are file-private and used only by this mapper; the badge strings are compared as
 * described above.
 */
private const val GRID_COLUMNS_SIZE = 2

private const val DONATION_BADGE = "donation"

private const val CARD_EXCLUSIVE_BADGE = "Card Exclusive"

private const val SPACE_SEPARATOR = " "

private const val NO_BAG_ITEMS = 0

private const val SOLD_OUT_BADGE = "sold out"

private const val FIRST_BADGE_ELEMENT_POSITION = 0

/**
 * Stands in for a missing pointsValue, activePoints or rewardClaimMax.
 */
private const val DEFAULT_POINTS_VALUE = 0
