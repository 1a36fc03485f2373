/*
 * Maps wallet offers of one brand into LoyaltyReward items, with the optional title, action link
 * and URL supplied as string resource ids. createOfferItems keeps offers whose brand equals
 * brandId and converts their burn window dates. It hands the description link to createActionText,
 * which wraps the shared callback. The Context is held weakly and read once per item.
 */
package app.wallet.rewards

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import app.ext.formatBurnEnd
import app.ext.formatCurrency
import app.rewards2.LoyaltyReward
import app.wallet.util.buildPlainLinkSpannable
import app.wallet.util.buildPromoCodeSpannable
import app.wallet.util.formatExpiration
import app.wallet.util.isWithinBurnWindow
import app.wallet.util.toWalletDateTime
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import java.lang.ref.WeakReference
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class OfferRewardMapper(context: Context) {

    private val contextRef = WeakReference(context)

    /**
     * Returns an empty SpannableString when action is null. Otherwise it builds a link from the
     * action string. On tap, the callback gets the URL string from urlRes, or an empty string when
     * urlRes is null. A null callback makes the tap do nothing.
     */
    private fun createActionText(
        action: Int?,
        urlRes: Int?,
        callback: ((url: String) -> Unit)?
    ): Spannable = action?.let {
        val context = contextRef.get()
        context.buildPlainLinkSpannable(it) {
            callback?.invoke(urlRes?.let { res -> contextRef.getStringOrEmpty(res) }.orEmpty())
        }
    } ?: SpannableString("")

    /**
     * Brand matching is exact string equality, and offers of other brands are dropped. With every
     * optional resource left null, each item has an empty title and an empty description.
     */
    fun createOfferItems(
        offers: List<OffersWallet>,
        brandId: String,
        titleTextRes: Int? = null,
        actionTextRes: Int? = null,
        urlTextRes: Int? = null,
        viewTermsAction: ((url: String) -> Unit)? = null,
        onPromoCodeTapped: (btnText: String) -> Unit,
    ): List<LoyaltyReward> = offers
        .filter { it.brand == brandId }
        .map { offer ->
            val burnStartDate = offer.burnStartDate.toWalletDateTime()
            // The end date passes through formatBurnEnd before conversion, unlike the start date.
            // The converted end date fills both the expiration text and expiryDate.
            val burnEndDate = offer.burnEndDate.formatBurnEnd().toWalletDateTime()
            val context = contextRef.get()

            // isExpirationDateValid is computed from the raw start and end strings via
            // isWithinBurnWindow, not from the converted dates.
            LoyaltyReward(
                title = titleTextRes?.let {
                    contextRef.getStringOrEmpty(it)
                }.orEmpty(),
                amount = offer.discountAmount.formatCurrency(),
                expiration = context.formatExpiration(
                    burnStartDate = burnStartDate,
                    burnEndDate = burnEndDate
                ),
                expiryDate = burnEndDate,
                lastFourDigit = null,
                isSelected = false,
                isExpirationDateValid = offer.burnStartDate.isWithinBurnWindow(offer.burnEndDate),
                description = createActionText(actionTextRes, urlTextRes, viewTermsAction),
                promoCode = context.buildPromoCodeSpannable(offer.promotionCode, onPromoCodeTapped),
                promoCodeRaw = offer.promotionCode,
                barcode = offer.barCode,
                id = offer.promotionId.toString()
            )
        }
}
