/*
 * Turns a loyalty tier tracker domain model into membership UI items for the rewards wallet: a
 * tier header (title, per-tier line colors and progress, and a sentence with a tappable benefits
 * link) and, below the top tier, a spend and points progress section. The two public entry points,
 * getTierTrackerUiItem and getSpendAndPointsProgressBarSections, call private helpers that resolve
 * every string and color through a weakly held Context, so the text degrades to empty when that
 * context is gone. Tier decisions key on the CORE, ENTHUSIAST and ICON constants, sometimes by
 * exact match and sometimes by case-insensitive contains. Link styling depends on the brand
 * reported by BrandManager, and link taps invoke the two constructor callbacks.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.mapper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getAttrColor
import com.valvirex.velmedex.common.extensions.getColor
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierTracker
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.createClickableSpan
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.adjustWordCaseForGap
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import com.valvirex.common.utils.extensions.toBoldClickableSpannable
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Holds no per-tracker state, so one instance can map any number of trackers. Both callbacks are
 * attached to clickable spans inside the returned text: the apply callback to the credit card
 * link, the learn-more callback to the benefits placeholder.
 */
class TierTrackerUiMapper(
    context: Context,
    private val gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider,
    private val onApplyClickCallback: () -> Unit,
    private val onLearnMoreCallback: () -> Unit
) {
    /**
     * A WeakReference does not keep the Context alive, so every lookup below must handle get()
     * returning null.
     */
    private val contextRef = WeakReference(context)
    /**
     * Resolved once, at construction. orZero covers a context that was already gone at that point.
     */
    private val linkColor = contextRef.get()?.getColor(R.color.deep_cerulean).orZero()

    /**
     * The title is sentence-cased after lookup. The three line colors and the core and enthusiast
     * progress values each come from the same helper called with a different level. The icon
     * segment gets only a Boolean, true when the tier is exactly ICON.
     */
    fun getTierTrackerUiItem(tierTracker: MultiTenderLoyaltyTierTracker): MembershipItem.TierTrackerUiItem {
        return MembershipItem.TierTrackerUiItem(
            status = tierTracker.tier,
            titleTier = getTierTitle(
                status = tierTracker.tier,
                spendAmount = tierTracker.currentSpend
            ).toCase(CaseType.SENTENCE),
            messageTier = spendAmountToReachNextLevelTitle(tierTracker),
            colorCore = getTierTrackerTierColor(CORE, tierTracker.tier),
            colorEnthusiast = getTierTrackerTierColor(ENTHUSIAST, tierTracker.tier),
            colorIcon = getTierTrackerTierColor(ICON, tierTracker.tier),
            progressToEnthusiast = getTierTrackerProgressValue(CORE, tierTracker),
            progressToIcon = getTierTrackerProgressValue(ENTHUSIAST, tierTracker),
            isVisibleIcon = isMaxTier(tierTracker.tier)
        )
    }

    /**
     * Matching is exact and case-sensitive. A null or unrecognised status gives an empty title.
     */
    private fun getTierTitle(status: String?, spendAmount: Int): String {
        return when (status) {
            CORE -> {
                // A CORE member with no spend yet gets the "start" title instead of the core
                // title, for example a spendAmount of 0.
                if (spendAmount > 0) {
                    getTextForResource(R.string.text_membership_tier_tracker_title_core)
                } else {
                    getTextForResource(R.string.text_membership_tier_tracker_title_start)
                }
            }

            ENTHUSIAST -> getTextForResource(R.string.text_membership_tier_tracker_title_enthusiast)
            ICON -> getTextForResource(R.string.text_membership_tier_tracker_title_icon)
            else -> ""
        }
    }

    /**
     * Builds the "what you need for the next level" sentence. The placeholder is the benefits
     * phrase that becomes the tappable, colored part of the text.
     */
    private fun spendAmountToReachNextLevelTitle(tracker: MultiTenderLoyaltyTierTracker): Spannable {
        val completeProfileText = StringBuilder()

        // Both whens test with case-insensitive contains, and a null tier takes the first branch
        // of each. Here that branch is CORE, so the placeholder names enthusiast benefits.
        val placeholderStringResId = when {
            tracker.tier?.contains(CORE, true) ?: true -> {
                if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) R.string.benefits_of_enthusiast_gap else R.string.benefits_of_enthusiast
            }

            tracker.tier?.contains(ENTHUSIAST, true) ?: true -> {
                R.string.benefits_of_icon
            }

            else -> {
                R.string.benefits
            }
        }

        val placeholder = contextRef.getStringOrEmpty(placeholderStringResId)


        // ICON is tested first here, so a null tier gets the icon message. CORE and any other tier
        // fall through to the else branch.
        when {
            tracker.tier?.contains(ICON, true) ?: true -> {
                return if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
                    completeProfileText.append(
                        getMessageForIconTier(tracker.isCardHolder)
                    )
                    completeProfileText.toBoldClickableSpannable(
                        boldWord = placeholder,
                        linkColor = getPrimaryTextColor(),
                        callback = onLearnMoreCallback
                    )

                } else if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
                    // For Athleta the span is built by hand rather than with
                    // toBoldClickableSpannable. The placeholder is searched for in the message,
                    // and if it does not occur, start is -1 and the text is returned with no span.
                    val message = getMessageForIconTier(tracker.isCardHolder)
                    SpannableStringBuilderWrapper().apply {
                        val plain = message
                        // The wrapper is cleared of spans and text before the message is appended,
                        // so the indices from indexOf match the appended text.
                        clearSpans()
                        clear()
                        val start = plain.indexOf(placeholder)
                        val end = start + placeholder.length
                        append(plain)
                        if (start >= 0) {
                            // The color span and the clickable span cover the same range.
                            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside both
                            // spans.
                            setSpan(ForegroundColorSpan(getPrimaryTextColor()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) { onLearnMoreCallback() }
                                // This override does not call super, so the ClickableSpan's
                                // default link color is never applied and the ForegroundColorSpan
                                // color shows. Only the underline is set.
                                override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = true }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }.buildCopy()
                } else {
                    completeProfileText.append(
                        getMessageForIconTier(tracker.isCardHolder)
                    )
                    completeProfileText.toBoldClickableSpannable(
                        boldWord = placeholder,
                        linkColor = getPrimaryTextColor(),
                        callback = onLearnMoreCallback
                    )

                }

            }

            tracker.tier?.contains(ENTHUSIAST, true) ?: true -> {
                return if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
                    completeProfileText.append(
                        getMessageForEnthusiastTier(
                            isCardHolder = tracker.isCardHolder,
                            goalSpendToHigherTier = tracker.goalSpendToHigherTier.orZero().thousandsFormat(),
                            goalPointsToHigherTier = tracker.goalPointsToHigherTier.orZero(),
                            benefitsType = placeholder
                        )
                    )
                    // The search uses a case-adjusted copy of the placeholder, but the message was
                    // formatted with the unadjusted one. If the two differ, indexOf finds nothing
                    // and no link is applied.
                    val placeholderTrimmed = placeholder.adjustWordCaseForGap(
                        words = arrayOf("ENTHUSIAST")
                    )
                    SpannableStringBuilderWrapper().apply {
                        val plain = completeProfileText.toString()
                        clearSpans()
                        clear()
                        val start = plain.indexOf(placeholderTrimmed)
                        val end = start + placeholderTrimmed.length
                        append(plain)
                        if (start >= 0) {
                            setSpan(ForegroundColorSpan(getPrimaryTextColor()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) { onLearnMoreCallback() }
                                override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = true }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }.buildCopy()

                } else {
                    completeProfileText.append(
                        getMessageForEnthusiastTier(
                            isCardHolder = tracker.isCardHolder,
                            goalSpendToHigherTier = tracker.goalSpendToHigherTier.orZero().thousandsFormat(),
                            goalPointsToHigherTier = tracker.goalPointsToHigherTier.orZero(),
                            benefitsType = placeholder
                        )
                    )
                    completeProfileText.toBoldClickableSpannable(
                        boldWord = placeholder,
                        linkColor = getPrimaryTextColor(),
                        callback = onLearnMoreCallback
                    )

                }
            }

            else -> {
                return if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
                    completeProfileText.append(
                        getMessageForCoreTier(
                            currentSpend = tracker.currentSpend,
                            goalSpend = tracker.goalSpend,
                            goalSpendToHigherTier = tracker.goalSpendToHigherTier.orZero(),
                            nextTier = tracker.higherTier,
                            benefitsType = placeholder
                        )
                    )
                    // For GAP in the core branch, the unadjusted placeholder is searched for
                    // directly in the formatted core message.
                    SpannableStringBuilderWrapper().apply {
                        val plain = completeProfileText.toString()
                        clearSpans()
                        clear()
                        val start = plain.indexOf(placeholder)
                        val end = start + placeholder.length
                        append(plain)
                        if (start >= 0) {
                            setSpan(ForegroundColorSpan(getPrimaryTextColor()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) { onLearnMoreCallback() }
                                override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = true }
                            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }.buildCopy()
                } else {
                    completeProfileText.append(
                        getMessageForCoreTier(
                            currentSpend = tracker.currentSpend,
                            goalSpend = tracker.goalSpend,
                            goalSpendToHigherTier = tracker.goalSpendToHigherTier.orZero(),
                            nextTier = tracker.higherTier,
                            benefitsType = placeholder
                        )
                    )
                    completeProfileText.toBoldClickableSpannable(
                        boldWord = placeholder,
                        linkColor = getPrimaryTextColor(),
                        callback = onLearnMoreCallback
                    )
                }
            }
        }
    }

    /**
     * Only an explicit true selects the card member text. false and null both get the general
     * text, and a collected context gives an empty string.
     */
    fun getMessageForIconTier(isCardHolder: Boolean?): String {
        return contextRef.get()?.let { context ->
            when {
                isCardHolder == true -> context.getString(R.string.text_spend_amount_to_reach_nextlevel_icon_cardMember)
                else -> context.getString(R.string.text_spend_amount_to_reach_nextlevel_icon)
            }
        }.orEmpty()
    }

    /**
     * goalSpendToHigherTier is already a formatted string, since callers apply thousandsFormat
     * first. Card holders also get the points goal in the message, and both variants embed
     * benefitsType so the caller can find it and link it.
     */
    fun getMessageForEnthusiastTier(
        isCardHolder: Boolean?,
        goalSpendToHigherTier: String,
        goalPointsToHigherTier: Int,
        benefitsType: String
    ): String {
        return contextRef.get()?.let { context ->
            when {
                isCardHolder == true -> {
                    context.getString(
                        R.string.text_card_spend_amount_to_reach_nextlevel_title,
                        goalSpendToHigherTier,
                        goalPointsToHigherTier.toString(),
                        benefitsType
                    )
                }

                else -> {
                    context.getString(
                        R.string.text_spend_amount_to_reach_nextlevel_title,
                        goalSpendToHigherTier,
                        benefitsType
                    )
                }
            }
        }.orEmpty()
    }

    /**
     * Unlike the enthusiast variant, this takes the raw spend gap and formats it here.
     */
    fun getMessageForCoreTier(
        currentSpend: Int,
        goalSpend: Int?,
        goalSpendToHigherTier: Int,
        nextTier: String,
        benefitsType: String
    ): String {
        return contextRef.get()?.let { context ->
            when {
                // A null goalSpend counts as 0, so any currentSpend of 0 or more reaches the
                // "completed" message. For example, currentSpend 0 with goalSpend null counts as
                // completed.
                currentSpend >= goalSpend.orZero() -> {
                    // Locale.ROOT gives locale-independent casing for the first letter, for
                    // example "enthusiast" becomes "Enthusiast".
                    val upperNextTier = nextTier.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    context.getString(
                        R.string.text_spend_amount_to_reach_nextlevel_completed,
                        upperNextTier,
                        benefitsType
                    )
                }

                else -> {
                    // Only the unmet-goal text differs by brand. The completed text is shared.
                    val textId = if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
                        R.string.text_spend_amount_to_reach_nextlevel_core_title_gap
                    } else {
                        R.string.text_spend_amount_to_reach_nextlevel_core_title
                    }
                    context.getString(
                        textId,
                        goalSpendToHigherTier.thousandsFormat(),
                        benefitsType
                    )
                }
            }
        }.orEmpty()
    }

    /**
     * Returns an empty string when the context is gone.
     */
    private fun getTextForResource(@StringRes stringRes: Int): String {
        return contextRef.get()?.getString(stringRes).orEmpty()
    }

    @ColorInt
    private fun getPrimaryTextColor(): Int {
        // The theme's colorPrimary attribute is read first. linkColor is passed to onNull for when
        // that read gives nothing.
        return contextRef.getAttrColor(R.attr.colorPrimary).onNull(linkColor)
    }

    /**
     * level is compared with the constants first, and status only later. CORE is brand-colored
     * only when the status is exactly CORE, and any other status shows it as completed, including
     * null. ICON is brand-colored only when the status is ICON, otherwise inactive. ENTHUSIAST is
     * brand for ENTHUSIAST, completed for ICON, and otherwise inactive. For example, an ENTHUSIAST
     * status gives core completed, enthusiast brand and icon inactive.
     */
    private fun getTierTrackerTierColor(level: String, status: String?): Int? {
        return when {
            (level == CORE) -> when (level) {
                status -> getTierTrackerBrandColor()
                else -> getTierTrackerLevelCompletedColor()
            }

            (level == ICON) -> when (level) {
                status -> getTierTrackerBrandColor()
                else -> getTierTrackerInactiveColor()
            }

            status == ENTHUSIAST -> getTierTrackerBrandColor()
            status == ICON -> getTierTrackerLevelCompletedColor()
            else -> getTierTrackerInactiveColor()
        }
    }

    @ColorInt
    private fun getTierTrackerBrandColor(): Int? {
        // The elvis fallback to R.color.colorPrimary applies whenever this lookup yields null,
        // including when the context has been collected.
        return contextRef.get()?.let {
            it.resolveAttributeColor(R.attr.colorPrimary)
        } ?: contextRef.getColor(R.color.colorPrimary)
    }

    @ColorInt
    private fun getTierTrackerLevelCompletedColor(): Int? {
        return contextRef.getColor(R.color.gap_tertiary_color)
    }

    @ColorInt
    private fun getTierTrackerInactiveColor(): Int? {
        return contextRef.getColor(R.color.inactive_color)
    }

    /**
     * Decides how full one tier's segment is, by exact match on the tier. ICON fills every
     * segment. The current tier's segment gets real progress. The core segment is full for an
     * ENTHUSIAST member. Everything else, including every segment for a null tier, is empty as (0,
     * 100). For example, a CORE tier gives core real progress and enthusiast and icon (0, 100).
     */
    private fun getTierTrackerProgressValue(
        level: String,
        tracker: MultiTenderLoyaltyTierTracker
    ): ProgressBarValues {
        return when {
            (tracker.tier == ICON) -> ProgressBarValues(100, 100)
            (tracker.tier == level) -> getTierTrackerMaxProgress(tracker)
            (tracker.tier == ENTHUSIAST && level == CORE) -> ProgressBarValues(100, 100)
            else -> ProgressBarValues(0, 100)
        }
    }

    /**
     * Shows whichever track is further along in raw numbers, with null points counted as 0. For
     * example, spend 300 and points 450 show points against goalPoints, while spend 500 and points
     * 450 show spend against goalSpend.
     */
    private fun getTierTrackerMaxProgress(tracker: MultiTenderLoyaltyTierTracker): ProgressBarValues {
        return when {
            tracker.currentSpend >= tracker.currentPoints.orZero() -> {
                ProgressBarValues(tracker.currentSpend, tracker.goalSpend)
            }

            else -> {
                ProgressBarValues(tracker.currentPoints.orZero(), tracker.goalPoints)
            }
        }
    }

    private fun isMaxTier(tier: String?): Boolean = tier == ICON

    /**
     * Returns null when there is nothing to track: a tier containing ICON, which is case-sensitive
     * here, or a null tier, because a null contains result is not equal to false. Card holders get
     * both the spend and points bars. Everyone else gets the spend bar plus an apply-for-card
     * prompt and a benefits title.
     */
    fun getSpendAndPointsProgressBarSections(tierTracker: MultiTenderLoyaltyTierTracker): MembershipItem? {
        return when {
            tierTracker.tier?.contains(ICON) != false -> null
            tierTracker.isCardHolder == true -> {
                MembershipItem.TrackingCardMemberItem(
                    valuesSpendText = getProgressBarValuesText(
                        R.string.text_membership_tier_your_spent_value,
                        tierTracker.currentSpend,
                        tierTracker.goalSpend
                    ),
                    progressBarSpent = ProgressBarValues(
                        tierTracker.currentSpend,
                        tierTracker.goalSpend
                    ),
                    valuesPointsText = getProgressBarValuesText(
                        R.string.text_membership_tier_your_earned_value,
                        tierTracker.currentPoints,
                        tierTracker.goalPoints.orZero()
                    ),
                    progressBarPoints = ProgressBarValues(
                        tierTracker.currentPoints.orZero(),
                        tierTracker.goalPoints
                    )
                )
            }

            else -> {
                // This branch is reached only when isCardHolder is not true, which is why false is
                // passed as a literal below. The card name comes from the offering provider for
                // the current brand.
                MembershipItem.TrackingEnthusiastItem(
                    valuesSpendText = getProgressBarValuesText(
                        R.string.text_membership_tier_your_spent_value,
                        tierTracker.currentSpend,
                        tierTracker.goalSpend
                    ),
                    progressBarSpent = ProgressBarValues(
                        tierTracker.currentSpend,
                        tierTracker.goalSpend
                    ),
                    applyMessageLink = requireCreditCardText(cardType = contextRef.getStringOrEmpty(gapIncCardOfferingDetailsProvider.getCardNameResource(BrandManager.INSTANCE.getCurrentBrand()))),
                    applyDescription = getApplyDescription(tierStatus = tierTracker.tier),
                    expireDateText = getBenefitsExpirationTitle(
                        false,
                        tierTracker.tier.orEmpty(),
                        tierTracker.currentTierExpireDate.orEmpty()
                    ),
                    youHaveSpentCTAText = contextRef.getStringOrEmpty(R.string.text_membership_tier_your_spent)
                        .toCase(CaseType.SENTENCE)
                )
            }
        }
    }

    /**
     * Null amounts are formatted as 0 rather than left out.
     */
    private fun getProgressBarValuesText(
        @StringRes textResource: Int,
        currentSpendAmount: Int?,
        totalRequiredSpendAmount: Int?
    ): String {
        return contextRef.getStringOrEmpty(
            textResource,
            currentSpendAmount.orZero(),
            totalRequiredSpendAmount.orZero()
        )
    }

    /**
     * Matching is case-insensitive, and a null tier gets the core text. A tier that matches
     * neither constant gets an empty description.
     */
    private fun getApplyDescription(tierStatus: String?): String {
        return when {
            tierStatus?.contains(CORE, true) ?: true -> {
                contextRef.getStringOrEmpty(R.string.text_core_membership_apply_for_a_credit_card)
            }

            tierStatus?.contains(ENTHUSIAST, true) ?: true -> {
                contextRef.getStringOrEmpty(R.string.text_enthusiast_membership_apply_for_a_credit_card)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The whole sentence is both colored and clickable, and a tap calls onApplyClickCallback. The
     * span end is text.length because the spannable wraps exactly this string.
     */
    private fun requireCreditCardText(cardType: String): Spannable {
        val text = contextRef.getStringOrEmpty(R.string.text_apply_rewards_credit_card, cardType)
        return getSpannableText(text).apply {
            setSpan(
                createClickableSpan(callback = onApplyClickCallback),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Wraps the plain text so spans can be added, then colors all of it.
     */
    private fun getSpannableText(text: String): Spannable = getColorText(SpannableString(text))

    /**
     * Colors the full length with the primary text color and returns the same spannable instance,
     * changed in place.
     */
    private fun getColorText(spannable: Spannable): Spannable {
        return spannable.apply {
            setSpan(
                ForegroundColorSpan(getPrimaryTextColor()),
                0,
                spannable.length,
                0
            )
        }
    }

    /**
     * The expiration text, which includes the date, is shown only to non-card holders whose tier
     * contains ENTHUSIAST, ignoring case. A null tier counts as no match, and everyone else gets
     * the generic benefits text.
     */
    private fun getBenefitsExpirationTitle(
        isCardHolder: Boolean,
        tierStatus: String?,
        expiryDate: String
    ): String {
        return when {
            isCardHolder.not() && (tierStatus?.contains(ENTHUSIAST, true) ?: false) -> {
                contextRef.getStringOrEmpty(
                    R.string.text_no_card_enthusiast_benefits_expiration,
                    expiryDate
                )
            }

            else -> {
                contextRef.getStringOrEmpty(R.string.text_membership_tier_enjoy_your_benefits)
            }
        }
    }

    /**
     * The tier names the domain tier strings are compared against. Some checks use ==, which is
     * case-sensitive, and others use contains with ignoreCase.
     */
    companion object {
        private const val CORE = "CORE"
        private const val ENTHUSIAST = "ENTHUSIAST"
        private const val ICON = "ICON"

    }
}
