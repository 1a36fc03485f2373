package app.wallet.rewards

import android.content.Context
import app.ext.formatCurrency
import app.rewards2.LoyaltyReward
import app.wallet.util.buildPlainLinkSpannable
import app.wallet.util.buildPromoCodeSpannable
import app.wallet.util.formatExpiration
import app.wallet.util.isBurnEndDateValid
import app.wallet.util.toWalletDate
import com.valvirex.velmedex.domain.home.shared.wallet.model.CardWallet
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class CashRewardMapper(context: Context) {

    private val contextRef = WeakReference(context)

    /**
     * Builds one item per cash reward across all cards, card order first and then reward order. A
     * card with no rewards adds nothing. A row is selected when its card's last four equals the
     * selected payment method's.
     */
    fun createRewardItems(
        cards: List<CardWallet>,
        lastFourOfSelectedPaymentMethod: String?,
        viewTermsAction: (url: String) -> Unit,
        onPromoCodeTapped: (btnText: String) -> Unit,
    ): List<LoyaltyReward> = cards.flatMap { card ->
        card.cashRewards.map { card.lastFourDigits to it }
    }.map { (lastFourOfCard, reward) ->
        val isSelected = lastFourOfCard == lastFourOfSelectedPaymentMethod

        val expiryDate = reward.expiryDate.toWalletDate()
        // Null once the Context has been collected. The extension calls below take this nullable
        // receiver.
        val context = contextRef.get()

        LoyaltyReward(
            title = contextRef.getStringOrEmpty(R.string.text_wallet_rewards_card_reward),
            amount = reward.amount.formatCurrency(),
            expiration = context.formatExpiration(burnStartDate = null, burnEndDate = expiryDate),
            expiryDate = expiryDate,
            lastFourDigit = lastFourOfCard,
            isSelected = isSelected,
            isExpirationDateValid = reward.expiryDate.isBurnEndDateValid(),
            description = context.buildPlainLinkSpannable(R.string.text_wallet_rewards_view_terms) {
                // The terms URL is resolved when the link is tapped, not when the item is built.
                viewTermsAction.invoke(
                    contextRef.getStringOrEmpty(R.string.text_wallet_rewards_card_terms_url)
                )
            },
            promoCode = context.buildPromoCodeSpannable(reward.promotionCode, onPromoCodeTapped),
            promoCodeRaw = reward.promotionCode,
            barcode = reward.barCode,
            id = lastFourOfCard
        )
    }
}
