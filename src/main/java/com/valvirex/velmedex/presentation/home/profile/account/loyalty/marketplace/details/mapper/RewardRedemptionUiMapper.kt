/*
 * Builds the display text and web-view request data for loyalty marketplace reward redemption
 * screens. Every string comes from Android resources through a weakly held Context, so the mapper
 * never keeps that Context alive by itself. The confirmation and success bottom sheets, the footer
 * button labels and the error message are built from fixed resource ids. toDataForWebView turns a
 * MarketplaceReward and a customer id into a URL and a parameter map keyed by the constants in
 * RewardRedemptionUiMapperKt.kt. The methods share only the context reference, so they can be
 * called in any order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardWebViewInfo
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.model.PwPProductCTAState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.profile.loyalty.domain.model.MarketplaceReward
import java.lang.ref.WeakReference

class RewardRedemptionUiMapper(context: Context) {

    /**
     * Held weakly so the mapper does not extend the Context's lifetime; every string lookup below
     * goes through this reference.
     */
    val contextRef = WeakReference(context)

    /**
     * The nested let calls only pass the three strings into one RedeemConfirmationBottomSheetData;
     * buttonState defaults to Init, so a caller passes another state to redraw the same sheet with
     * a changed button.
     */
    fun getRedeemConfirmationBottomSheetData(buttonState: CriticalButtonState = CriticalButtonState.Init): RewardRedemptionBottomSheetContent {
        return contextRef.getStringOrEmpty(
            R.string.text_redeem_rewards_confirmation_title
        ).let { title ->
            contextRef.getStringOrEmpty(
                R.string.text_redeem_rewards_confirmation_subtitle
            ).let { subtitle ->
                contextRef.getStringOrEmpty(
                    R.string.text_redeem_rewards_confirm
                ).let { btnText ->
                    RewardRedemptionBottomSheetContent.RedeemConfirmationBottomSheetData(
                        title,
                        subtitle,
                        btnText,
                        buttonState
                    )
                }
            }
        }
    }

    fun toDataForWebView(externalCustomerId: String, reward: MarketplaceReward):RewardWebViewInfo? {
        val rewardActivityId = reward.rewardsProgramBag.firstRewardActivityIdIfClaimed
        val rewardProgramCode = reward.rewardProgramCode
        val navigationRewardsUrl = reward.navigationRewardsUrl
        // Returns null when the program code, the activity id or the URL is null or empty; for
        // example, a reward whose program code is "" yields no web-view data, while
        // externalCustomerId is passed through unchecked.
        return if (rewardProgramCode.isNullOrEmpty() || rewardActivityId.isNullOrEmpty() || navigationRewardsUrl.isNullOrEmpty()) {
            null
        } else {
            // The check above smart-casts all three values to non-null String, so they can go
            // straight into the map.
            val requestParams = mapOf(
                EXTERNAL_CUSTOMER_ID to externalCustomerId,
                REWARD_PROGRAM_CODE to rewardProgramCode,
                REWARD_ACTIVITY_ID to rewardActivityId
            )

            RewardWebViewInfo(navigationRewardsUrl, requestParams)
        }
    }

    fun getRedeemSuccessBottomSheetData(rewardType: String): RewardRedemptionBottomSheetContent {
        // Matching is exact and case-sensitive: "Sweepstakes" and "PwPProduct" get their own
        // texts, and any other value, such as "sweepstakes" or an empty string, falls to the event
        // texts; only the PwPProduct case swaps the button to the view-bag label.
        val data = when (rewardType) {
            "Sweepstakes" -> RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData(
                title = contextRef.getStringOrEmpty(
                    R.string.text_redeem_sweepstakes_rewards_success_title
                ),
                subTitle = contextRef.getStringOrEmpty(
                    R.string.text_redeem_sweepstakes_rewards_success_subtitle
                ),
                ctaButtonText = contextRef.getStringOrEmpty(
                    R.string.text_redeem_rewards_continue
                )
            )
            "PwPProduct" -> RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData(
                title = contextRef.getStringOrEmpty(
                    R.string.text_redeem_event_pwp_rewards_success_title
                ),
                subTitle = contextRef.getStringOrEmpty(
                    R.string.text_redeem_event_pwp_rewards_success_subtitle
                ),
                ctaButtonText = contextRef.getStringOrEmpty(
                    R.string.text_redeem_rewards_view_bag_button
                )
            )
            else -> RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData(
                title = contextRef.getStringOrEmpty(
                    R.string.text_redeem_event_rewards_success_title
                ),
                subTitle = contextRef.getStringOrEmpty(
                    R.string.text_redeem_event_rewards_success_subtitle
                ),
                ctaButtonText = contextRef.getStringOrEmpty(
                    R.string.text_redeem_rewards_continue
                )
            )
        }

        return data
    }

    fun getPwPProductFooterButtonText(productCTAState: PwPProductCTAState): String {
        // This when is used as an expression and has no else branch, so a new PwPProductCTAState
        // value will not compile until it gets a label here.
        return when (productCTAState) {
            PwPProductCTAState.AddToBag -> contextRef.getStringOrEmpty(
                R.string.text_redeem_rewards_add_to_bag_button
            )
            PwPProductCTAState.ViewBag -> contextRef.getStringOrEmpty(
                R.string.text_redeem_rewards_view_bag_button
            )
            PwPProductCTAState.SoldOut -> contextRef.getStringOrEmpty(
                R.string.text_redeem_rewards_sold_out_button
            )
        }
    }

    fun getRedemptionErrorMessage(): String {
        return contextRef.getStringOrEmpty(R.string.text_redeem_rewards_error_message)
    }
}
