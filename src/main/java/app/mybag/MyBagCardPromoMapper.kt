/*
 * Turns a bag's card promotion into display items for the bag screen. createCardPromoItem picks
 * the card icon and border from the brand prefix, builds an HTML message with an optional greeting
 * and formats the subtotal amounts. createSavingsCalculatorItem builds that same item and converts
 * it into a savings calculator item. String lookups go through a weakly held context, and the
 * savings callback stored at construction is only handed on to that conversion.
 */
package app.mybag

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.bag.mybag.toSavingsCalculatorItem
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.capitalizeWords
import app.ext.formatCurrency
import app.extensions.getUsLocale
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import html.HtmlFormatter
import java.lang.ref.WeakReference
import java.util.Locale

class MyBagCardPromoMapper(
    context: Context,
    private val brandPrefix: String,
    private val htmlProvider: HtmlFormatter,
    private val savingsCalculatorCallback: ((String) -> Unit)?,
) {
    /**
     * Held weakly so this mapper doesn't keep the context alive; the same reference is passed on
     * to the savings calculator conversion.
     */
    private val contextRef = WeakReference(context)

    private fun getBrandBorderResId(brand: String) =
        when (brand.uppercase(getUsLocale())) {
            Brand.GAP.brandCode, Brand.OldNavy.brandCode, Brand.BananaRepublic.brandCode ->
                R.drawable.rectangle_rounded_white_border_brand

            Brand.Athleta.brandCode ->
                R.drawable.rectangle_white_border_brand

            else ->
                R.drawable.rectangle_white_border_brand
        }

    private fun buildGreetingText(name: String): Spanned {
        return htmlProvider.toSpanned(
            contextRef.getFormattedStringOrEmpty(
                R.string.card_promo_offer_user,
                name.lowercase(Locale.ROOT).capitalizeWords(),
            ),
            Html.FROM_HTML_MODE_LEGACY,
        )
    }

    private fun selectPromoMessage(
        isPreApproved: Boolean,
        messageBagPreApproved: String,
        messageBagGeneric: String,
    ): Spanned {
        // Holds the chosen message text itself. Preapproved customers get the preapproved wording
        // and everyone else gets the generic one.
        val messageResId = if (isPreApproved) messageBagPreApproved else messageBagGeneric
        return htmlProvider.toSpanned(messageResId, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun getCreditCardIconResId(brand: String): Int {
        // Unknown brand codes fall back to the GAP card icon.
        return when (brand.uppercase(getUsLocale())) {
            Brand.GAP.brandCode -> R.drawable.ic_credit_card_gap
            Brand.OldNavy.brandCode -> R.drawable.ic_credit_card_on
            Brand.Athleta.brandCode -> R.drawable.ic_credit_card_at
            Brand.BananaRepublic.brandCode -> R.drawable.ic_credit_card_br
            else -> R.drawable.ic_credit_card_gap
        }
    }

    private fun buildPromoMessage(
        firstName: String?,
        isPreApproved: Boolean,
        messageBagPreApproved: String,
        messageBagGeneric: String,
    ): Spanned {
        // The greeting is prepended only for a non-blank first name; with a null or blank name the
        // result is just the promo message.
        return SpannableStringBuilder().apply {
            if (!firstName.isNullOrBlank()) {
                append(buildGreetingText(firstName))
            }
            append(
                selectPromoMessage(
                    isPreApproved = isPreApproved,
                    messageBagPreApproved = messageBagPreApproved,
                    messageBagGeneric = messageBagGeneric,
                ),
            )
        }
    }

    fun createCardPromoItem(
        myBagCardPromo: MyBagModel.MyBagCardPromo?,
        firstName: String?,
        messageBagPreApproved: String,
        messageBagGeneric: String,
        legalDetailsText: String?,
    ): MyBagModel.CardPromoItem? {
        // No promo means no item, and createSavingsCalculatorItem then returns null too.
        if (myBagCardPromo == null) return null

        val creditCardIconResId = getCreditCardIconResId(brand = brandPrefix)
        val cardPromo = myBagCardPromo.cardPromo

        // isPreApproved drives both the message choice and the stored flag, so the two always
        // agree. Savings is passed unformatted, and discountedTotal stays null when there is no
        // estimated subtotal.
        return MyBagModel.CardPromoItem(
            message = buildPromoMessage(
                firstName = firstName,
                isPreApproved = cardPromo.isPreApproved,
                messageBagPreApproved = messageBagPreApproved,
                messageBagGeneric = messageBagGeneric,
            ),
            creditCardResId = creditCardIconResId,
            legalDetail = legalDetailsText,
            originalSubtotal = cardPromo.beforeOrderTotal.formatCurrency(),
            savings = cardPromo.estimatedSavings,
            discountedTotal = cardPromo.estimatedSubTotal?.formatCurrency(),
            isPreApproved = cardPromo.isPreApproved,
            borderBrand = getBrandBorderResId(brand = brandPrefix),
            brand = brandPrefix,
        )
    }

    fun createSavingsCalculatorItem(
        myBagCardPromo: MyBagModel.MyBagCardPromo?,
        firstName: String?,
        messageBagPreApproved: String,
        messageBagGeneric: String,
        legalDetailsText: String?,
    ): MyBagUIModel.MyBagUISavingsCalculatorItem? {
        // Converts the card promo item only if one was built, passing along the weak context
        // reference, the optional callback and the truncated offer details string.
        return createCardPromoItem(
            myBagCardPromo = myBagCardPromo,
            firstName = firstName,
            messageBagPreApproved = messageBagPreApproved,
            messageBagGeneric = messageBagGeneric,
            legalDetailsText = legalDetailsText,
        )?.toSavingsCalculatorItem(
            contextRef = contextRef,
            callback = savingsCalculatorCallback,
            getOfferDetailsTxt = R.string.card_promo_offer_details_truncated,
        )
    }
}
