/*
 * Turns the cash rewards attached to wallet cards into LoyaltyReward display items. Each card's
 * rewards are paired with that card's last four digits, flattened into one list in card order, and
 * mapped one to one. The Context is held weakly, and string lookups and spannable helpers go
 * through it while each item is built.
 */
package app.wallet.rewards

import android.content.Context
import app.ext.formatCurrency
import app.rewards2.LoyaltyReward
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.formatExpirationDate
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getClickableSpannableWithoutUnderline
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getCodeText
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.isDateRedeemable
import com.valvirex.velmedex.domain.home.shared.wallet.model.CardWallet
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class CashRewardMapper(context: Context) {

    private val contextRef = WeakReference(context)

    /**
     * isSelected is true for rewards on the card whose last four digits equal
     * lastFourOfSelectedPaymentMethod.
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

        // The formatted expiry is used both for the display text and as the sort key.
        // Redeemability is checked on the raw value.
        val expiryDate = reward.expiryDate.formatExpirationDate()
        // This may be null once the Context has been collected. It is passed as the receiver to
        // the formatting and spannable helpers.
        val context = contextRef.get()

        // Every reward from the same card gets that card's last four digits as its id, so rewards
        // on one card share an id.
        LoyaltyReward(
            sectionTitle = contextRef.getStringOrEmpty(R.string.text_wallet_rewards_card_reward),
            amountValue = reward.amount.formatCurrency(),
            expirationDate = context.formatExpirationDate(null, expiryDate),
            dateToSort = expiryDate,
            lastFourDigits = lastFourOfCard,
            isPaymentSelected = isSelected,
            isRedeemable = isDateRedeemable(reward.expiryDate),
            viewTerms = context.getClickableSpannableWithoutUnderline(R.string.text_wallet_rewards_view_terms) {
                // The terms URL string is fetched when the link is tapped, not when the item is
                // built.
                viewTermsAction.invoke(
                    contextRef.getStringOrEmpty(R.string.text_wallet_rewards_card_terms_url)
                )
            },
            promoCodeWithTitle = context.getCodeText(reward.promotionCode, onPromoCodeTapped),
            promoCode = reward.promotionCode,
            barCode = reward.barCode,
            id = lastFourOfCard
        )
    }
}
