/*
 * Declares file-private constants: zero, one hundred, and the tier names CORE, ENTHUSIAST and
 * ICON.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getAttrColor
import com.valvirex.velmedex.common.extensions.getColor
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierTracker
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.utils.createClickableSpan
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.adjustWordCaseForGap
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import com.valvirex.common.utils.extensions.toBoldClickableSpannable
import java.lang.ref.WeakReference
import java.util.Locale

private const val ZERO = 0

private const val ONE_HUNDRED = 100

private const val CORE = "CORE"
private const val ENTHUSIAST = "ENTHUSIAST"
private const val ICON = "ICON"
/*
 * Turns a loyalty tier tracker model into the membership screen's UI items. These are a
 * tier-tracker item (title, next-tier message, per-segment colors and progress values) and an
 * optional spend-and-points progress section. The tier strings CORE, ENTHUSIAST and ICON drive
 * every choice; some methods match them exactly and others as case-insensitive substrings. All
 * text and colors are read through a weak reference to the context given at construction, so once
 * that context is collected, strings come back empty and colors fall back. The brand decides which
 * wording and which link styling the next-tier message uses.
 */

class LoyaltyTierTrackerUiMapper(
    context: Context,
    private val gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider,
    private val walletFeatureFlagHelper: WalletFeatureFlagsHelper,
    private val currentBrand: Brand
) {
    /**
     * Held weakly so the mapper never keeps the context alive; every lookup below goes through
     * this reference and copes with it being empty.
     */
    private val contextRef = WeakReference(context)
    /**
     * Resolved once at construction, and orZero makes it 0 if the context is already gone then;
     * getPrimaryTextColor uses it as its fallback.
     */
    private val linkColor =
        contextRef.get()?.getColor(R.color.deep_cerulean).orZero()

    /**
     * Builds the whole tracker item in one pass. Colors are computed for all three segments but
     * progress only for the CORE and ENTHUSIAST bars, and maxTierAchieved is true only for the
     * exact string ICON.
     */
    fun getTierTrackerUiItem(
        tierTracker: MultiTenderLoyaltyTierTracker,
        onLearnMoreClick: () -> Unit,
    ) = MembershipItem.TierTrackerUiItem(
        status = tierTracker.tier,
        titleTier = getTierTitle(tierTracker.tier, tierTracker.currentSpend).toCase(CaseType.SENTENCE),
        messageTier = spendAmountToReachNextLevelTitle(
            tierTracker,
            onLearnMoreClick
        ),
        colorCore = getTierTrackerTierColor("CORE", tierTracker.tier),
        colorEnthusiast = getTierTrackerTierColor("ENTHUSIAST", tierTracker.tier),
        colorIcon = getTierTrackerTierColor("ICON", tierTracker.tier),
        progressToEnthusiast = getTierTrackerProgressValue("CORE", tierTracker),
        progressToIcon = getTierTrackerProgressValue("ENTHUSIAST", tierTracker),
        isVisibleIcon = isMaxTier(tierTracker.tier)
    )

    /**
     * Matches status exactly, so a lowercase or null tier gives an empty title. CORE splits on
     * spend: spendAmount 0 gives the start title, 150 gives the core title.
     */
    private fun getTierTitle(status: String?, spendAmount: Int): String {
        return when (status) {
            "CORE" -> if (spendAmount > 0) {
                getTextForResource(R.string.text_membership_tier_tracker_title_core)
            } else {
                getTextForResource(
                    R.string.text_membership_tier_tracker_title_start
                )
            }
            "ENTHUSIAST" -> getTextForResource(R.string.text_membership_tier_tracker_title_enthusiast)
            "ICON" -> getTextForResource(R.string.text_membership_tier_tracker_title_icon)
            else -> ""
        }
    }

    /**
     * Picks a benefits phrase, then the message for the tier, then styles that phrase in the
     * message as a link that calls onLearnMoreClick. Both steps test case-insensitive substrings
     * in order, and a null tier counts as a match at each first test: for null, benefitsType takes
     * the CORE branch while the message takes the ICON branch.
     */
    private fun spendAmountToReachNextLevelTitle(
        tierTracker: MultiTenderLoyaltyTierTracker,
        onLearnMoreClick: () -> Unit,
    ): Spannable {

        // This generic phrase survives only when the tier is non-null and contains neither CORE
        // nor ENTHUSIAST, for example ICON.
        var benefitsType = getStringOrEmpty(contextRef, R.string.benefits)
        var spannable: Spannable

        benefitsType = if (tierTracker.tier?.contains("CORE", ignoreCase = true) ?: true) {
            if (currentBrand == Brand.GAP) {
                getStringOrEmpty(contextRef, R.string.benefits_of_enthusiast_gap)
            } else {
                getStringOrEmpty(contextRef, R.string.benefits_of_enthusiast)
            }
        } else if (tierTracker.tier?.contains("ENTHUSIAST", ignoreCase = true) ?: true) {
            getStringOrEmpty(contextRef, R.string.benefits_of_icon)
        } else {
            benefitsType
        }

        // For ICON, Brand.Athleta gets the underlined link styling from changeTxtLearnMoreColor,
        // while every other brand gets toBoldClickableSpannable.
        spannable = if (tierTracker.tier?.contains("ICON", ignoreCase = true) ?: true) {
            if (currentBrand == Brand.GAP) {
                getMessageForIconTier(tierTracker.isCardHolder).toBoldClickableSpannable(
                    benefitsType,
                    getPrimaryTextColor(),
                    onLearnMoreClick
                )
            } else if (currentBrand == Brand.Athleta) {
                getMessageForIconTier(tierTracker.isCardHolder).changeTxtLearnMoreColor(
                    benefitsType,
                    getPrimaryTextColor(),
                    onLearnMoreClick
                )
            } else {
                getMessageForIconTier(tierTracker.isCardHolder).toBoldClickableSpannable(
                    benefitsType,
                    getPrimaryTextColor(),
                    onLearnMoreClick
                )
            }
        } else if (tierTracker.tier?.contains("ENTHUSIAST", ignoreCase = true) ?: true) {
            if (currentBrand == Brand.GAP) {
                val msg = getMessageForEnthusiastTier(
                    tierTracker.isCardHolder,
                    tierTracker.goalSpendToHigherTier.orZero().thousandsFormat(),
                    tierTracker.goalPointsToHigherTier.orZero(),
                    benefitsType
                )
                // The link is searched for this case-adjusted phrase rather than benefitsType
                // itself, so it is styled only if the formatted message contains that exact form.
                val boldText = benefitsType.adjustWordCaseForGap(
                    arrayOf("ENTHUSIAST"),
                    true
                )
                msg.changeTxtLearnMoreColor(boldText, getPrimaryTextColor(), onLearnMoreClick)
            } else {
                getMessageForEnthusiastTier(
                    tierTracker.isCardHolder,
                    tierTracker.goalSpendToHigherTier.orZero().thousandsFormat(),
                    tierTracker.goalPointsToHigherTier.orZero(),
                    benefitsType
                ).toBoldClickableSpannable(benefitsType, getPrimaryTextColor(), onLearnMoreClick)
            }
        } else {
            // Reached by any non-null tier containing neither ICON nor ENTHUSIAST. Brand.GAP uses
            // the underline styling here and other brands use the bold clickable styling.
            if (currentBrand == Brand.GAP) {
                val msg = getMessageForCoreTier(
                    tierTracker.currentSpend,
                    tierTracker.goalSpend,
                    tierTracker.goalSpendToHigherTier.orZero(),
                    tierTracker.higherTier,
                    benefitsType
                )
                msg.changeTxtLearnMoreColor(benefitsType, getPrimaryTextColor(), onLearnMoreClick)
            } else {
                getMessageForCoreTier(
                    tierTracker.currentSpend,
                    tierTracker.goalSpend,
                    tierTracker.goalSpendToHigherTier.orZero(),
                    tierTracker.higherTier,
                    benefitsType
                ).toBoldClickableSpannable(benefitsType, getPrimaryTextColor(), onLearnMoreClick)
            }
        }
        return spannable
    }

    // Colors and underlines the first occurrence of learnMoreText and makes it clickable.
    private fun CharSequence.changeTxtLearnMoreColor(
        learnMoreText: String,
        color: Int,
        onLearnMoreClick: () -> Unit
    ): Spannable {
        val builder = SpannableStringBuilderWrapper()
        builder.clearSpans()
        builder.clear()
        // If learnMoreText is not in the text, indexOf gives -1 and the guard below leaves the
        // text without spans. For example, "See benefits" found at index 10 spans 10 to 22.
        val start = indexOf(learnMoreText)
        val end = learnMoreText.length + start
        builder.append(this)
        if (start >= 0) {
            // Color and click share the same range, so the colored words and the tappable words
            // always match.
            builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onLearnMoreClick.invoke()
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        // Underline is the only paint change; the color comes from the
                        // ForegroundColorSpan above.
                        textPaint.isUnderlineText = true
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder.buildCopy() as Spannable
    }

    /**
     * Card holders get their own ICON wording, and a null card-holder value counts as not a
     * holder. Returns an empty string when the context is gone.
     */
    fun getMessageForIconTier(isCardHolder: Boolean?): String {
        return contextRef.get()?.let {
            if (isCardHolder == true) {
                it.getString(R.string.text_spend_amount_to_reach_nextlevel_icon_cardMember)
            } else {
                it.getString(R.string.text_spend_amount_to_reach_nextlevel_icon)
            }
        } ?: ""
    }

    /**
     * The card-holder string takes three arguments (spend, points and benefits phrase), the other
     * only spend and benefits phrase, so goalPointsToHigherTier has no effect for non-holders.
     */
    fun getMessageForEnthusiastTier(
        isCardHolder: Boolean?, goalSpendToHigherTier: String, goalPointsToHigherTier: Int,
        benefitsType: String
    ): String {
        return contextRef.get()?.let {
            if (isCardHolder == true) {
                it.getString(
                    R.string.text_card_spend_amount_to_reach_nextlevel_title,
                    goalSpendToHigherTier,
                    goalPointsToHigherTier.toString(), benefitsType
                )
            } else {
                it.getString(
                    R.string.text_spend_amount_to_reach_nextlevel_title,
                    goalSpendToHigherTier,
                    benefitsType
                )
            }
        } ?: ""
    }

    /**
     * With goalSpend null the goal counts as 0, so any non-negative currentSpend takes the
     * completed message. For example, spend 400 with goal 500 gives the remaining-spend text built
     * from goalSpendToHigherTier.
     */
    fun getMessageForCoreTier(
        currentSpend: Int,
        goalSpend: Int?,
        goalSpendToHigherTier: Int,
        nextTier: String,
        benefitsType: String
    ): String {
        return contextRef.get()?.let {
            if (currentSpend >= goalSpend.orZero()) {
                // Only the first character is uppercased, with Locale.ROOT so the result doesn't
                // vary with device locale: enthusiast becomes Enthusiast.
                val tierName =
                    nextTier.replaceFirstChar { it.uppercase(Locale.ROOT) }
                it.getString(
                    R.string.text_spend_amount_to_reach_nextlevel_completed,
                    tierName, benefitsType
                )
            } else {
                it.getString(
                    if (currentBrand == Brand.GAP) {
                        R.string.text_spend_amount_to_reach_nextlevel_core_title_gap
                    } else {
                        R.string.text_spend_amount_to_reach_nextlevel_core_title
                    }, goalSpendToHigherTier.thousandsFormat(), benefitsType
                )
            }
        } ?: ""
    }

    /**
     * Empty string when the context has been collected, which blanks every title built from it.
     */
    private fun getTextForResource(@StringRes stringRes: Int): String {
        return contextRef.get()?.getString(stringRes) ?: ""
    }

    // Falls back to the link color when the theme attribute can't be resolved.
    private fun getPrimaryTextColor(): Int {
        return contextRef.getAttrColor(R.attr.colorPrimary) ?: linkColor
    }

    /**
     * Tries the theme's colorPrimary attribute first. If the context is gone or the attribute
     * doesn't resolve, the run block reads the colorPrimary color resource.
     */
    private fun getTierTrackerBrandColor(): Int? {
        return contextRef.get()
            ?.resolveAttributeColor(R.attr.colorPrimary) ?: run { contextRef.getColor(R.color.colorPrimary) }
    }

    private fun getTierTrackerLevelCompletedColor(): Int? {
        return contextRef.getColor(R.color.gap_tertiary_color)
    }

    private fun getTierTrackerInactiveColor(): Int? {
        return contextRef.getColor(R.color.inactive_color)
    }

    /**
     * tier names the segment and status is the member's tier, compared exactly. The CORE segment
     * is brand-colored when current, otherwise completed, even for a null status. ICON is brand
     * when current, otherwise inactive. Any other segment (ENTHUSIAST here) is brand when status
     * is ENTHUSIAST, completed when ICON, inactive otherwise. For example, status ENTHUSIAST gives
     * CORE completed, ENTHUSIAST brand and ICON inactive.
     */
    private fun getTierTrackerTierColor(tier: String, status: String?): Int? {
        return when (tier) {
            "CORE" -> if (tier == status) getTierTrackerBrandColor() else getTierTrackerLevelCompletedColor()
            "ICON" -> if (tier == status) getTierTrackerBrandColor() else getTierTrackerInactiveColor()
            else -> when (status) {
                "ENTHUSIAST" -> getTierTrackerBrandColor()
                "ICON" -> getTierTrackerLevelCompletedColor()
                else -> getTierTrackerInactiveColor()
            }
        }
    }

    /**
     * ICON is checked first and fills every bar; next, a bar whose level equals the tier shows
     * live progress. Under ENTHUSIAST the CORE bar is full and other bars are empty. For example,
     * tier CORE gives the CORE bar live progress and the ENTHUSIAST bar 0.
     */
    private fun getTierTrackerProgressValue(
        level: String,
        tierTracker: MultiTenderLoyaltyTierTracker
    ) = when (tierTracker.tier) {
        "ICON" -> {
            ProgressBarValues(currentValue = ONE_HUNDRED, maxValue = ONE_HUNDRED)
        }
        level -> {
            getTierTrackerMaxProgress(tierTracker)
        }
        "ENTHUSIAST" -> {
            if (level == "CORE") {
                ProgressBarValues(ONE_HUNDRED, maxValue = ONE_HUNDRED)
            } else {
                ProgressBarValues(maxValue = ONE_HUNDRED, currentValue = 0)
            }
        }
        else -> {
            ProgressBarValues(maxValue = ONE_HUNDRED, currentValue = 0)
        }
    }

    /**
     * Shows whichever raw count is larger, with ties going to spend. Spend 300 and points 500
     * shows points against goalPoints; spend 500 and points 500 shows spend against goalSpend. A
     * null currentPoints counts as 0.
     */
    private fun getTierTrackerMaxProgress(tierTracker: MultiTenderLoyaltyTierTracker): ProgressBarValues {
        return if (tierTracker.currentSpend >= tierTracker.currentPoints.orZero()) {
            ProgressBarValues(tierTracker.currentSpend, tierTracker.goalSpend)
        } else {
            ProgressBarValues(tierTracker.currentPoints.orZero(), tierTracker.goalPoints)
        }
    }

    private fun isMaxTier(tier: String?): Boolean {
        return tier == "ICON"
    }

    /**
     * Returns null for a null tier or one containing ICON; this check is case-sensitive, unlike
     * the tier tests above. So max-tier members get no progress section.
     */
    fun getSpendAndPointsProgressBarSections(
        tierTracker: MultiTenderLoyaltyTierTracker,
        onApplyClick: () -> Unit
    ): MembershipItem? {
        return if (tierTracker.tier?.contains("ICON") == false) {
            if (tierTracker.isCardHolder == true) {
                // Card holders see two bars: spend against goalSpend and points against
                // goalPoints, with null points shown as 0.
                MembershipItem.TrackingCardMemberItem(
                    valuesSpendText = getProgressBarValuesText(
                        textResource = R.string.text_membership_tier_your_spent_value,
                        currentSpendAmount = tierTracker.currentSpend,
                        totalRequiredSpendAmount = tierTracker.goalSpend
                    ),
                    progressBarSpent = ProgressBarValues(
                        currentValue = tierTracker.currentSpend,
                        maxValue = tierTracker.goalSpend
                    ),
                    valuesPointsText = getProgressBarValuesText(
                        textResource = R.string.text_membership_tier_your_earned_value,
                        currentSpendAmount = tierTracker.currentPoints,
                        totalRequiredSpendAmount = tierTracker.goalPoints.orZero()
                    ),
                    progressBarPoints = ProgressBarValues(
                        currentValue = tierTracker.currentPoints.orZero(),
                        maxValue = tierTracker.goalPoints
                    ),
                )
            } else {
                // In this branch isCardHolder is false or null. The flag is computed once so the
                // apply title and description are always shown or hidden together.
                val showCreditCardOffering =
                    isShowCardAcquisition(tierTracker.isCardHolder)
                MembershipItem.TrackingEnthusiastItem(
                    valuesSpendText = getProgressBarValuesText(
                        textResource = R.string.text_membership_tier_your_spent_value,
                        currentSpendAmount = tierTracker.currentSpend,
                        totalRequiredSpendAmount = tierTracker.goalSpend
                    ),
                    progressBarSpent = ProgressBarValues(
                        currentValue = tierTracker.currentSpend,
                        maxValue = tierTracker.goalSpend
                    ),
                    applyMessageLink = getApplyForCreditCardTitle(
                        cardType = getStringOrEmpty(
                            contextRef,
                            gapIncCardOfferingDetailsProvider.getCardNameResource(currentBrand)
                        ),
                        onApplyClick = onApplyClick,
                        show = showCreditCardOffering
                    ),
                    applyDescription = getApplyDescription(
                        tierStatus = tierTracker.tier,
                        show = showCreditCardOffering
                    ),
                    expireDateText = getBenefitsExpirationTitle(
                        isCardHolder = false,
                        tierStatus = tierTracker.tier.orEmpty(),
                        expiryDate = tierTracker.currentTierExpireDate.orEmpty()
                    ),
                    youHaveSpentCTAText = getStringOrEmpty(
                        contextRef = contextRef,
                        stringRes = R.string.text_membership_tier_your_spent
                    ).toCase(CaseType.SENTENCE)
                )
            }
        } else {
            null
        }
    }

    /**
     * Both conditions must hold: the feature flag must leave card acquisition on and the provider
     * must allow the offering. A null card-holder status is passed as false.
     */
    private fun isShowCardAcquisition(isCardHolder: Boolean?): Boolean {
        return !walletFeatureFlagHelper.isBarclaysCardAcquisitionDisabled &&
                gapIncCardOfferingDetailsProvider.shouldDisplayCardOffering(isCardHolder ?: false)
    }

    /**
     * Nulls become 0 before formatting, so a missing goal appears as 0 in the label.
     */
    private fun getProgressBarValuesText(
        @StringRes textResource: Int,
        currentSpendAmount: Int?,
        totalRequiredSpendAmount: Int?
    ) = getStringOrEmpty(
        contextRef,
        textResource,
        currentSpendAmount.orZero(),
        totalRequiredSpendAmount.orZero()
    )

    private fun getApplyForCreditCardTitle(
        cardType: String,
        onApplyClick: () -> Unit,
        show: Boolean
    ): Spannable {
        // When shown, the whole sentence is colored and clickable from 0 to its length. Otherwise
        // an empty spannable is returned, so the item always has a non-null title.
        return if (show) {
            val text = getStringOrEmpty(
                contextRef,
                R.string.text_apply_rewards_credit_card,
                cardType
            )
            val spannable = SpannableString(text).getSpannableText()
            spannable.setSpan(
                createClickableSpan(onApplyClick),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable
        } else {
            SpannableString("")
        }
    }

    private fun Spannable.getSpannableText(): Spannable {
        return this.getColorText()
    }

    /**
     * Adds the color span to the receiver over its full length and returns that same instance
     * rather than a new one.
     */
    private fun Spannable.getColorText(): Spannable {
        val colorSpan = ForegroundColorSpan(getPrimaryTextColor())
        setSpan(colorSpan, 0, this.length, 0)
        return this
    }

    private fun getApplyDescription(tierStatus: String?, show: Boolean) =
        if (show) {
            // CORE is checked before ENTHUSIAST, so a tier containing both gets the CORE text.
            // Other tiers, or a hidden offering, give an empty description.
            when {
                tierStatus?.contains("CORE", ignoreCase = true) == true -> {
                    getStringOrEmpty(
                        contextRef = contextRef,
                        stringRes = R.string.text_core_membership_apply_for_a_credit_card
                    )
                }
                tierStatus?.contains("ENTHUSIAST", ignoreCase = true) == true -> {
                    getStringOrEmpty(
                        contextRef = contextRef,
                        stringRes = R.string.text_enthusiast_membership_apply_for_a_credit_card
                    )
                }
                else -> ""
            }
        } else {
            ""
        }

    /**
     * Non-holders at ENTHUSIAST see the expiry message with the date, which is empty when the
     * tracker has none. Everyone else sees the generic enjoy-your-benefits line.
     */
    private fun getBenefitsExpirationTitle(isCardHolder: Boolean, tierStatus: String?, expiryDate: String): String {
        return if (!isCardHolder && tierStatus?.contains("ENTHUSIAST", ignoreCase = true) == true) {
            getStringOrEmpty(
                contextRef,
                R.string.text_no_card_enthusiast_benefits_expiration,
                expiryDate
            )
        } else {
            getStringOrEmpty(contextRef, R.string.text_membership_tier_enjoy_your_benefits)
        }
    }
}
