/*
 * Builds the featured benefits section of the membership screen: section titles, the learn-more
 * text and the benefit entries (free shipping over the threshold, points per dollar by card-holder
 * status).
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.BenefitItemUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipBenefitsUiModel
import java.lang.ref.WeakReference

/**
 * Holds the context weakly, like the other loyalty mappers; the texts are resolved on each call
 * through the reference.
 */
class MembershipBenefitsUIMapper(context: Context) {

    private val contextRef = WeakReference(context)

    /**
     * isCardMember only picks the points quantity, and nextTierPoints only fills the shipping
     * description's format argument. For example, true gives points = 5, so the title uses the
     * plural form for 5 with "5" as its argument; false gives 1.
     */
    fun toMembershipBenefitsUiModel(isCardMember: Boolean, nextTierPoints: String): MembershipBenefitsUiModel {
        val points = if (isCardMember) FIVE_POINTS else ONE_POINT
        // The items come in a fixed order, shipping first and then points. The points title is
        // read straight from resources: if the context has been collected, get() returns null and
        // the title becomes "".
        return MembershipBenefitsUiModel(
            brandsTitle = contextRef.getStringOrEmpty(R.string.text_membership_brands_title),
            benefitsTitle = contextRef.getStringOrEmpty(R.string.text_membership_benefits_title),
            learnMoreText = contextRef.getStringOrEmpty(R.string.text_membership_learn_more),
            items = listOf(
                BenefitItemUiModel(
                    imageRes = R.drawable.member_ship_free_shipping_logo,
                    title = contextRef.getStringOrEmpty(R.string.text_membership_benefit_shipping_title),
                    description = contextRef.getStringOrEmpty(R.string.text_membership_benefit_shipping_description, nextTierPoints)
                ),
                BenefitItemUiModel(
                    imageRes = R.drawable.member_ship_same_day_delivery_logo,
                    title = contextRef.get()?.resources?.getQuantityString(
                        R.plurals.text_membership_benefit_points_title, points, points.toString()
                    ) ?: "",
                    description = contextRef.getStringOrEmpty(R.string.text_membership_benefit_points_description)
                )
            )
        )
    }

    /**
     * The plural quantities for the points title: FIVE_POINTS for card members and ONE_POINT for
     * everyone else.
     */
    private companion object {
        const val ONE_POINT = 1
        const val FIVE_POINTS = 5
    }
}
