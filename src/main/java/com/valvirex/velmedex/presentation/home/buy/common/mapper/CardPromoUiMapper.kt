/*
 * Builds the credit-card promotion item shown in the bag, then converts it into its UI model. The
 * promotion text is assembled in one shared SpannableStringBuilderWrapper: an optional
 * personalised name, then a pre-approved or generic HTML message. The card image and CTA
 * background are chosen from the brand prefix given at construction. Strings are read through a
 * weak reference to the context, and the savings calculator callback is passed through to the UI
 * conversion.
 */
package com.valvirex.velmedex.presentation.home.buy.common.mapper

import android.content.Context
import android.text.Spanned

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.toCardPromoUIItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.providers.HtmlProvider

import java.lang.ref.WeakReference

class CardPromoUiMapper(
    context: Context,
    private val brandPrefix: String,
    private val htmlProvider: HtmlProvider,
    private val spannableStringBuilderWrapper: SpannableStringBuilderWrapper,
    private val savingsCalculatorCallback: (status: String) -> Unit
) {

    /**
     * Localised strings are read through this reference with getStringOrEmpty. The constructor's
     * context is not stored directly.
     */
    private val contextRef = WeakReference(context)

    /**
     * Returns null when there is no promotion. Otherwise, dollar amounts are formatted here, and
     * estimatedSubTotal stays null when the source value is null.
     */
    @Suppress("LongParameterList")
    fun toCardPromoItem(
        myBagCardPromo: MyBagModel.MyBagCardPromo?,
        firstName: String?,
        messageBagPreApproved: String,
        messageBagGeneric: String,
        legalDetailsText: String?
    ): MyBagModel.CardPromoItem? = myBagCardPromo?.let {
        // The description is built before the other fields because it resets and reuses the shared
        // wrapper.
        MyBagModel.CardPromoItem(
            getPromotionDescription(
                firstName,
                myBagCardPromo.cardPromo.isPreApproved,
                messageBagPreApproved,
                messageBagGeneric
            ),
            getImageCard(brand = brandPrefix),
            legalDetailsText,
            total = myBagCardPromo.cardPromo.beforeOrderTotal.dollarFormat(),
            savingsWithCard = myBagCardPromo.cardPromo.estimatedSavings,
            totalWithCard = myBagCardPromo.cardPromo.estimatedSubTotal?.dollarFormat(),
            isPreApproved = myBagCardPromo.cardPromo.isPreApproved,
            backgroundCTA = getBackgroundCTA(brand = brandPrefix),
            brand = brandPrefix
        )
    }

    /**
     * Chains toCardPromoItem with the toCardPromoUIItem extension, so a null promotion yields a
     * null UI item. The same wrapper instance is handed on to that extension.
     */
    fun toCardPromoUiItem(
        myBagCardPromo: MyBagModel.MyBagCardPromo?,
        firstName: String?,
        messageBagPreApproved: String,
        messageBagGeneric: String,
        legalDetailsText: String?
    ): MyBagUIModel.MyBagUISavingsCalculatorItem? = toCardPromoItem(
        myBagCardPromo,
        firstName,
        messageBagPreApproved,
        messageBagGeneric,
        legalDetailsText
    )?.toCardPromoUIItem(
        contextRef,
        savingsCalculatorCallback,
        R.string.card_promo_offer_details_truncated,
        spannableStringBuilderWrapper
    )

    /**
     * The prefix is upper-cased with appLocale before it is compared with each Brand's brandCode.
     * Any prefix that matches none of them falls back to the Gap card image.
     */
    private fun getImageCard(brand: String): Int = when (brand.uppercase(appLocale)) {
        Brand.GAP.brandCode -> R.drawable.ic_credit_card_gap
        Brand.OldNavy.brandCode -> R.drawable.ic_credit_card_on
        Brand.Athleta.brandCode -> R.drawable.ic_credit_card_at
        Brand.BananaRepublic.brandCode -> R.drawable.ic_credit_card_br
        else -> R.drawable.ic_credit_card_gap
    }

    /**
     * The wrapper is one instance held by this mapper and used on every call.
     */
    private fun getPromotionDescription(
        firstName: String?,
        isPreApproved: Boolean,
        messageBagPreApproved: String,
        messageBagGeneric: String
    ): Spanned = spannableStringBuilderWrapper.run {
        // Spans and text from the previous call are cleared first. Without this, earlier
        // descriptions and styles would carry over into this one.
        clearSpans()
        clear()
        // A null or blank first name leaves out the greeting, so the text is just the chosen
        // message.
        if (!firstName.isNullOrBlank()) {
            append(getBoldName(firstName))
        }
        append(getDescriptionContent(isPreApproved, messageBagPreApproved, messageBagGeneric))
        buildCopy()
    }

    /**
     * The name is lower-cased before capitalizeWords, so all-caps input is normalised. It is
     * inserted into the resource string, and the result is parsed as HTML with flag 0.
     */
    private fun getBoldName(name: String): Spanned {
        val textName = getStringOrEmpty(
            contextRef,
            R.string.card_promo_offer_user,
            name.lowercase().capitalizeWords()
        )
        return htmlProvider.getHtml(textName, 0)
    }

    /**
     * Both messages are parsed as HTML, so callers can pass markup for styling.
     */
    private fun getDescriptionContent(
        isPreApproved: Boolean,
        messageBagPreApproved: String,
        messageBagGeneric: String
    ): Spanned = if (isPreApproved) {
        htmlProvider.getHtml(messageBagPreApproved, 0)
    } else {
        htmlProvider.getHtml(messageBagGeneric, 0)
    }

    /**
     * Only Old Navy and Banana Republic get the rounded white-border background; every other
     * prefix gets the square one.
     */
    private fun getBackgroundCTA(brand: String): Int = when (brand.uppercase(appLocale)) {
        Brand.OldNavy.brandCode, Brand.BananaRepublic.brandCode -> R.drawable.rectangle_rounded_white_border_brand
        else -> R.drawable.rectangle_white_border_brand
    }
}
