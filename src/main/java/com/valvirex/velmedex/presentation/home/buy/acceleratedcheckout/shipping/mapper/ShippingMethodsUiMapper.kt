/*
 * Turns domain shipping methods into chooser rows for the accelerated checkout shipping list. Each
 * row gets a price line and a delivery-date line, styled with a color and font that depend on
 * whether the method is selected. It also gets a plain subtitle built from the option name and
 * method name, and a background drawable that only the selected row receives. The Context is held
 * weakly. All styled text goes through one shared span builder that is reset on every call, so
 * mapping calls must not interleave.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getAttrColor
import com.valvirex.velmedex.common.extensions.getColorOrBlack
import com.valvirex.velmedex.common.extensions.getFont
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.domain.extensions.getItByDateFormat
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import java.lang.ref.WeakReference

/**
 * Spans start at index 0 so they cover the whole text.
 */
private const val START_VALUE = 0
/**
 * Only a price exactly equal to 0.0 shows the free label; any other value is formatted as dollars.
 */
private const val FREE_VALUE = 0.0
/**
 * A background resource of 0 means the row draws no drawable.
 */
private const val NO_BACKGROUND = 0
/**
 * Pattern passed to getItByDateFormat: full day name, full month name, then day of month.
 */
private const val SHIPPING_DATE_FORMAT = "EEEE, MMMM d"

class ShippingMethodsUiMapper(
    context: Context,
    private val spannableWrapper: SpannableStringBuilderWrapper
) {
    /**
     * Held weakly so the mapper does not keep the Context alive; every resource, color and font
     * lookup goes through this reference.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun mapToShippingMethodList(shippingMethodList: List<ShippingMethod>): List<ChooserItem.ChooserItemShippingMethod> {
        // Colors and fonts are resolved once per call and reused for every item instead of being
        // looked up inside the loop.
        val colorPrimary = contextRef.getAttrColor(R.attr.colorPrimary)
        val colorBlack = contextRef.getColorOrBlack(R.color.black_color)
        val brandMediumFont = BrandManager.INSTANCE.getCurrentBrand().brandMediumFontFamily
        val brandRegularFont = BrandManager.INSTANCE.getCurrentBrand().brandRegularFontFamily
        return shippingMethodList.map { shippingMethod ->
            val colorItem: Int = if (shippingMethod.selected) colorPrimary else colorBlack
            val fontItem = if (shippingMethod.selected) {
                contextRef.getFont(brandMediumFont)
            } else {
                contextRef.getFont(brandRegularFont)
            }
            // Positional order: id, typeId, styled price, subtitle, styled date, name, selected
            // flag.
            ChooserItem.ChooserItemShippingMethod(
                shippingMethod.id,
                shippingMethod.typeId,
                getStyledText(
                    contextRef.getStringOrEmpty(
                        R.string.text_shipping_price_format,
                        getFormattedPrice(shippingMethod.price)
                    ),
                    colorItem, fontItem
                ),
                contextRef.getStringOrEmpty(
                    R.string.text_shipping_method_sub_text,
                    shippingMethod.optionName.orEmpty(),
                    shippingMethod.name
                ),
                getStyledText(
                    getItByDateFormat(
                        shippingMethod.getItByDate,
                        SHIPPING_DATE_FORMAT
                    ), colorItem, fontItem
                ),
                shippingMethod.name,
                shippingMethod.selected,
                backgroundResToShow = if (shippingMethod.selected) {
                    R.drawable.background_accelerated_shipping_method_collapsed_selected
                } else {
                    NO_BACKGROUND
                }
            )
        }
    }

    /**
     * For example, 0.0 gives the free string, while 12.5 goes to dollarFormat(12.5).
     */
    private fun getFormattedPrice(price: Double): String =
        when (price) {
            FREE_VALUE -> contextRef.getStringOrEmpty(R.string.free)
            else -> price.dollarFormat()
        }

    private fun getStyledText(
        text: String,
        color: Int,
        typeface: Typeface?
    ): CharSequence? {
        // The wrapper is shared across calls, so clearing its spans and text first keeps the
        // previous item's content and styling out of this one.
        spannableWrapper.run {
            clearSpans()
            clear()
            append(text)
            setSpan(
                ForegroundColorSpan(color),
                START_VALUE,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The color span is always applied, but the typeface span is added only when a font
            // was resolved.
            typeface?.let { nonNullTypeFace ->
                setSpan(
                    TypefaceSpan(nonNullTypeFace),
                    START_VALUE,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Because the same builder is reset on the next call, each result is taken with
            // buildCopy() at the end.
            return buildCopy()
        }
    }
}
