/*
 * Builds the customer banner for the loyalty header from a CustomerInfo: a greeting with the first
 * name, a tier icon, and a description chosen by tier and card-holder status. The tier string is
 * parsed once into a MembershipTier, and that value drives both the icon and the description. The
 * error field is passed through unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper

import android.content.Context

import androidx.annotation.StringRes

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model.MembershipTier
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.CustomerInfoBanner
import com.valvirex.velmedex.presentation.utils.texts.getBrandedTextFromCamelCase
import com.valvirex.common.utils.extensions.toCamelCase
import com.valvirex.profile.loyalty.domain.model.CustomerInfo

import java.lang.ref.WeakReference

class CustomerInfoBannerMapper(context: Context) {

    private val contextRef = WeakReference(context)

    fun getCustomerInfoBanner(
        customerInfo: CustomerInfo,
        brand: Brand
    ): CustomerInfoBanner {
        // Parsed once and reused, so the icon and the description always agree on the tier.
        val tier = MembershipTier.tierFromString(customerInfo.customerTier)
        // A null first name is replaced by an empty string before formatting, so the greeting is
        // still built.
        return CustomerInfoBanner(
            greeting = contextRef.getStringOrEmpty(R.string.signed_hi_user_loyalty, customerInfo.firstName?.toCamelCase() ?: ""),
            icon = getIconForCustomerBanner(tier),
            customerDescription = getDescriptionForCustomerBanner(tier, customerInfo.isCardHolder, brand),
            error = customerInfo.error
        )
    }

    /**
     * This when has no else, so these three cases must cover MembershipTier; a new tier needs its
     * own icon here.
     */
    private fun getIconForCustomerBanner(tier: MembershipTier): Int {
        return when (tier) {
            MembershipTier.Core -> R.drawable.ic_core_loyalty_hub
            MembershipTier.Enthusiast -> R.drawable.ic_enthusiast_loyalty_hub
            MembershipTier.Icon -> R.drawable.ic_icon_loyalty_hub
        }
    }

    private fun getDescriptionForCustomerBanner(
        tier: MembershipTier,
        isCardHolder: Boolean?,
        brand: Brand
    ): String {
        // A null isCardHolder counts as not a card holder, since only true passes the == true
        // checks. Card holders have texts only for Enthusiast and Icon, so a card holder at Core
        // falls to the else and gets an empty description. For example, isCardHolder null with
        // Icon gives the icon member text.
        return when {
            isCardHolder == true && tier is MembershipTier.Enthusiast -> {
                getFormattedText(
                    textId = R.string.text_tier_member_description_enthusiast_cardmember,
                    brand = brand
                )
            }

            isCardHolder == true && tier is MembershipTier.Icon -> {
                getFormattedText(
                    textId = R.string.text_tier_member_description_icon_cardmember,
                    brand = brand
                )
            }

            isCardHolder != true && tier is MembershipTier.Core -> {
                getFormattedText(
                    textId = R.string.text_tier_member_description_core_member,
                    brand = brand
                )
            }

            isCardHolder != true && tier is MembershipTier.Enthusiast -> {
                getFormattedText(
                    textId = R.string.text_tier_member_description_enthusiast_member,
                    brand = brand
                )
            }

            isCardHolder != true && tier is MembershipTier.Icon -> {
                getFormattedText(
                    textId = R.string.text_tier_member_description_icon_member,
                    brand = brand
                )
            }

            else -> ""
        }
    }

    /**
     * Every description goes through getBrandedTextFromCamelCase with the brand the caller passes
     * in, since this class holds no brand of its own.
     */
    private fun getFormattedText(@StringRes textId: Int, brand: Brand): String {
        return getBrandedTextFromCamelCase(contextRef.getStringOrEmpty(textId), brand)
    }
}
