/*
 * Defines the closed set of rows for the membership rewards screen. Each subclass of the sealed
 * class carries the text, spans, colors or progress values for one kind of row. Each also passes a
 * fixed integer id up to the base class. Because the class is sealed, a `when` over MembershipItem
 * can cover every subclass without an else branch.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model

import android.text.Spannable
import androidx.annotation.Keep
import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues

/**
 * These ids are private to this file, so only the subclasses declared here can use them.
 */
private const val BRANDS_ITEM_ID = 0

private const val FEATURED_BENEFITS_ITEM_ID = 1

private const val TRACKING_CARD_MEMBER = 2

private const val TRACKING_ENTHUSIAST_ITEM = 3

private const val TIER_ICON = 4

private const val DETAILS_TERMS_CONDITIONS_ITEM_ID = 5

private const val TRACKING_PROGRESS_VIEW_TYPE = 6

private const val CARD_ACQUISITION = 7
/**
 * The id names the kind of row, not the instance. Each subclass passes its own constant from 0 to
 * 7, so any two TrackingCardMemberItem values share id 2.
 */
sealed class MembershipItem(val id: Int) {

    /**
     * A singleton with no fields, so every brands row is the same instance.
     */
    object BrandsItem : MembershipItem(BRANDS_ITEM_ID)

    /**
     * Holds separate ProgressBarValues for the enthusiast and icon steps. The three color fields
     * and status may be null, so readers must handle their absence.
     */
    @Keep
    data class TierTrackerUiItem(
        val status: String?,
        val titleTier: String,
        val messageTier: Spannable,
        val colorCore: Int?,
        val colorEnthusiast: Int?,
        val colorIcon: Int?,
        val progressToEnthusiast: ProgressBarValues,
        val progressToIcon: ProgressBarValues,
        val isVisibleIcon: Boolean
    ) : MembershipItem(TRACKING_PROGRESS_VIEW_TYPE)

    @Keep
    data class TierIconItem(
        val celebratoryMessage: String,
        val expirationDate: String
    ) : MembershipItem(TIER_ICON)

    @Keep
    data class CardAcquisitionItem(
        val description: String,
        val creditCardImage: Int,
        val title: String = ""
    ) : MembershipItem(CARD_ACQUISITION)

    /**
     * featuredBenefitsBonus is nullable, so a benefits row can exist without a bonus entry. The
     * four title fields take their defaults when omitted.
     */
    @Keep
    data class FeaturedBenefitsItem(
        val pointsPerSpentTitle: String,
        val freeShippingDescription: String,
        val featuredBenefitsBonus: FeaturedBenefitsBonus?,
        val featureBenifitsTitle: String = "",
        val featureBenifitsShippingTitle: String = "",
        val bonusTitle: String = "",
        val learnMoreTitle: String = ""
    ) : MembershipItem(FEATURED_BENEFITS_ITEM_ID)

    @Keep
    data class TrackingCardMemberItem(
        val valuesSpendText: String,
        val progressBarSpent: ProgressBarValues,
        val valuesPointsText: String,
        val progressBarPoints: ProgressBarValues
    ) : MembershipItem(TRACKING_CARD_MEMBER)

    @Keep
    data class TrackingEnthusiastItem(
        val valuesSpendText: String,
        val progressBarSpent: ProgressBarValues,
        val applyMessageLink: Spannable,
        val applyDescription: String,
        val expireDateText: String,
        val youHaveSpentCTAText: String = ""
    ) : MembershipItem(TRACKING_ENTHUSIAST_ITEM)

    @Keep
    data class DetailsTermsConditionsItem(
        val description: Spannable
    ) : MembershipItem(DETAILS_TERMS_CONDITIONS_ITEM_ID)
}
