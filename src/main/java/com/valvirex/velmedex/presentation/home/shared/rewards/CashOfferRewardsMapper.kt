/*
 * Turns wallet cash offers for one brand into LoyaltyReward display models, keeping the input
 * order. getOfferRewards filters by brand, then for each offer builds the dates, amount, title,
 * expiry text, redeem flag and two spannables through shared reward helper functions.
 * getViewTermsSpannable supplies the terms link only when an action label is given. The Context is
 * held weakly, so each helper gets either the reference or its current value, which is null once
 * the context has been collected.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.formatExpirationDate
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getCodeText
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getClickableSpannableWithoutUnderline
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.getDateFormatWithTime
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.isDateRedeemable
import com.valvirex.velmedex.presentation.home.shared.rewards.model.LoyaltyReward
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.common.utils.extensions.updateBurnEndDate
import java.lang.ref.WeakReference

class CashOfferRewardsMapper(context: Context) {

    /**
     * Holding the Context weakly means the mapper does not keep it alive, and get() returns null
     * after collection.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getOfferRewards(
        offers: List<OffersWallet>,
        brandId: String,
        titleTextRes: Int? = null,
        actionTextRes: Int? = null,
        viewTermsAction: ((String) -> Unit)? = null,
        onPromoCodeTapped: (String) -> Unit
    ): List<LoyaltyReward> {
        // Only offers whose brand equals brandId exactly are kept, so an empty list or no matching
        // brand yields an empty result.
        return offers
            .filter { it.brand == brandId }
            .map {
                val startDate = it.burnStartDate.getDateFormatWithTime()
                // The end date goes through updateBurnEndDate before formatting, while
                // isDateRedeemable below receives the raw burnEndDate.
                val endDate = updateBurnEndDate(it.burnEndDate).getDateFormatWithTime()
                val promoCode = it.promotionCode
                // With no title resource, or a string that resolves to nothing, the title is an
                // empty string.
                val title = titleTextRes?.let { getStringOrEmpty(contextRef, it) } ?: EMPTY_VALUE
                val amount = it.discountAmount.dollarFormatNoFloat()
                val expirationDateText = contextRef.get().formatExpirationDate(startDate, endDate)
                val enableRedeem = isDateRedeemable(it.burnStartDate, it.burnEndDate)
                val spannableTerms =
                    getViewTermsSpannable(actionTextRes, viewTermsAction, it.legalTerms)
                val promotionCodeText = contextRef.get().getCodeText(promoCode, onPromoCodeTapped)
                // The adjusted end date sorts the rewards, next to the combined expiry text, and
                // promotionId is converted to its string form.
                LoyaltyReward(
                    sectionTitle = title,
                    amountValue = amount,
                    expirationDate = expirationDateText,
                    dateToSort = endDate,
                    lastFourDigits = null,
                    isPaymentSelected = LoyaltyReward.PAYMENT_NOT_SELECTED,
                    isRedeemable = enableRedeem,
                    viewTerms = spannableTerms,
                    promoCodeWithTitle = promotionCodeText,
                    promoCode = promoCode,
                    barCode = it.barCode,
                    id = it.promotionId.toString()
                )
            }
    }

    private fun getViewTermsSpannable(
        actionTextRes: Int?,
        viewTermsAction: ((String) -> Unit)?,
        legalTerms: String
    ): Spannable {
        // With no action label, the result is an empty, non-clickable spannable. With a label but
        // a null viewTermsAction, the link is shown but a tap does nothing. A tap hands this
        // offer's legalTerms to the action.
        return actionTextRes?.let {
            contextRef.get().getClickableSpannableWithoutUnderline(it) {
                viewTermsAction?.invoke(legalTerms)
            }
        } ?: SpannableString(EMPTY_VALUE)
    }
}

private const val EMPTY_VALUE = ""
