/*
 * Turns a customer's personalization info into the display model for the loyalty card. Text comes
 * from string resources, colors from theme attributes, and the icon is chosen by loyalty tier. The
 * context is held only weakly, so mapping after it has been collected yields null instead of
 * keeping it alive. A missing tier, or one outside the three that are mapped, also yields null, so
 * callers must handle having no card to show.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.LoyaltyTierUI
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.model.LoyaltyCardInfoUiModel
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import java.lang.ref.WeakReference
import kotlin.math.floor

class LoyaltyCardUiMapper(context: Context) {
    private val contextRef = WeakReference(context)

    /**
     * Maps [PersonalizationInfo] into [LoyaltyCardInfoUiModel]
     * @property personalizationInformation as [PersonalizationInfo]
     * @return [LoyaltyCardInfoUiModel], or null if the context is gone or the tier is unknown
     */
    fun toLoyaltyCardInfoUiModel(personalizationInformation: PersonalizationInfo): LoyaltyCardInfoUiModel? {
        val context = contextRef.get() ?: return null

        val firstName = personalizationInformation.customer.firstName.trim()
        // Rewards are floored before formatting, so a total of 12.99 is formatted from 12.0. The
        // same string feeds both the visible points text and the accessibility text.
        val flooredRewards = floor(personalizationInformation.customer.attributes.totalRewards).dollarFormatNoFloat()
        val tier = personalizationInformation.customer.attributes.tier ?: return null
        val loyaltyTier = getLoyaltyTier(tier) ?: return null

        val isCardHolder = personalizationInformation.isCardHolder
        val displayTitle =  context.getString(
            if (isCardHolder) R.string.loyalty_card_member else R.string.loyalty_rewards_member
        )
        // When the tier's icon resource cannot be loaded, the icon falls back to a plain black
        // color drawable.
        val icon = ContextCompat.getDrawable(context,loyaltyTier.tierIcon)
            ?: ColorDrawable(ContextCompat.getColor(context, R.color.colorBlack))

        val formattedFirstName = firstName.capitalizeWords()
        val formattedTier = tier.toString()
        val formattedFlooredRewards = context.getString(R.string.loyalty_tier_points,flooredRewards)
            .toCase(CaseType.SENTENCE)

        val cardHolderTierColor = context.resolveAttributeColor(loyaltyTier.cardHolderTierColor)
        val barTierColor = context.resolveAttributeColor(loyaltyTier.barTierColor)
        // The accessibility text uses the trimmed but uncapitalized first name and the raw tier
        // value, not the formatted fields shown on the card.
        val accessibilityText = context.getString(R.string.text_accessibility_loyalty_tier_card, firstName, tier, flooredRewards)
            .toCase(CaseType.SENTENCE)

        val displayTitleSentence = displayTitle.toCase(CaseType.SENTENCE)

        // toInt truncates toward zero, so for a non-negative total it matches the floored display
        // value (12.99 gives 12).
        val points = personalizationInformation.customer.attributes.totalRewards.toInt()

        return LoyaltyCardInfoUiModel(
            isCardHolder = isCardHolder,
            tierBackgroundColor = cardHolderTierColor,
            tierBackgroundBarColor = barTierColor,
            userName = formattedFirstName,
            tierName = formattedTier,
            loyaltyCardDescription = accessibilityText,
            tierIcon = icon,
            rewards = formattedFlooredRewards,
            rewardsMemberLegend = displayTitleSentence,
            points = points
        )
    }

    /**
     * Only CORE, ENTHUSIAST and ICON are mapped. Any other tier returns null, which makes
     * toLoyaltyCardInfoUiModel return null as well.
     */
    private fun getLoyaltyTier(tier: PersonalizationInfo.Tier): LoyaltyTierUI? {
        return when (tier) {
            PersonalizationInfo.Tier.CORE -> {
                LoyaltyTierUI.Core
            }
            PersonalizationInfo.Tier.ENTHUSIAST -> {
                LoyaltyTierUI.Enthusiast
            }
            PersonalizationInfo.Tier.ICON -> {
                LoyaltyTierUI.Icon
            }
            else -> {
                null
            }
        }
    }

}
