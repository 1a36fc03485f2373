/*
 * Converts a domain promo card into a MyBagModel item, and that item into the bag's savings
 * calculator UI item. toCardPromoItem copies fields one-to-one. toSavingsCalculatorItem resolves
 * colors and the offer-details string through the weak Context, builds a clickable styled text
 * whose style depends on the card's brand, and derives several savings strings. Every link
 * callback passes legalDetails, or an empty string when it is null, to the optional callback, and
 * does nothing if that callback is null.
 */
package app.bag.mybag

import android.content.Context
import android.view.View
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.formatCurrency
import app.extensions.getUsLocale
import app.ext.highlightWord
import app.ext.orZeroDouble
import extensions.SpanUtils
import extensions.WeakContextUtils
import com.valvirex.velmedex.domain.home.buy.cart.model.PromoCard
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import kotlin.math.absoluteValue

fun PromoCard.toCardPromoItem() =
    MyBagModel.CardPromoItem(
        promotionDescription = promotionDescription,
        cardImg = cardImg,
        legalDetails = legalDetails,
        total = total,
        savingsWithCard = savingsWithCard,
        totalWithCard = totalWithCard,
        isPreApproved = isPreApproved,
        backgroundCTA = backgroundCTA,
        brand = brand
    )

/**
 * offerDetailsRes is a string resource id whose text is the link text in every branch below.
 */
fun MyBagModel.CardPromoItem.toSavingsCalculatorItem(
    context: WeakReference<Context>,
    cardSavingsCalculatorCb: ((String) -> Unit)?,
    offerDetailsRes: Int
): MyBagUIModel.MyBagUISavingsCalculatorItem {

    val promoTextPrimaryColor = WeakContextUtils.getColorCompat(context, com.appsflyer.R.attr.colorPrimary)
    val athleticSnackbarColor = WeakContextUtils.getColor(context, R.color.athleta_snackbar_color)

    val description = promotionDescription
    val promoText = WeakContextUtils.getStringOrEmpty(context, offerDetailsRes)

    // Upper-cased with the US locale so matching does not depend on the device locale; for example
    // "gap" matches the first branch.
    val brandUpper = brand.uppercase(getUsLocale())
    // The first three branches pass the offer text as both full message and link text. Only the
    // fallback uses the promotion description as the message.
    val formattedDescription = when {
        brandUpper == "GAP" || brandUpper == Brand.BananaRepublic.brandCode ->
            SpanUtils.createBoldLinkText(
                fullMessage = promoText,
                linkText = promoText,
                linkColor = promoTextPrimaryColor,
            ) {
                cardSavingsCalculatorCb?.invoke(legalDetails.orEmpty())
            }

        brandUpper == Brand.OldNavy.brandCode ->
            promoText.highlightWord(
                linkText = promoText,
                highlightColor = promoTextPrimaryColor,
            ) {
                cardSavingsCalculatorCb?.invoke(legalDetails.orEmpty())
            }

        // This branch alone uses the snackbar color resource instead of the primary color
        // attribute.
        brandUpper == Brand.Athleta.brandCode ->
            SpanUtils.createLinkText(
                fullMessage = promoText,
                linkText = promoText,
                linkColor = athleticSnackbarColor,
            ) {
                cardSavingsCalculatorCb?.invoke(legalDetails.orEmpty())
            }

        else ->
            SpanUtils.createLinkText(
                fullMessage = description,
                linkText = promoText,
                linkColor = promoTextPrimaryColor,
            ) {
                cardSavingsCalculatorCb?.invoke(legalDetails.orEmpty())
            }
    }

    return MyBagUIModel.MyBagUISavingsCalculatorItem(
        promotionalText = description,
        cardImageUrl = cardImg,
        total,
        stringSavings = savingsWithCard?.toString().orEmpty(),
        formattedSavings = savingsWithCard?.formatCurrency(),
        formattedNegativeSavings = savingsWithCard.orZeroDouble().absoluteValue.times(-1)
            .formatCurrency(),
        totalWithCard,
        isPreApproved,
        preApprovedText = formattedDescription,
        backgroundCTA,
        accessButtonVisibility = if (legalDetails.isNullOrEmpty()) View.GONE else View.VISIBLE
    )
}
