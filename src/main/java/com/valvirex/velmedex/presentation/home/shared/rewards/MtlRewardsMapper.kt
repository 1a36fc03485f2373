/*
 * Maps multi-tender loyalty rewards to LoyaltyReward models, one per input in the same order, with
 * no brand filtering. Each model gets a fixed localized title, a whole-dollar amount, an expiry
 * text built from the end date alone and a redeem flag from the expiry date. Its view-terms link
 * opens the loyalty rewards URL rather than terms specific to the reward.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyReward
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.formatExpirationDate
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getClickableSpannableWithoutUnderline
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getCodeText
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getLoyaltyRewardsUrl
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.isDateRedeemable
import com.valvirex.velmedex.presentation.home.shared.rewards.model.LoyaltyReward
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import java.lang.ref.WeakReference

class MtlRewardsMapper(context: Context) {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getMtlRewards(
        mtlRewards: List<MultiTenderLoyaltyReward>,
        viewTermsAction: (String) -> Unit,
        onPromoCodeTapped: (String) -> Unit
    ): List<LoyaltyReward> {

        return mtlRewards.map {
            // The formatted expiry is computed once and reused for both the expiry text and
            // endDate.
            val formattedDate = it.expiryDate.formatExpirationDate()
            // This local is captured by the terms click lambda, so the URL is resolved at tap time
            // using the context read during mapping.
            val context = contextRef.get()
            val promoCode = it.promotionCode
            LoyaltyReward(
                sectionTitle = getStringOrEmpty(contextRef, R.string.text_wallet_rewards_loyalty_reward),
                amountValue = it.amount.dollarFormatNoFloat(),
                expirationDate = contextRef.get().formatExpirationDate(null, formattedDate),
                dateToSort = formattedDate,
                lastFourDigits = null,
                isPaymentSelected = LoyaltyReward.PAYMENT_NOT_SELECTED,
                isRedeemable = isDateRedeemable(it.expiryDate),
                viewTerms = contextRef.get().getClickableSpannableWithoutUnderline(
                    R.string.text_wallet_rewards_view_terms,
                    callback = { viewTermsAction.invoke(context.getLoyaltyRewardsUrl()) }
                ),
                promoCodeWithTitle = contextRef.get().getCodeText(promoCode, onPromoCodeTapped),
                promoCode = promoCode,
                barCode = it.barCode,
                id = it.promotionId.toString()
            )
        }
    }
}
