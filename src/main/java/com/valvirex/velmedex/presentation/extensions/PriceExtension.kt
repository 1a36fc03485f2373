/*
 * Turns a PriceRange, which holds a current price, an optional regular price and a separator, into
 * styled text: a SpannableStringBuilder for Android views, or a Compose AnnotatedString. Each
 * public builder chooses the order of the two prices and the separator text, then hands each price
 * string to a per-style helper that applies colour, bold or strike-through. Several builders take
 * the dark-design flag from the brand in BrandManager.INSTANCE, which is read each time a string
 * is built, so text that was already built keeps its colours. The separator is always appended
 * after the first price and before the second; when the regular price is null, only the current
 * price is written.
 */
package com.valvirex.velmedex.presentation.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.text.strikeThrough
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.getColorFromAttr
import com.valvirex.common.utils.extensions.resolveAttributeColor

/**
 * Returned by getPriceSeparator for a null or unmatched separator, so the two prices are written
 * with nothing between them.
 */
private const val BLANK = ""
private const val DASH = " - "
/**
 * PriceSeparator.SPACE maps to this two-space string, not to SPACE; the single SPACE is used only
 * by the dark builders as their fallback for LINE_BREAK.
 */
private const val DOUBLE_SPACE = "  "
private const val LINE_BREAK = "\n"
private const val SPACE = " "
/**
 * Compared by exact string equality, so a zero current price written any other way (for example
 * "$0") is not treated as zero and is still drawn.
 */
private const val ZERO_PRICE = "$0.00"
/**
 * Puts the regular price first and the current price second, for example "$50.00 - $30.00" with
 * the DASH separator. The regular price goes through setColorSpan, whose look depends only on the
 * dark flag: black in dark design, struck through in regularPriceColor otherwise.
 */
fun PriceRange.spanRegAndSalePrice(context: Context) = SpannableStringBuilder().apply {
    regular?.let { regularPrice ->
        setColorSpan(
            context,
            regularPrice.value,
            R.color.item_description_regular_price_color,
            regularPrice.style,
            isDarkDesign = isDarkMode()
        )
        append(getPriceSeparator(separator))
    }
    // The current price is always appended; without a regular price the result is only this one
    // span.
    setSpan(
        context, current.value, current.style, isDarkDesign = isDarkMode()
    )
}

/**
 * Puts the current price first and the regular price second, which is the reverse of
 * spanRegAndSalePrice. Both prices go through setSpan with the brand-derived dark flag.
 */
fun PriceRange.spanPrice(context: Context) = SpannableStringBuilder().apply {
    setSpan(
        context, current.value, current.style, isDarkDesign = isDarkMode()
    )
    regular?.let { regularPrice ->
        append(getPriceSeparator(separator))
        setSpan(
            context, regularPrice.value, regularPrice.style, isDarkDesign = isDarkMode()
        )
    }
}

/**
 * Same order as spanRegAndSalePrice (regular, separator, current), but the caller supplies the
 * dark flag, so the result does not depend on the current brand.
 */
fun PriceRange.spanPrice(context: Context, useDarkDesign: Boolean) = SpannableStringBuilder().apply {
    regular?.let { regularPrice ->
        setSpan(
            context, regularPrice.value, regularPrice.style, isDarkDesign = useDarkDesign
        )
        append(getPriceSeparator(separator))
    }
    setSpan(
        context, current.value, current.style, isDarkDesign = useDarkDesign
    )
}

/**
 * Current price first, then the regular price, using the bag palette, where sale text is bold in
 * both modes and struck prices use strikePriceColor.
 */
fun PriceRange.spanPriceMyBag(context: Context) = SpannableStringBuilder().apply {
    setSpanMyBag(
        context, current.value, current.style, isDarkDesign = isDarkMode()
    )
    regular?.let { regularPrice ->
        append(getPriceSeparator(separator))
        setSpanMyBag(
            context, regularPrice.value, regularPrice.style, isDarkDesign = isDarkMode()
        )
    }
}

/**
 * Current price first, then the regular price, in fixed order-confirmation colours with no
 * dark-design variant.
 */
fun PriceRange.spanPriceOrderConfirmation(context: Context) = SpannableStringBuilder().apply {
    setSpanOrderConfirmation(
        context, current.value, current.style
    )
    regular?.let { regularPrice ->
        append(getPriceSeparator(separator))
        setSpanOrderConfirmation(
            context, regularPrice.value, regularPrice.style
        )
    }
}

/**
 * Must run inside a composition because the per-price helper resolves colours with colorResource
 * and getColorFromAttr. When the current price equals ZERO_PRICE, the result is empty even if a
 * regular price exists.
 */
@Composable
fun PriceRange.annotatedPriceOrderConfirmation(): AnnotatedString = buildAnnotatedString {
    if (this@annotatedPriceOrderConfirmation.current.value != ZERO_PRICE) {
        // The price order depends on the brand: when isGAP() is true it is regular, separator,
        // current, and for every other brand it is current, separator, regular.
        if (isGAP()) {
            this@annotatedPriceOrderConfirmation.regular?.let { regularPrice ->
                SetAnnotatedOrderConfirmation(
                    regularPrice.value,
                    regularPrice.style
                )
                append(getPriceSeparator(this@annotatedPriceOrderConfirmation.separator))
            }
            this@annotatedPriceOrderConfirmation.current.apply {
                SetAnnotatedOrderConfirmation(value, style)
            }
        } else {
            this@annotatedPriceOrderConfirmation.current.apply {
                SetAnnotatedOrderConfirmation(value, style)
            }
            this@annotatedPriceOrderConfirmation.regular?.let { regularPrice ->
                append(getPriceSeparator(this@annotatedPriceOrderConfirmation.separator))
                SetAnnotatedOrderConfirmation(
                    regularPrice.value,
                    regularPrice.style
                )
            }
        }
    }
}

/**
 * Dark design is true for exactly one Brand value. The check runs on each call, so every builder
 * that uses it follows the latest brand.
 */
fun isDarkMode() = BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic
fun isGAP() = BrandManager.INSTANCE.currentBrand == Brand.GAP

/**
 * Maps the range's separator to text: SPACE gives two spaces, DASH gives " - ", LINE_BREAK gives a
 * newline, and null gives an empty string.
 */
fun getPriceSeparator(separator: PriceSeparator?): CharSequence {
    return when (separator) {
        PriceSeparator.SPACE -> DOUBLE_SPACE
        PriceSeparator.DASH -> DASH
        PriceSeparator.LINE_BREAK -> LINE_BREAK
        else -> BLANK
    }
}

/**
 * Always draws with dark design set to true, whatever the current brand, and puts the regular
 * price before the current one. isSearch only affects how LINE_BREAK is turned into text.
 */
fun PriceRange.spanPriceDark(context: Context, isSearch: Boolean = false) =
    SpannableStringBuilder()
        .apply {
            regular?.let {
                // LINE_BREAK gives a real newline only in search, and only when both prices
                // contain " - " (both are ranges). For example, isSearch = true with current
                // "$20.00 - $30.00" and regular "$40.00 - $50.00" puts each range on its own line.
                // In every other case it gives a single space.
                val separator = when (separator) {
                    PriceSeparator.SPACE -> DOUBLE_SPACE
                    PriceSeparator.DASH -> DASH
                    PriceSeparator.LINE_BREAK -> {
                        if (isSearch && current.value.contains(DASH) && it.value.contains(
                                DASH
                            )
                        ) {
                            LINE_BREAK
                        } else {
                            SPACE
                        }
                    }
                    else -> BLANK
                }
                setSpan(
                    context,
                    it.value,
                    it.style,
                    isDarkDesign = true
                )
                append(separator)
                // A single sale price after a struck-through price gets the separator twice
                if (it.style == PriceStyle.STRIKE_THROUGH && current.style == PriceStyle.SALE && !current.value.contains(
                        DASH
                    )
                ) {
                    // Example: SPACE separator, regular "$50.00" struck through, current "$30.00"
                    // on sale gives "$50.00", four spaces, "$30.00". With LINE_BREAK outside
                    // search, the single space becomes two.
                    append(separator)
                }
            }
            setSpan(
                context,
                current.value,
                current.style,
                isDarkDesign = true
            )
        }

/**
 * Uses the same separator rules and order as spanPriceDark. Where that builder doubles the
 * separator, this one puts the R.string.now text between two copies of it, and it styles prices
 * with setSpanFeaturePageBr in dark design.
 */
fun PriceRange.spanPriceDarkFeaturePage(context: Context, isSearch: Boolean = false) =
    SpannableStringBuilder().apply {
        regular?.let {
            val separator = when (separator) {
                PriceSeparator.SPACE -> DOUBLE_SPACE
                PriceSeparator.DASH -> DASH
                PriceSeparator.LINE_BREAK -> {
                    if (isSearch && current.value.contains(DASH) && it.value.contains(
                            DASH
                        )
                    ) {
                        LINE_BREAK
                    } else {
                        SPACE
                    }
                }
                else -> BLANK
            }
            setSpanFeaturePageBr(
                context,
                it.value,
                it.style,
                isDarkDesign = true
            )
            append(separator)
            if (it.style == PriceStyle.STRIKE_THROUGH && current.style == PriceStyle.SALE && !current.value.contains(
                    DASH
                )
            ) {
                // Appended outside any colour span, so this word takes the text view's default
                // colour rather than a price colour.
                append(context.getString(R.string.now))
                append(separator)
            }
        }
        setSpanFeaturePageBr(
            context,
            current.value,
            current.style,
            isDarkDesign = true
        )
    }

/**
 * Sale text is bold in both modes, and dark design draws every style in black_color. In non-dark
 * mode, struck-through and normal prices share originalPriceColor, and both sale styles use
 * salePriceColor.
 */
fun SpannableStringBuilder.setSpanFeaturePageBr(
    context: Context,
    value: String,
    priceStyle: PriceStyle,
    isDarkDesign: Boolean
) {
    when (priceStyle) {
        PriceStyle.NORMAL -> if (isDarkDesign) {
            color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
        } else {
            color(context.resolveAttributeColor(R.attr.originalPriceColor)) { append(value) }
        }

        PriceStyle.SALE -> {
            bold {
                if (isDarkDesign) {
                    color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
                } else {
                    color(context.resolveAttributeColor(R.attr.salePriceColor)) { append(value) }
                }
            }
        }

        PriceStyle.ATHLETA_SALE -> {
            if (isDarkDesign) {
                color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
            } else {
                color(context.resolveAttributeColor(R.attr.salePriceColor)) { append(value) }
            }
        }

        PriceStyle.STRIKE_THROUGH -> {
            strikeThrough {
                if (isDarkDesign) {
                    color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
                } else {
                    color(context.resolveAttributeColor(R.attr.originalPriceColor)) { append(value) }
                }
            }
        }
    }
}

/**
 * Matches setSpanFeaturePageBr except for one case: a struck-through price in non-dark mode uses
 * strikePriceColor instead of originalPriceColor.
 */
fun SpannableStringBuilder.setSpanMyBag(
    context: Context,
    value: String,
    priceStyle: PriceStyle,
    isDarkDesign: Boolean
) {
    when (priceStyle) {
        PriceStyle.NORMAL -> if (isDarkDesign) {
            color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
        } else {
            color(context.resolveAttributeColor(R.attr.originalPriceColor)) { append(value) }
        }

        PriceStyle.SALE -> {
            bold {
                if (isDarkDesign) {
                    color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
                } else {
                    color(context.resolveAttributeColor(R.attr.salePriceColor)) { append(value) }
                }
            }
        }

        PriceStyle.ATHLETA_SALE -> {
            if (isDarkDesign) {
                color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
            } else {
                color(context.resolveAttributeColor(R.attr.salePriceColor)) { append(value) }
            }
        }

        PriceStyle.STRIKE_THROUGH -> {
            strikeThrough {
                if (isDarkDesign) {
                    color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
                } else {
                    color(context.resolveAttributeColor(R.attr.strikePriceColor)) { append(value) }
                }
            }
        }
    }
}

/**
 * Uses fixed colours with no dark variant: black for normal prices, bold red_error for sale,
 * salePriceColor from the theme for the other sale style, and a struck-through boulder colour for
 * the regular price.
 */
private fun SpannableStringBuilder.setSpanOrderConfirmation(
    context: Context,
    value: String,
    priceStyle: PriceStyle
) {
    when (priceStyle) {
        PriceStyle.NORMAL -> color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }

        PriceStyle.SALE -> {
            bold {
                color(context.getColor(R.color.red_error)) { append(value) }
            }
        }

        PriceStyle.ATHLETA_SALE -> color(context.resolveAttributeColor(R.attr.salePriceColor)) { append(value) }

        PriceStyle.STRIKE_THROUGH -> {
            strikeThrough {
                color(ContextCompat.getColor(context, R.color.boulder)) { append(value) }
            }
        }
    }
}

/**
 * This is the Compose counterpart of setSpanOrderConfirmation, but the colours differ. Sale text
 * here is not bold and uses the theme's saveTextColor, and struck prices use strikePriceColor
 * instead of boulder.
 */
@Composable
private fun AnnotatedString.Builder.SetAnnotatedOrderConfirmation(
    value: String,
    priceStyle: PriceStyle
) {
    when (priceStyle) {
        PriceStyle.NORMAL -> withStyle(
            style = SpanStyle(color = colorResource(id = R.color.black_color))
        ) {
            append(value)
        }

        PriceStyle.SALE -> withStyle(
            style = SpanStyle(color = getColorFromAttr(R.attr.saveTextColor))
        ) {
            append(value)
        }

        PriceStyle.ATHLETA_SALE -> withStyle(
            style = SpanStyle(color = getColorFromAttr(R.attr.salePriceColor))
        ) {
            append(value)
        }

        PriceStyle.STRIKE_THROUGH -> withStyle(
            style = SpanStyle(
                color = getColorFromAttr(R.attr.strikePriceColor),
                textDecoration = TextDecoration.LineThrough
            )
        ) {
            append(value)
        }
    }
}

/**
 * Unlike the bag helper, sale text is bold only in non-dark mode. In dark design, every style is
 * plain black_color, so the only visible difference left is the strike-through line.
 */
fun SpannableStringBuilder.setSpan(
    context: Context,
    value: String,
    priceStyle: PriceStyle,
    isDarkDesign: Boolean
) {
    when (priceStyle) {
        PriceStyle.NORMAL -> {
            when (isDarkDesign) {
                true -> color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
                false -> color(context.resolveAttributeColor(R.attr.originalPriceColor)) { append(value) }
            }
        }

        PriceStyle.SALE -> {
            when (isDarkDesign) {
                true -> color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
                false -> {
                    bold {
                        color(context.resolveAttributeColor(R.attr.salePriceColor)) { append(value) }
                    }
                }
            }
        }

        PriceStyle.ATHLETA_SALE -> {
            when (isDarkDesign) {
                true -> color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
                false -> color(context.resolveAttributeColor(R.attr.salePriceColor)) { append(value) }
            }
        }

        PriceStyle.STRIKE_THROUGH -> {
            when (isDarkDesign) {
                true -> {
                    strikeThrough {
                        color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
                    }
                }

                false -> {
                    strikeThrough {
                        color(context.resolveAttributeColor(R.attr.originalPriceColor)) { append(value) }
                    }
                }
            }
        }
    }
}

/**
 * The look is chosen only by isDarkDesign: dark design gives plain black text, and otherwise the
 * text is struck through in the theme's regularPriceColor.
 */
fun SpannableStringBuilder.setColorSpan(
    context: Context,
    value: String,
    colorId: Int,
    style: PriceStyle,
    isDarkDesign: Boolean
) {
    when (isDarkDesign) {
        true -> {
            color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
        }

        false -> {
            strikeThrough {
                color(context.resolveAttributeColor(R.attr.regularPriceColor)) { append(value) }
            }
        }
    }
}

/**
 * Builds a span for the single value passed in, using fixed resource colours rather than theme
 * attributes. Styles without their own branch fall to the else branch and are drawn as plain
 * black.
 */
fun PriceRange.spanPricePdp(context: Context, value: String, priceStyle: PriceStyle) =
    SpannableStringBuilder().apply {
        when (priceStyle) {
            PriceStyle.NORMAL -> {
                color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
            }

            PriceStyle.SALE -> {
                bold {
                    color(ContextCompat.getColor(context, R.color.deep_red)) { append(value) }
                }
            }

            PriceStyle.STRIKE_THROUGH -> {
                strikeThrough {
                    color(ContextCompat.getColor(context, R.color.boulder)) { append(value) }
                }
            }

            else -> {
                color(ContextCompat.getColor(context, R.color.black_color)) { append(value) }
            }
        }
    }

/**
 * Every price is drawn in banana_republic_dark_primary_color, with sale text bold, except
 * struck-through prices, which use black_alpha_50_percent.
 */
fun PriceRange.spanPriceDarkPdp(context: Context, value: String, priceStyle: PriceStyle) =
    SpannableStringBuilder().apply {
        when (priceStyle) {
            PriceStyle.NORMAL -> {
                color(ContextCompat.getColor(context, R.color.banana_republic_dark_primary_color)) { append(value) }
            }

            PriceStyle.SALE -> {
                bold {
                    color(ContextCompat.getColor(context, R.color.banana_republic_dark_primary_color)) { append(value) }
                }
            }

            PriceStyle.STRIKE_THROUGH -> {
                strikeThrough {
                    color(ContextCompat.getColor(context, R.color.black_alpha_50_percent)) { append(value) }
                }
            }

            else -> {
                color(ContextCompat.getColor(context, R.color.banana_republic_dark_primary_color)) { append(value) }
            }
        }
    }

/**
 * Current price first, then the separator and the regular price. When the current price equals
 * ZERO_PRICE, nothing is emitted at all. The screen argument only changes the colour of
 * struck-through prices.
 */
@Composable
fun PriceRange.annotatedPrice(screen: CertonaScreen?): AnnotatedString =
    buildAnnotatedString {
        if (this@annotatedPrice.current.value != ZERO_PRICE) {
            this@annotatedPrice.current.apply {
                SetAnnotatedPrice(value, style, screen)
            }
            this@annotatedPrice.regular?.let { regularPrice ->
                append(getPriceSeparator(this@annotatedPrice.separator))
                SetAnnotatedPrice(
                    regularPrice.value,
                    regularPrice.style,
                    screen
                )
            }
        }
    }

/**
 * When the regular price is null, an empty string is styled as NORMAL, so the result has no
 * characters.
 */
@Composable
fun PriceRange.annotatedRegularPrice(): AnnotatedString = buildAnnotatedString {
    SetAnnotatedPrice(
        this@annotatedRegularPrice.regular?.value.orEmpty(),
        this@annotatedRegularPrice.regular?.style ?: PriceStyle.NORMAL
    )
}

/**
 * Unlike annotatedPrice, this does not check for ZERO_PRICE, so "$0.00" is still shown.
 */
@Composable
fun PriceRange.annotatedCurrentPrice(): AnnotatedString = buildAnnotatedString {
    SetAnnotatedPrice(
        this@annotatedCurrentPrice.current.value,
        this@annotatedCurrentPrice.current.style
    )
}

/**
 * Sale text here is red_error and not bold. The screen argument defaults to null, so callers that
 * omit it get the boulder colour for struck-through prices.
 */
@Composable
private fun AnnotatedString.Builder.SetAnnotatedPrice(
    value: String,
    priceStyle: PriceStyle,
    screen: CertonaScreen? = null
) {
    when (priceStyle) {
        PriceStyle.NORMAL -> withStyle(
            style = SpanStyle(color = colorResource(id = R.color.black_color))
        ) {
            append(value)
        }

        PriceStyle.SALE -> withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.red_error)
            )
        ) {
            append(value)
        }

        PriceStyle.ATHLETA_SALE -> withStyle(
            style = SpanStyle(color = getColorFromAttr(R.attr.salePriceColor))
        ) {
            append(value)
        }

        PriceStyle.STRIKE_THROUGH -> {
            // Only the EMPTY_BAG and HOME screens take the struck-through colour from the theme's
            // strikePriceColor; every other screen, including null, uses the fixed boulder colour.
            if (screen == CertonaScreen.EMPTY_BAG || screen == CertonaScreen.HOME) {
                withStyle(
                    style = SpanStyle(
                        color = getColorFromAttr(R.attr.strikePriceColor),
                        textDecoration = TextDecoration.LineThrough
                    )
                ) {
                    append(value)
                }
            } else {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.boulder),
                        textDecoration = TextDecoration.LineThrough
                    )
                ) {
                    append(value)
                }
            }
        }
    }
}
