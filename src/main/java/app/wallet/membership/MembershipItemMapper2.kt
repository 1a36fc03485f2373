/*
 * Turns a loyalty tier tracker into wallet membership display items: progress rows with spend and
 * points text and bars, and a tier tracker item with a title, coloured tier segments, progress
 * bars and a tappable benefits message. The two public builders read the tracker's fields and hand
 * them to private helpers that fetch strings and colours and wrap text in spans carrying the apply
 * or learn-more callback. Every resource lookup goes through one weak context reference, so once
 * that context is gone most strings come back empty and colours come back null or a fallback
 * value. The current brand from BrandConfig decides which strings and which span helpers are used.
 */
package app.wallet.membership

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.ContextUtils
import app.ext.TextSpans
import app.ext.formatNumber
import app.ext.orZeroInt
import app.ext.valueOrDefault
import app.ui.common2.BrandConfig
import app.ui.common2.createPlainActionSpan
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierTracker
import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import extensions.SpanUtils
import extensions.WeakContextUtils
import wallet3.BrandCardResolver

/**
 * The context is held only weakly; the two callbacks run when the user taps the spans built here:
 * apply for the credit card text, learn-more for the benefits text.
 */
class MembershipItemMapper2(
    context: Context,
    private val gapIncCardOfferingDetailsProvider: BrandCardResolver,
    private val onApplyClickCallback: () -> Unit,
    private val onLearnMoreCallback: () -> Unit
) {

    /**
     * Every string and colour lookup goes through this reference rather than a strong one, which
     * is why helpers return empty or null when the context has been collected.
     */
    private val contextRef = WeakReference(context)

    /**
     * Resolved once at construction, and 0 if the context is already gone; it is the fallback used
     * when the theme's primary colour attribute can't be resolved.
     */
    private val accentColor = contextRef.get()?.getColor(R.color.deep_cerulean).orZeroInt()

    /**
     * Returns null, so no row is shown, when the tier is null or contains "ICON" (a case-sensitive
     * substring check, e.g. "ICON_PLUS" also hides it). Otherwise card holders get a spend row and
     * a points row, and everyone else, including a null isCardHolder, gets the enthusiast row with
     * apply text.
     */
    fun getTrackingMembershipItem(tierTracker: MultiTenderLoyaltyTierTracker): MembershipItem? {
        // No tracking bar for the ICON tier or when the tier is unknown
        val hideUpdateBar = !tierTracker.tier?.let { !it.contains("ICON") }.valueOrDefault(false)
        return if (hideUpdateBar) {
            null
        } else if (tierTracker.isCardHolder == true) {
            // Spend and points are formatted the same way. Null current or goal values show as 0
            // in the text, e.g. currentSpend 250 and goalSpend 500 fill the spend string with 250
            // and 500.
            MembershipItem.TrackingCardMemberItem(
                spentText = formatSpendProgressText(
                    textResource = R.string.text_membership_tier_your_spent_value,
                    currentSpendAmount = tierTracker.currentSpend,
                    totalRequiredSpendAmount = tierTracker.goalSpend
                ),
                spentBarValues = ProgressBarValues(
                    progress = tierTracker.currentSpend,
                    totalProgress = tierTracker.goalSpend
                ),
                pointsText = formatSpendProgressText(
                    textResource = R.string.text_membership_tier_your_earned_value,
                    currentSpendAmount = tierTracker.currentPoints,
                    totalRequiredSpendAmount = tierTracker.goalPoints.orZeroInt()
                ),
                pointsBarValues = ProgressBarValues(
                    progress = tierTracker.currentPoints.orZeroInt(),
                    totalProgress = tierTracker.goalPoints
                )
            )
        } else {
            // Arguments are positional: spend text, spend bar, apply text, apply-for-card text,
            // then benefits text. Passing false for isCardHolder means the expiry wording depends
            // on the tier alone, and a null tier or expiry becomes an empty string.
            MembershipItem.TrackingEnthusiastItem(
                formatSpendProgressText(
                    textResource = R.string.text_membership_tier_your_spent_value,
                    currentSpendAmount = tierTracker.currentSpend,
                    totalRequiredSpendAmount = tierTracker.goalSpend
                ),
                ProgressBarValues(
                    progress = tierTracker.currentSpend,
                    totalProgress = tierTracker.goalSpend
                ),
                buildApplyCreditCardText(
                    WeakContextUtils.getStringOrEmpty(
                        contextRef,
                        gapIncCardOfferingDetailsProvider.getCardTypeRes(BrandConfig.getInstance().brand)
                    )
                ),
                getApplyForCreditCardText(tierTracker.tier),
                getNoCardBenefitsText(
                    false,
                    tierTracker.tier ?: "",
                    tierTracker.currentTierExpireDate ?: ""
                )
            )
        }
    }

    /**
     * Matches exact upper-case tier names only. A CORE member with no spend (0 or less) gets the
     * start title instead of the core title, and any other or null tier gets an empty title.
     */
    private fun getTierTitle(status: String?, spendAmount: Int) =
        when (status) {
            "CORE" -> {
                if (spendAmount > 0) {
                    getStringOrEmpty(R.string.text_membership_tier_tracker_title_core)
                } else {
                    getStringOrEmpty(R.string.text_membership_tier_tracker_title_start)
                }
            }
            "ICON" -> getStringOrEmpty(R.string.text_membership_tier_tracker_title_icon)
            "ENTHUSIAST" -> getStringOrEmpty(R.string.text_membership_tier_tracker_title_enthusiast)
            else -> ""
        }

    /**
     * The first bar is computed for the CORE segment and the second for the ENTHUSIAST segment;
     * each of the three tier colours is chosen from the current tier.
     */
    fun getTierTrackerUiItem(tierTracker: MultiTenderLoyaltyTierTracker): MembershipItem.TierTrackerUiItem {
        return MembershipItem.TierTrackerUiItem(
            currentTierStatus = tierTracker.tier,
            title = getTierTitle(tierTracker.tier, tierTracker.currentSpend),
            message = buildBenefitsText(tierTracker),
            coreColor = getTierColor("CORE", tierTracker.tier),
            enthusiastColor = getTierColor("ENTHUSIAST", tierTracker.tier),
            iconColor = getTierColor("ICON", tierTracker.tier),
            pointsProgressValues = getPointsProgressValues("CORE", tierTracker),
            spendProgressValues = getPointsProgressValues("ENTHUSIAST", tierTracker),
            isIcon = isIconTier(tierTracker.tier)
        )
    }

    private fun isIconTier(tier: String?): Boolean = tier == "ICON"

    /**
     * CORE and ICON are primary when they are the current tier, otherwise tertiary or inactive.
     * The ENTHUSIAST segment is primary when current, tertiary once ICON is reached, else
     * inactive. For example, status ENTHUSIAST gives CORE tertiary, ENTHUSIAST primary and ICON
     * inactive.
     */
    private fun getTierColor(tier: String, tierStatus: String?): Int? = when {
        tier == "CORE" -> if (tier == tierStatus) resolveColorPrimaryInt() else getTertiaryColor()
        tier == "ICON" -> if (tier == tierStatus) resolveColorPrimaryInt() else getInactiveColor()
        tierStatus == "ENTHUSIAST" -> resolveColorPrimaryInt()
        tierStatus == "ICON" -> getTertiaryColor()
        else -> getInactiveColor()
    }

    /**
     * A segment is full when the member is ICON, or when it is the CORE segment and the member is
     * ENTHUSIAST. It shows live progress only when it matches the current tier; otherwise it is 0
     * of 100. So a null tier leaves both segments empty.
     */
    private fun getPointsProgressValues(
        tierLevel: String,
        tierTracker: MultiTenderLoyaltyTierTracker
    ): ProgressBarValues = when {
        tierTracker.tier == "ICON" -> {
            ProgressBarValues(100, 100)
        }
        tierTracker.tier == tierLevel -> {
            getSpendProgressValues(tierTracker)
        }
        tierTracker.tier == "ENTHUSIAST" && tierLevel == "CORE" -> {
            ProgressBarValues(100, 100)
        }
        else -> ProgressBarValues(0, 100)
    }

    /**
     * Compares raw amounts, not ratios, and ties go to spend. For example, spend 300 against
     * points 450 shows the points bar out of goalPoints; a null point count counts as 0, so spend
     * wins.
     */
    private fun getSpendProgressValues(tierTracker: MultiTenderLoyaltyTierTracker): ProgressBarValues {
        val spendProgress = tierTracker.currentSpend
        val pointProgress = tierTracker.currentPoints.orZeroInt()
        return if (spendProgress >= pointProgress) {
            ProgressBarValues(progress = spendProgress, totalProgress = tierTracker.goalSpend)
        } else {
            ProgressBarValues(progress = pointProgress, totalProgress = tierTracker.goalPoints)
        }
    }

    /**
     * Null when the colour can't be fetched through the weak context.
     */
    private fun getInactiveColor(): Int? = WeakContextUtils.getColorOrNull(contextRef, R.color.inactive_color)

    private fun getTertiaryColor(): Int? = WeakContextUtils.getColorOrNull(contextRef, R.color.gap_tertiary_color)

    /**
     * The link word depends on the tier, case-insensitively: null or CORE links the enthusiast
     * benefits, ENTHUSIAST links the icon benefits, and anything else links the plain benefits
     * string. The same word is passed into the message as benefitsType so the span helpers can
     * find it in the text.
     */
    private fun buildBenefitsText(tierTracker: MultiTenderLoyaltyTierTracker): Spannable {
        val clickableWord = if (tierTracker.tier == null || tierTracker.tier.equals("CORE", ignoreCase = true)) {
            WeakContextUtils.getStringOrEmpty(contextRef, R.string.benefits_of_enthusiast)
        } else if (tierTracker.tier.equals("ENTHUSIAST", ignoreCase = true)) {
            WeakContextUtils.getStringOrEmpty(contextRef, R.string.benefits_of_icon)
        } else {
            WeakContextUtils.getStringOrEmpty(contextRef, R.string.benefits)
        }

        // A null tier reaches the ICON message here, even though its link word is the enthusiast
        // benefits. GAP gets a bold link, Athleta a plain link and other brands a highlighted
        // word.
        return if (tierTracker.tier == null || tierTracker.tier.equals("ICON", ignoreCase = true)) {
            if (BrandConfig.getInstance().brand == Brand.GAP) {
                SpanUtils.createBoldLinkText(
                    message = getIconTierMessage(tierTracker.isCardHolder),
                    clickableText = clickableWord,
                    textColor = resolvePrimaryColor(),
                    onClick = { onLearnMoreCallback() }
                )
            } else if (BrandConfig.getInstance().brand == Brand.Athleta) {
                SpanUtils.createLinkText(
                    message = getIconTierMessage(tierTracker.isCardHolder),
                    clickableText = clickableWord,
                    textColor = resolvePrimaryColor(),
                    onClick = { onLearnMoreCallback() }
                )
            } else {
                TextSpans.highlightWord(
                    fullText = getIconTierMessage(tierTracker.isCardHolder),
                    wordToHighlight = clickableWord,
                    color = resolvePrimaryColor(),
                    onHighLightedWordClick = { onLearnMoreCallback() }
                )
            }
        } else if (tierTracker.tier.equals("ENTHUSIAST", ignoreCase = true)) {
            // In this branch and the next, only GAP has its own helper; Athleta and every other
            // brand fall through to the highlighted-word version.
            if (BrandConfig.getInstance().brand == Brand.GAP) {
                SpanUtils.createBoldLinkText(
                    message = getSpendToReachNextTierTitle(
                        isCardHolder = tierTracker.isCardHolder,
                        goalSpendToHigherTier = tierTracker.goalSpendToHigherTier.orZeroInt().formatNumber(),
                        goalPointsToHigherTier = tierTracker.goalPointsToHigherTier.orZeroInt(),
                        benefitsType = clickableWord
                    ),
                    clickableText = clickableWord,
                    textColor = resolvePrimaryColor(),
                    onClick = { onLearnMoreCallback() }
                )
            } else {
                TextSpans.highlightWord(
                    fullText = getSpendToReachNextTierTitle(
                        isCardHolder = tierTracker.isCardHolder,
                        goalSpendToHigherTier = tierTracker.goalSpendToHigherTier.orZeroInt().formatNumber(),
                        goalPointsToHigherTier = tierTracker.goalPointsToHigherTier.orZeroInt(),
                        benefitsType = clickableWord
                    ),
                    wordToHighlight = clickableWord,
                    color = resolvePrimaryColor(),
                    onHighLightedWordClick = { onLearnMoreCallback() })
            }
        } else {
            // Reached for CORE and for any tier string not matched above.
            if (BrandConfig.getInstance().brand == Brand.GAP) {
                SpanUtils.createBoldLinkText(
                    message = getNextTierSpendMessage(
                        currentSpend = tierTracker.currentSpend,
                        goalSpend = tierTracker.goalSpend,
                        goalSpendToHigherTier = tierTracker.goalSpendToHigherTier.orZeroInt(),
                        nextTier = tierTracker.higherTier,
                        benefitsType = clickableWord
                    ),
                    clickableText = clickableWord,
                    textColor = resolvePrimaryColor(),
                    onClick = { onLearnMoreCallback() }
                )
            } else {
                TextSpans.highlightWord(
                    fullText = getNextTierSpendMessage(
                        currentSpend = tierTracker.currentSpend,
                        goalSpend = tierTracker.goalSpend,
                        goalSpendToHigherTier = tierTracker.goalSpendToHigherTier.orZeroInt(),
                        nextTier = tierTracker.higherTier,
                        benefitsType = clickableWord
                    ),
                    wordToHighlight = clickableWord,
                    color = resolvePrimaryColor(),
                    onHighLightedWordClick = { onLearnMoreCallback() }
                )
            }
        }
    }

    /**
     * Reads the theme's colorPrimary and falls back to the accent colour captured at construction;
     * used for text spans.
     */
    private fun resolvePrimaryColor() =
        WeakContextUtils.getColorCompat(contextRef, R.attr.colorPrimary).valueOrDefault(accentColor)

    /**
     * Tries the theme attribute first and then the colorPrimary resource, and can still return
     * null; used only for tier segment colours.
     */
    private fun resolveColorPrimaryInt() = contextRef.get()?.let { context ->
        ContextUtils.getColorFromAttr(context, R.attr.colorPrimary)
    } ?: WeakContextUtils.getColorOrNull(contextRef, R.color.colorPrimary)

    /**
     * The expiry wording is used only for a non-card holder whose tier is ENTHUSIAST,
     * case-insensitively; the expiry date is inserted as the format argument.
     */
    private fun getNoCardBenefitsText(isCardHolder: Boolean, tierStatus: String?, expiryDate: String?): String {
        return if (!isCardHolder && tierStatus?.equals("ENTHUSIAST", ignoreCase = true).valueOrDefault(false)) {
            WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.text_no_card_enthusiast_benfits_expiration,
                expiryDate
            )
        } else {
            WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_membership_tier_enjoy_your_benefits)
        }
    }

    /**
     * Null or CORE and ENTHUSIAST each get their own prompt; any other tier gets an empty string.
     */
    private fun getApplyForCreditCardText(tierStatus: String?): String {
        return when {
            tierStatus == null || tierStatus.equals("CORE", ignoreCase = true) -> {
                WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_core_membership_apply_for_a_credit_card)
            }
            tierStatus.equals("ENTHUSIAST", ignoreCase = true) -> {
                WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_enthusiast_membership_apply_for_a_credit_card)
            }
            else -> ""
        }
    }

    /**
     * Athleta uses the plain apply string and every other brand uses the rewards card string. The
     * whole message is coloured primary, and then one action span covering its full length makes
     * the entire text call the apply callback.
     */
    private fun buildApplyCreditCardText(cardType: String): Spannable {
        val message = if (BrandConfig.getInstance().brand != Brand.Athleta) {
            WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.text_apply_rewards_credit_card,
                cardType
            )
        } else {
            WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.text_apply_credit_card,
                cardType
            )
        }

        return message.toSpannable().apply {
            setSpan(
                createPlainActionSpan(onApplyClickCallback),
                0,
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Both amounts become 0 when null, e.g. null points with a goal of 1000 are passed as 0 and
     * 1000.
     */
    private fun formatSpendProgressText(
        @StringRes textResource: Int,
        currentSpendAmount: Int?,
        totalRequiredSpendAmount: Int?
    ): String {
        return WeakContextUtils.getFormattedStringOrEmpty(
            contextRef,
            textResource,
            currentSpendAmount.orZeroInt(),
            totalRequiredSpendAmount.orZeroInt()
        )
    }

    /**
     * Empty when the context is gone or the lookup yields null.
     */
    private fun getStringOrEmpty(@StringRes stringResId: Int): String {
        return contextRef.get()?.getString(stringResId).orEmpty()
    }

    private fun String.toSpannable(): Spannable {
        return SpannableString(this).applyPrimaryColor()
    }

    /**
     * Colours the whole string with the resolved primary colour in place and returns the same
     * Spannable.
     */
    private fun Spannable.applyPrimaryColor(): Spannable {
        setSpan(ForegroundColorSpan(resolvePrimaryColor()), 0, this.length, 0)
        return this
    }

    /**
     * A missing goalSpend counts as 0, so the completed message is chosen whenever the goal is
     * absent. The completed text upper-cases the first letter of nextTier ("enthusiast" becomes
     * "Enthusiast"). Otherwise the remaining spend is formatted, e.g. 250 still needed against a
     * 500 goal shows 250. Returns "" if the context is gone.
     */
    fun getNextTierSpendMessage(
        currentSpend: Int,
        goalSpend: Int?,
        goalSpendToHigherTier: Int,
        nextTier: String,
        benefitsType: String
    ): String {
        val context = contextRef.get() ?: return ""
        return if (currentSpend >= goalSpend.orZeroInt()) {
            context.getString(
                R.string.text_spend_amount_to_reach_nextlevel_completed,
                nextTier.replaceFirstChar { it.uppercase() },
                benefitsType
            )
        } else {
            context.getString(
                R.string.text_spend_amount_to_reach_nextlevel_core_title,
                goalSpendToHigherTier.formatNumber(),
                benefitsType
            )
        }.orEmpty()
    }

    /**
     * Card holders see remaining spend and points, with points as an unformatted number; false or
     * null card status sees remaining spend only. Returns "" without a context.
     */
    fun getSpendToReachNextTierTitle(
        isCardHolder: Boolean?,
        goalSpendToHigherTier: String,
        goalPointsToHigherTier: Int,
        benefitsType: String
    ): String {
        val context = contextRef.get() ?: return ""
        return if (isCardHolder == true) {
            context.getString(
                R.string.text_card_spend_amount_to_reach_nextlevel_title,
                goalSpendToHigherTier,
                goalPointsToHigherTier.toString(),
                benefitsType
            )
        } else {
            context.getString(
                R.string.text_spend_amount_to_reach_nextlevel_title,
                goalSpendToHigherTier,
                benefitsType
            )
        }.orEmpty()
    }

    /**
     * The card-member string is used only when isCardHolder is true; a null value gets the general
     * string. Returns "" without a context.
     */
    fun getIconTierMessage(isCardHolder: Boolean?): String {
        val context = contextRef.get() ?: return ""

        return if (isCardHolder == true) {
            context.getString(
                R.string.text_spend_amount_to_reach_nextlevel_icon_cardMember
            )
        } else {
            context.getString(
                R.string.text_spend_amount_to_reach_nextlevel_icon
            )
        }
    }
}
