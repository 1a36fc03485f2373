/*
 * Maps multi-tender loyalty rewards one to one into LoyaltyReward items, keeping input order.
 * These rewards have no card, so no last four digits are set and none is ever marked selected. The
 * expiration text gets only an end date. The Context is held weakly and read once per item.
 */
package app.wallet.rewards

import android.content.Context
import app.ext.formatCurrency
import app.rewards2.LoyaltyReward
import app.wallet.util.buildPlainLinkSpannable
import app.wallet.util.buildPromoCodeSpannable
import app.wallet.util.formatExpiration
import app.wallet.util.getLoyaltyRewardsUrl
import app.wallet.util.isBurnEndDateValid
import app.wallet.util.toWalletDate
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyReward
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class MultiTenderRewardMapper(context: Context) {

    private val contextRef = WeakReference(context)

    fun createRewardItems(
        mtlRewards: List<MultiTenderLoyaltyReward>,
        viewTermsAction: (url: String) -> Unit,
        onPromoCodeTapped: (btnText: String) -> Unit
    ): List<LoyaltyReward> = mtlRewards.map { reward ->
        val expiryDate = reward.expiryDate.toWalletDate()
        // This may be null once the Context has been collected. The helpers below take it as their
        // receiver, and the terms-link lambda captures this value.
        val context = contextRef.get()

        // id is the promotion id as text. Validity is checked on the raw expiry value, while the
        // converted date fills expiration and expiryDate.
        LoyaltyReward(
            title = contextRef.getStringOrEmpty(R.string.text_wallet_rewards_loyalty_reward),
            amount = reward.amount.formatCurrency(),
            expiration = context.formatExpiration(burnStartDate = null, burnEndDate = expiryDate),
            expiryDate = expiryDate,
            lastFourDigit = null,
            isSelected = false,
            isExpirationDateValid = reward.expiryDate.isBurnEndDateValid(),
            description = context.buildPlainLinkSpannable(R.string.text_wallet_rewards_view_terms) {
                // The loyalty rewards URL is resolved at tap time and handed to viewTermsAction.
                viewTermsAction.invoke(context.getLoyaltyRewardsUrl())
            },
            promoCode = context.buildPromoCodeSpannable(reward.promotionCode, onPromoCodeTapped),
            promoCodeRaw = reward.promotionCode,
            barcode = reward.barCode,
            id = reward.promotionId.toString()
        )
    }
}
