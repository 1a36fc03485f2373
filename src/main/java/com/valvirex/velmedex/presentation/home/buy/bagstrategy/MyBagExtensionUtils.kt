/*
 * Maps promo card data into the bag's savings calculator row. A domain PromoCard is first copied
 * field by field into MyBagModel.CardPromoItem, and toCardPromoUIItem then turns that into a
 * MyBagUISavingsCalculatorItem for display. Along the way it builds brand-specific text in which
 * the offer-details string is coloured, underlined and clickable, and a tap hands the legal
 * details to the caller's callback. Resources are read through a WeakReference context, and one
 * caller-supplied span builder is reset and reused on every call.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getAttrColor
import com.valvirex.velmedex.common.extensions.getColorOrBlack
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.domain.home.buy.cart.model.PromoCard
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.toBoldClickableSpannable
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Multiplier that makes the subtotal title negative whatever the sign of the savings: 15 and -15
 * both become -15 before dollar formatting.
 */
private const val AS_NEGATIVE = -1F

/**
 * Mapper that maps from domain model [PromoCard] to model
 * that is [MyBagModel.CardPromoItem]
 */
internal fun PromoCard.getSavingsCalculator(): MyBagModel.CardPromoItem =
    MyBagModel.CardPromoItem(promotionDescription, cardImg, legalDetails, total, savingsWithCard, totalWithCard, isPreApproved, backgroundCTA, brand)

/**
 * MyBagModel.CardPromoItem to MyBagUIModel.MyBagUISavingsCalculatorItem extension
 */
internal fun MyBagModel.CardPromoItem.toCardPromoUIItem(
    context: WeakReference<Context>,
    savingsCalculatorCallback: ((String) -> Unit)?,
    offerDetailsRes: Int,
    spannableStringBuilderWrapper: SpannableStringBuilderWrapper
): MyBagUIModel.MyBagUISavingsCalculatorItem {
    // The primary colour styles the Banana Republic, GAP and fallback texts, while the black
    // colour is used only for Athleta.
    val primaryColor = context.getAttrColor(R.attr.colorPrimary)
    val blackColor = context.getColorOrBlack(R.color.athleta_snackbar_color)
    val offerDetailsText: String = getStringOrEmpty(context, offerDetailsRes)

    // Each span-built text colours the offer details and makes them open the legal details
    val promoText: CharSequence = when (brand.uppercase(appLocale)) {
        // The brand is upper-cased with the app locale before matching, so "gap" and "Gap" also
        // reach this branch, along with the Banana Republic code.
        Brand.BananaRepublic.brandCode,
        "GAP" -> {
            // The builder comes from the caller and is reused, so its spans and text are cleared
            // first; otherwise the previous call's content would end up in this result.
            spannableStringBuilderWrapper.clearSpans()
            spannableStringBuilderWrapper.clear()
            // Searching a string inside itself yields 0, even for an empty string, so the spans
            // always cover the whole offer-details text and the start check always passes.
            val start = offerDetailsText.indexOf(offerDetailsText)
            val end = start + offerDetailsText.length
            spannableStringBuilderWrapper.append(offerDetailsText)
            if (start >= 0) {
                spannableStringBuilderWrapper.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilderWrapper.setSpan(ForegroundColorSpan(primaryColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilderWrapper.setSpan(object : ClickableSpan() {
                    // Overriding without calling super skips ClickableSpan's default link colour,
                    // so the ForegroundColorSpan colour stays visible and only the underline is
                    // added.
                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        // A null legalDetails is sent as an empty string, and with no callback the
                        // tap does nothing.
                        savingsCalculatorCallback?.invoke(legalDetails ?: "")
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannableStringBuilderWrapper.buildCopy() as Spannable
        }
        // Old Navy passes the full offer text as both the text and its target to the shared
        // helper, with the same tap callback.
        Brand.OldNavy.brandCode -> offerDetailsText.toBoldClickableSpannable(
            offerDetailsText,
            primaryColor
        ) { savingsCalculatorCallback?.invoke(legalDetails ?: "") }
        // Athleta gets the black colour and the underline but no bold style.
        Brand.Athleta.brandCode -> {
            spannableStringBuilderWrapper.clearSpans()
            spannableStringBuilderWrapper.clear()
            val start = offerDetailsText.indexOf(offerDetailsText)
            val end = start + offerDetailsText.length
            spannableStringBuilderWrapper.append(offerDetailsText)
            if (start >= 0) {
                spannableStringBuilderWrapper.setSpan(ForegroundColorSpan(blackColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilderWrapper.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        savingsCalculatorCallback?.invoke(legalDetails ?: "")
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannableStringBuilderWrapper.buildCopy() as Spannable
        }
        else -> {
            spannableStringBuilderWrapper.clearSpans()
            spannableStringBuilderWrapper.clear()
            // Here the offer-details text is looked up inside the promotion description, which
            // becomes the shown text: for "Save 20% See details" and "See details", start is 9 and
            // end is 20; if the text is absent, start is -1 and the description is shown without
            // spans.
            val start = promotionDescription.indexOf(offerDetailsText)
            val end = start + offerDetailsText.length
            spannableStringBuilderWrapper.append(promotionDescription)
            if (start >= 0) {
                spannableStringBuilderWrapper.setSpan(ForegroundColorSpan(primaryColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilderWrapper.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        savingsCalculatorCallback?.invoke(legalDetails ?: "")
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannableStringBuilderWrapper.buildCopy() as Spannable
        }
    }

    return MyBagUIModel.MyBagUISavingsCalculatorItem(
        promotionDescription = promotionDescription,
        cardImg = cardImg,
        total = total,
        savings = savingsWithCard?.toString() ?: "",
        discount = savingsWithCard?.dollarFormat(),
        totalWithCard = totalWithCard,
        isPreApproved = isPreApproved,
        offerDetailsVisibility = if (legalDetails.isNullOrEmpty()) View.GONE else View.VISIBLE,
        backgroundCTA = backgroundCTA,
        savingsNumber = (abs(savingsWithCard.orZero()) * AS_NEGATIVE).dollarFormat(),
        offerDetailsText = promoText
    )
}
