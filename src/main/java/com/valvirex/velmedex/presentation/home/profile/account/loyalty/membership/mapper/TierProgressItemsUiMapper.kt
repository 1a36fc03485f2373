/*
 * Turns tier progress and customer info into the membership tier items: a tier tracker item,
 * optionally followed by a spend-and-points progress section. Both inputs are first merged into a
 * MultiTenderLoyaltyTierTracker, which LoyaltyTierTrackerUiMapper then renders. If either input is
 * missing, no tracker is built and the list is empty.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper

import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierTracker
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.profile.loyalty.domain.model.CustomerInfo
import com.valvirex.profile.loyalty.domain.model.TierProgressInfo

class TierProgressItemsUiMapper(
    private val loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper,
) {

    fun toTierProgressMembershipItems(
        tierProgressInfo: TierProgressInfo?,
        customerInfo: CustomerInfo?,
        onLearnMoreIntent: () -> Unit,
        onApplyIntent: () -> Unit
    ): List<MembershipItem> {
        // The result holds zero, one or two items, with the tracker item always ahead of the
        // progress sections.
        return buildList {
            val multiTenderLoyaltyTierTracker = toMultiTenderLoyaltyTierTracker(tierProgressInfo, customerInfo)
            if (multiTenderLoyaltyTierTracker != null) {
                add(
                    loyaltyTierTrackerUiMapper.getTierTrackerUiItem(
                        multiTenderLoyaltyTierTracker,
                        onLearnMoreIntent
                    )
                )
                // The progress section is added only when the mapper returns a non-null value, so
                // a list with just the tracker item is possible.
                loyaltyTierTrackerUiMapper.getSpendAndPointsProgressBarSections(multiTenderLoyaltyTierTracker, onApplyIntent)?.let {
                    add(it)
                }
            }
        }
    }

    private fun toMultiTenderLoyaltyTierTracker(
        tierProgressInfo: TierProgressInfo?,
        customerInfo: CustomerInfo?
    ): MultiTenderLoyaltyTierTracker? {
        // Both inputs are required because the tracker mixes tier progress with the customer's
        // card-holder status.
        return if (tierProgressInfo != null && customerInfo != null) {
            // A missing current spend or current points value becomes zero through orZero. Goal
            // and difference spends stay null when absent, and a missing next tier becomes an
            // empty string.
            MultiTenderLoyaltyTierTracker(
                tier = tierProgressInfo.currentTier,
                currentSpend = tierProgressInfo.currentSpendAmount?.toInt().orZero(),
                goalPoints = tierProgressInfo.goalPoints,
                goalPointsToHigherTier = tierProgressInfo.differencePoints,
                goalSpend = tierProgressInfo.goalSpendAmount?.toInt(),
                goalSpendToHigherTier = tierProgressInfo.differenceSpendAmount?.toInt(),
                higherTier = tierProgressInfo.nextTier ?: "",
                ytdBasePoints = tierProgressInfo.currentPoints.orZero(),
                currentTierExpireDate = tierProgressInfo.currentTierExpireDate,
                currentPoints = tierProgressInfo.currentPoints,
                isCardHolder = customerInfo.isCardHolder
            )
        } else {
            null
        }
    }

}
