/*
 * Turns donation data into display text and bottom-sheet content for the donation redemption flow,
 * reading every string from app resources through a weakly held Context. Callers use it at three
 * points: a label for each points conversion item, a confirmation sheet before donating, and a
 * success sheet afterwards.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import java.lang.ref.WeakReference

class DonationsRedemptionUiMapper(context: Context) {

    /**
     * Held weakly so the mapper does not keep the Context alive; every string lookup below goes
     * through this reference.
     */
    private val contextRef = WeakReference(context)

    fun getDonationOptionLabel(item: PointsConversionItem): String {
        // The amount goes through toInt, so a fractional amount such as 10.5 reaches the format
        // string as 10, while points are passed unchanged.
        return contextRef.getStringOrEmpty(
            R.string.text_marketplace_donation_option,
            item.amount.toInt(),
            item.points,
        )
    }

    /**
     * Defaults to the Init button state; callers rebuild the sheet with another
     * CriticalButtonState to change only the button, since title, description and label stay the
     * same.
     */
    fun getDonationConfirmationBottomSheetData(
        buttonState: CriticalButtonState = CriticalButtonState.Init
    ): RewardRedemptionBottomSheetContent {
        return RewardRedemptionBottomSheetContent.RedeemConfirmationBottomSheetData(
            title = contextRef.getStringOrEmpty(R.string.text_marketplace_donation_confirm_title),
            subTitle = contextRef.getStringOrEmpty(R.string.text_marketplace_donation_confirm_subtitle),
            ctaButtonText = contextRef.getStringOrEmpty(R.string.text_redeem_rewards_confirm),
            buttonState = buttonState,
        )
    }

    fun getDonationSuccessBottomSheetData(organizationName: String): RewardRedemptionBottomSheetContent {
        return RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData(
            title = contextRef.getStringOrEmpty(R.string.text_marketplace_donation_success_title),
            subTitle = contextRef.getStringOrEmpty(R.string.text_marketplace_donation_success_subtitle, organizationName),
            ctaButtonText = contextRef.getStringOrEmpty(R.string.text_redeem_rewards_continue),
        )
    }
}
