/*
 * Builds the other-benefits section of the member perks screen from a customer's offers.
 * toOtherBenefitsUiModel pairs a localized title with a list that getOtherBenefits assembles. That
 * list holds one item per value of every CYOSD offer, followed by five fixed benefits built only
 * from string resources. Date text for offer items comes from MemberPerksHelper. Items that can be
 * tapped carry the MemberPerksUpstreamEvent to send upstream.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.OtherBenefitItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.OtherBenefitsUiModel
import com.valvirex.profile.loyalty.domain.model.CustomerOffer
import com.valvirex.profile.loyalty.domain.model.OfferValue
import java.lang.ref.WeakReference

/**
 * Holds the context only through a weak reference, so a mapper that outlives its screen does not
 * keep that context alive. Every string lookup goes through contextRef.
 */
class OtherBenefitsUiMapper(context: Context, private val memberPerksHelper: MemberPerksHelper) {
    private val contextRef = WeakReference(context)

    /**
     * Null or empty offers still yield a model that holds the five fixed benefits.
     */
    fun toOtherBenefitsUiModel(customerOffers: List<CustomerOffer>?): OtherBenefitsUiModel {
        return OtherBenefitsUiModel(
            title = contextRef.getStringOrEmpty(stringRes = R.string.text_member_perks_your_other_benefits_title),
            otherBenefits = getOtherBenefits(customerOffers = customerOffers)
        )
    }

    /**
     * Order is fixed: offer-driven items come first, in the order getCYOSDOffer returns them, then
     * rewards marketplace, free shipping, earn and redeem, brand exclusives and convert bonus
     * cash. For example, two CYOSD offers holding two and one values, plus one offer of another
     * type, give 3 + 5 = 8 items.
     */
    private fun getOtherBenefits(customerOffers: List<CustomerOffer>?): List<OtherBenefitItem> {
        val otherBenefits = mutableListOf<OtherBenefitItem>()
        getCYOSDOffer(customerOffers).forEach {
            otherBenefits.add(getCYOSDBenefit(offerValue = it))
        }
        otherBenefits.add(getRewardsMarketplaceBenefit())
        otherBenefits.add(getFreeShippingBenefit())
        otherBenefits.add(getEarnAndRedeemBenefit())
        otherBenefits.add(getBrandExclusivesBenefit())
        otherBenefits.add(getConvertExpiredBonusCashBenefit())
        return otherBenefits
    }

    /**
     * Title and description fall back to empty text when the offer value lacks them. The click
     * event carries the whole offer value, not just its name.
     */
    private fun getCYOSDBenefit(offerValue: OfferValue): OtherBenefitItem {
        return OtherBenefitItem(
            preTitle = contextRef.getStringOrEmpty(stringRes = R.string.text_member_perks_icon_members_only),
            title = offerValue.promoName.orEmpty(),
            subtitle = offerValue.promoDescription.orEmpty(),
            ctaText = contextRef.getStringOrEmpty(stringRes = R.string.text_member_perks_view_code),
            availableDates = computeAvailableDates(offerValue = offerValue),
            clickEvent = MemberPerksUpstreamEvent.OnChooseOwnSaleDayClick(offerValue = offerValue)
        )
    }

    /**
     * Passes the raw start and expiration dates through unchanged. How the range is formatted,
     * including when a date is missing, is left entirely to MemberPerksHelper.
     */
    private fun computeAvailableDates(offerValue: OfferValue): String {
        val startDate = offerValue.startDate
        val endDate = offerValue.expirationDate
        return memberPerksHelper.formatAvailableRange(startIso = startDate, endIso = endDate)
    }

    private fun getRewardsMarketplaceBenefit(): OtherBenefitItem {
        return OtherBenefitItem(
            title = contextRef.getStringOrEmpty(R.string.text_member_perks_rewards_marketplace_title),
            subtitle = contextRef.getStringOrEmpty(R.string.text_member_perks_rewards_marketplace_subtitle),
            ctaText = contextRef.getStringOrEmpty(R.string.text_member_perks_visit),
            clickEvent = MemberPerksUpstreamEvent.OnRewardsMarketplaceClick
        )
    }

    /**
     * The only fixed benefit with no link text and no click event, so it carries no action.
     */
    private fun getFreeShippingBenefit(): OtherBenefitItem {
        return OtherBenefitItem(
            title = contextRef.getStringOrEmpty(R.string.text_member_perks_free_shipping_title),
            subtitle = contextRef.getStringOrEmpty(R.string.text_member_perks_free_shipping_subtitle)
        )
    }

    /**
     * The same resolved title is displayed and sent in the click event, so both always use
     * identical text.
     */
    private fun getEarnAndRedeemBenefit(): OtherBenefitItem {
        val title = contextRef.getStringOrEmpty(R.string.text_member_perks_earn_and_redeem_title)
        return OtherBenefitItem(
            title = title,
            subtitle = contextRef.getStringOrEmpty(R.string.text_member_perks_earn_and_redeem_subtitle),
            ctaText = contextRef.getStringOrEmpty(R.string.text_learn_more),
            clickEvent = MemberPerksUpstreamEvent.OnEarnAndRedeemClick(title = title)
        )
    }
    private fun getBrandExclusivesBenefit(): OtherBenefitItem {
        val title = contextRef.getStringOrEmpty(R.string.text_member_perks_brand_explusives_title)
        return OtherBenefitItem(
            title = title,
            subtitle = contextRef.getStringOrEmpty(R.string.text_member_perks_brand_exclusives_subtitle),
            ctaText = contextRef.getStringOrEmpty(R.string.text_learn_more),
            clickEvent = MemberPerksUpstreamEvent.OnBrandExclusiveClick(title = title)
        )
    }
    private fun getConvertExpiredBonusCashBenefit(): OtherBenefitItem {
        return OtherBenefitItem(
            title = contextRef.getStringOrEmpty(R.string.text_member_perks_convert_points_title),
            subtitle = contextRef.getStringOrEmpty(R.string.text_member_perks_convert_points_subtitle),
            ctaText = contextRef.getStringOrEmpty(R.string.text_member_perks_add_code),
            clickEvent = MemberPerksUpstreamEvent.OnConvertPointsToCashClicked
        )
    }

    /**
     * Keeps offers whose type equals CYOSD exactly, with case counting, and flattens their value
     * lists. A null offer list or a null value list contributes nothing.
     */
    private fun getCYOSDOffer(offers: List<CustomerOffer>?): List<OfferValue> =
        offers?.filter { it.offerType == CYOSD }?.flatMap { it.offerValue.orEmpty() } ?: emptyList()
}
