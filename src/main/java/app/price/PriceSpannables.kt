/*
 * Turns price data (a current price, an optional regular price, a separator and a PriceStyle per
 * price) into SpannableStringBuilder text with colour, bold and strike-through spans. Each build
 * function creates a fresh builder and appends one or two prices with a separator between them. It
 * hands each price to one of several append helpers, which map a PriceStyle and a dark-design flag
 * to a set of spans. Every span is attached through the two private extensions at the end, which
 * record the builder length before appending so a span covers only the newly added text. The dark
 * design is either passed in by the caller, forced to true, or read from the brand configuration
 * at call time through isDarkPriceDesign.
 */
package app.price

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.ContextUtils
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.mobile.bananarepublic.R

/*
 * Functions that build [SpannableStringBuilder]-based price strings.
 */

/** Returns the appropriate separator string for [separator], or empty string for null. */
fun separatorText(separator: PriceSeparator?): CharSequence = when (separator) {
    // SPACE yields two spaces, not one. Null and any separator not listed fall to the else branch
    // and give an empty string, so the two prices are then joined with no gap.
    PriceSeparator.SPACE       -> "  "
    // The hyphen is padded on both sides, so current "$20" and regular "$30" join as "$20 - $30".
    PriceSeparator.DASH        -> " - "
    PriceSeparator.LINE_BREAK  -> "\n"
    else                       -> ""
}

/** True when the configured brand uses the dark price styling. */
val isDarkPriceDesign: Boolean
    get() = BrandConfig.current().brand == Brand.BananaRepublic

/**
 * Appends a price to [builder]: in black without strike-through when [isDarkDesign] is `true`,
 * otherwise struck through in the theme's regular price colour.
 */
fun appendStruckPrice(
    builder: SpannableStringBuilder,
    context: Context,
    value: String,
    colorId: Int,
    @Suppress("UNUSED_PARAMETER") style: PriceStyle,
    isDarkDesign: Boolean
) {
    // The dark branch adds only a black colour span and no strike-through. The light branch adds
    // strike-through plus the themed regular-price colour over the same characters.
    if (isDarkDesign) {
        builder.appendWithSpan(
            value,
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
        )
    } else {
        // StrikethroughSpan is passed as outerSpan and the colour as innerSpan. Both end up
        // covering exactly the appended value.
        builder.appendWithDoubleSpan(
            value,
            StrikethroughSpan(),
            ForegroundColorSpan(
                ContextUtils.getColorFromAttr(context, R.attr.regularPriceColor)
            )
        )
    }
}

/** Appends [value] to [builder] with the colour and decoration dictated by [priceStyle]. */
fun appendStyledPrice(
    builder: SpannableStringBuilder,
    context: Context,
    value: String,
    priceStyle: PriceStyle,
    isDarkDesign: Boolean
) {
    // Four styles are handled, each choosing black for the dark design and a theme-attribute
    // colour otherwise. Any other PriceStyle value reaches else -> Unit, which leaves the builder
    // untouched, so that price is simply absent from the text.
    when (priceStyle) {
        // NORMAL gets colour only, with no weight or decoration in either design.
        PriceStyle.NORMAL -> {
            if (isDarkDesign) {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.originalPriceColor)
                    )
                )
            }
        }

        // In this helper a dark-design SALE price is plain black with no bold. Only the light
        // branch adds bold together with the sale colour.
        PriceStyle.SALE -> {
            if (isDarkDesign) {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithDoubleSpan(
                    value,
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.salePriceColor)
                    )
                )
            }
        }

        // This sale style differs from SALE only in leaving out the bold span in the light design.
        PriceStyle.ATHLETA_SALE -> {
            if (isDarkDesign) {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.salePriceColor)
                    )
                )
            }
        }

        // Strike-through applies in both designs here, unlike appendStruckPrice, where the dark
        // design drops it.
        PriceStyle.STRIKE_THROUGH -> {
            if (isDarkDesign) {
                builder.appendWithDoubleSpan(
                    value,
                    StrikethroughSpan(),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithDoubleSpan(
                    value,
                    StrikethroughSpan(),
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.originalPriceColor)
                    )
                )
            }
        }

        else -> Unit
    }
}

/**
 * Like [appendStyledPrice] but SALE prices stay bold when [isDarkDesign] is `true`.
 */
fun appendStyledPriceAlt(
    builder: SpannableStringBuilder,
    context: Context,
    value: String,
    priceStyle: PriceStyle,
    isDarkDesign: Boolean
) {
    // Matches appendStyledPrice except in the dark SALE branch. A styling change meant for every
    // variant has to be repeated in each of the when-based helpers to keep them in step.
    when (priceStyle) {
        PriceStyle.NORMAL -> {
            if (isDarkDesign) {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.originalPriceColor)
                    )
                )
            }
        }

        PriceStyle.SALE -> {
            // Dark SALE keeps bold on top of black, so a sale price still stands out from NORMAL
            // prices that are also black.
            if (isDarkDesign) {
                builder.appendWithDoubleSpan(
                    value,
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithDoubleSpan(
                    value,
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.salePriceColor)
                    )
                )
            }
        }

        PriceStyle.ATHLETA_SALE -> {
            if (isDarkDesign) {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.salePriceColor)
                    )
                )
            }
        }

        // The light strike-through colour here is originalPriceColor, the same as NORMAL.
        // appendStyledPriceStrikeColor is the variant that gives struck prices their own
        // attribute.
        PriceStyle.STRIKE_THROUGH -> {
            if (isDarkDesign) {
                builder.appendWithDoubleSpan(
                    value,
                    StrikethroughSpan(),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithDoubleSpan(
                    value,
                    StrikethroughSpan(),
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.originalPriceColor)
                    )
                )
            }
        }

        else -> Unit
    }
}

/**
 * Like [appendStyledPriceAlt] but STRIKE_THROUGH prices use [R.attr.strikePriceColor] in the light
 * theme (rather than [R.attr.originalPriceColor]).
 */
fun appendStyledPriceStrikeColor(
    builder: SpannableStringBuilder,
    context: Context,
    value: String,
    priceStyle: PriceStyle,
    isDarkDesign: Boolean
) {
    // Matches appendStyledPriceAlt branch for branch, apart from the light STRIKE_THROUGH colour.
    when (priceStyle) {
        PriceStyle.NORMAL -> {
            if (isDarkDesign) {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.originalPriceColor)
                    )
                )
            }
        }

        PriceStyle.SALE -> {
            if (isDarkDesign) {
                builder.appendWithDoubleSpan(
                    value,
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithDoubleSpan(
                    value,
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.salePriceColor)
                    )
                )
            }
        }

        PriceStyle.ATHLETA_SALE -> {
            if (isDarkDesign) {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                builder.appendWithSpan(
                    value,
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.salePriceColor)
                    )
                )
            }
        }

        PriceStyle.STRIKE_THROUGH -> {
            if (isDarkDesign) {
                builder.appendWithDoubleSpan(
                    value,
                    StrikethroughSpan(),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
                )
            } else {
                // strikePriceColor is used only here among these helpers. Because NORMAL still
                // reads originalPriceColor, the theme can colour struck and normal prices
                // separately.
                builder.appendWithDoubleSpan(
                    value,
                    StrikethroughSpan(),
                    ForegroundColorSpan(
                        ContextUtils.getColorFromAttr(context, R.attr.strikePriceColor)
                    )
                )
            }
        }

        else -> Unit
    }
}

/**
 * Appends [value] using fixed colours:
 * - NORMAL → black
 * - SALE   → red + bold
 * - ATHLETA_SALE → theme sale-price colour attr
 * - STRIKE_THROUGH → grey + strike
 */
private fun appendBrandStyledPrice(
    builder: SpannableStringBuilder,
    context: Context,
    value: String,
    priceStyle: PriceStyle
) {
    // Takes no dark-design flag: every colour is a fixed resource except the second sale style,
    // which still reads the theme attribute. Unlisted styles append nothing.
    when (priceStyle) {
        PriceStyle.NORMAL -> {
            builder.appendWithSpan(
                value,
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.black_color)
                )
            )
        }

        PriceStyle.SALE -> {
            // SALE is the only bold style in this helper.
            builder.appendWithDoubleSpan(
                value,
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(
                    context.getColor(R.color.red_error)
                )
            )
        }

        PriceStyle.ATHLETA_SALE -> {
            builder.appendWithSpan(
                value,
                ForegroundColorSpan(
                    ContextUtils.getColorFromAttr(context, R.attr.salePriceColor)
                )
            )
        }

        // STRIKE_THROUGH here uses the fixed boulder colour, not a theme attribute.
        PriceStyle.STRIKE_THROUGH -> {
            builder.appendWithDoubleSpan(
                value,
                StrikethroughSpan(),
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.boulder)
                )
            )
        }

        else -> Unit
    }
}

/** Builds the current price followed by the regular price, if any. */
fun buildPriceRangeText(
    range: PriceRange,
    context: Context
): SpannableStringBuilder = SpannableStringBuilder().apply {
    // The current price always comes first. If its style is not one of the four handled ones,
    // nothing is appended for it, yet the separator and regular price still follow. Example:
    // current "$20" NORMAL, regular "$30" STRIKE_THROUGH and DASH give "$20 - $30", with only
    // "$30" struck.
    appendStyledPrice(this, context, range.current.value, range.current.style, isDarkPriceDesign)
    // With no regular price the result is the current price alone, with no trailing separator.
    range.regular?.let {
        // The separator is appended without a span. Because the previous span was set with
        // SPAN_INCLUSIVE_EXCLUSIVE, the separator also stays outside it and carries no colour or
        // strike.
        append(separatorText(range.separator))
        appendStyledPrice(this, context, it.value, it.style, isDarkPriceDesign)
    }
}

/**
 * Builds the reversed (regular first, current second) price range string.
 */
fun buildPriceRangeReversed(
    range: PriceRange,
    context: Context,
    useDarkDesign: Boolean
): SpannableStringBuilder = SpannableStringBuilder().apply {
    // The regular price and its separator are emitted together, so a missing regular price leaves
    // just the current price with nothing before it.
    range.regular?.let {
        // useDarkDesign comes from the caller rather than isDarkPriceDesign, so a screen can force
        // either design.
        appendStyledPrice(this, context, it.value, it.style, useDarkDesign)
        append(separatorText(range.separator))
    }
    appendStyledPrice(this, context, range.current.value, range.current.style, useDarkDesign)
}

/** Builds the regular price followed by the current price, always in the dark design. */
fun buildPriceRangeForSearch(
    range: PriceRange,
    context: Context,
    isSearch: Boolean = false
): SpannableStringBuilder = SpannableStringBuilder().apply {
    range.regular?.let { regular ->
        val sep = when (range.separator) {
            PriceSeparator.SPACE      -> "  "
            PriceSeparator.DASH       -> " - "
            PriceSeparator.LINE_BREAK -> {
                if (isSearch && range.current.value.contains(" - ") &&
                    regular.value.contains(" - ")
                ) {
                    "\n"
                } else {
                    " "
                }
            }

            else -> ""
        }

        // Passing true forces the dark design whatever the brand configuration says.
        appendStyledPrice(this, context, regular.value, regular.style, true)
        append(sep)

        // The now label is inserted only for a struck-through regular price followed by a single
        // SALE price. Example: regular "$50" STRIKE_THROUGH, current "$30" SALE and SPACE give
        // "$50", two spaces, the now string, two spaces, "$30". A SALE range such as "$20 - $30"
        // skips the label.
        if (regular.style == PriceStyle.STRIKE_THROUGH &&
            range.current.style == PriceStyle.SALE &&
            !range.current.value.contains(" - ")
        ) {
            // The label gets no span, so no price styling covers it. The same separator is then
            // repeated after it.
            append(context.getString(R.string.now))
            append(sep)
        }
    }

    // The current price always ends the text, even when there is no regular price.
    appendStyledPrice(this, context, range.current.value, range.current.style, true)
}

/**
 * Like [buildPriceRangeForSearch] but styles the prices with [appendStyledPriceAlt].
 */
fun buildPriceRangeForSearchAlt(
    range: PriceRange,
    context: Context,
    isSearch: Boolean = false
): SpannableStringBuilder = SpannableStringBuilder().apply {
    range.regular?.let { regular ->
        val sep = when (range.separator) {
            PriceSeparator.SPACE      -> "  "
            PriceSeparator.DASH       -> " - "
            PriceSeparator.LINE_BREAK -> {
                if (isSearch && range.current.value.contains(" - ") &&
                    regular.value.contains(" - ")
                ) {
                    "\n"
                } else {
                    " "
                }
            }

            else -> ""
        }

        // With true forced, every handled style is black, and only SALE gains bold through the Alt
        // helper.
        appendStyledPriceAlt(this, context, regular.value, regular.style, true)
        append(sep)

        if (regular.style == PriceStyle.STRIKE_THROUGH &&
            range.current.style == PriceStyle.SALE &&
            !range.current.value.contains(" - ")
        ) {
            append(context.getString(R.string.now))
            append(sep)
        }
    }

    appendStyledPriceAlt(this, context, range.current.value, range.current.style, true)
}

/** Builds a new builder holding [value] styled by [priceStyle] in the dark primary colour scheme. */
fun createPrimaryStyledPriceValue(
    @Suppress("UNUSED_PARAMETER") range: PriceRange,
    context: Context,
    value: String,
    priceStyle: PriceStyle
): SpannableStringBuilder = SpannableStringBuilder().apply {
    // Unlike the append helpers, every PriceStyle produces text here, because unhandled styles
    // take the else branch instead of being dropped.
    when (priceStyle) {
        PriceStyle.NORMAL -> {
            // Regular price
            appendWithSpan(
                value,
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.banana_republic_dark_primary_color)
                )
            )
        }

        PriceStyle.SALE -> {
            // Sale price with bold style
            appendWithDoubleSpan(
                value,
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.banana_republic_dark_primary_color)
                )
            )
        }

        PriceStyle.STRIKE_THROUGH -> {
            // Struck-through price - grey color with strikethrough
            appendWithDoubleSpan(
                value,
                StrikethroughSpan(),
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.black_alpha_50_percent)
                )
            )
        }

        else -> {
            // Fallback to regular price styling
            appendWithSpan(
                value,
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.banana_republic_dark_primary_color)
                )
            )
        }
    }
}

/** Builds the current price followed by the regular price, styled by [appendStyledPriceStrikeColor]. */
fun buildStrikePriceRange(
    range: PriceRange,
    context: Context
): SpannableStringBuilder = SpannableStringBuilder().apply {
    // Same order as buildPriceRangeText, with the current price first. In the light design a
    // struck price gets strikePriceColor instead of originalPriceColor.
    appendStyledPriceStrikeColor(
        this,
        context,
        range.current.value,
        range.current.style,
        isDarkPriceDesign
    )
    // A null regular price skips both the separator and the second price.
    range.regular?.let {
        append(separatorText(range.separator))
        appendStyledPriceStrikeColor(this, context, it.value, it.style, isDarkPriceDesign)
    }
}

/** Builds the current price followed by the regular price, with the fixed colours of [appendBrandStyledPrice]. */
fun buildBrandPriceRange(
    range: PriceRange,
    context: Context
): SpannableStringBuilder = SpannableStringBuilder().apply {
    // isDarkPriceDesign is not consulted, so the colours do not change with the brand
    // configuration. Only the second sale style still follows the theme.
    appendBrandStyledPrice(this, context, range.current.value, range.current.style)
    range.regular?.let {
        append(separatorText(range.separator))
        appendBrandStyledPrice(this, context, it.value, it.style)
    }
}

/**
 * Builds a new builder holding [value] styled by [priceStyle], black by default.
 */
fun createStyledPriceValue(
    @Suppress("UNUSED_PARAMETER") range: PriceRange,
    context: Context,
    value: String,
    priceStyle: PriceStyle
): SpannableStringBuilder = SpannableStringBuilder().apply {
    // Every PriceStyle yields text here. Unhandled styles, including the second sale style, take
    // the black else branch.
    when (priceStyle) {
        PriceStyle.NORMAL -> {
            appendWithSpan(
                value,
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
            )
        }

        // SALE uses deep_red here but red_error in appendBrandStyledPrice, so the two builders can
        // show different reds for a sale.
        PriceStyle.SALE -> {
            appendWithDoubleSpan(
                value,
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.deep_red))
            )
        }

        PriceStyle.STRIKE_THROUGH -> {
            appendWithDoubleSpan(
                value,
                StrikethroughSpan(),
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.boulder))
            )
        }

        else -> {
            appendWithSpan(
                value,
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_color))
            )
        }
    }
}

/**
 * Build the regular (struck) price followed by the current price.
 */
fun buildStruckRegularPriceRange(
    range: PriceRange,
    context: Context
): SpannableStringBuilder = SpannableStringBuilder().apply {
    // Add the struck regular price first
    range.regular?.let {
        // The regular price always goes through appendStruckPrice whatever its own style. For
        // example, a NORMAL regular price is still struck in the light design.
        appendStruckPrice(
            this,
            context,
            it.value,
            R.color.item_description_regular_price_color,
            it.style,
            isDarkPriceDesign
        )
        // The separator is added only after a regular price, so the current price is never
        // preceded by a stray gap.
        append(separatorText(range.separator))
    }
    // Then add the current price
    appendStyledPrice(this, context, range.current.value, range.current.style, isDarkPriceDesign)
}

/** Appends [value] with [span] covering the appended text. */
private fun SpannableStringBuilder.appendWithSpan(value: String, span: Any) {
    // Capturing length before appending makes the span start at the first new character. Example:
    // a builder holding "$50" plus two spaces (length 5) that appends "$30" gets a span from 5 to
    // 8.
    val start = length
    append(value)
    // INCLUSIVE_EXCLUSIVE keeps text appended later, such as separators or the next price, outside
    // this span. Text inserted exactly at its start would be absorbed.
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/** Appends [value] covered by [innerSpan], then by [outerSpan]. */
private fun SpannableStringBuilder.appendWithDoubleSpan(value: String, outerSpan: Any, innerSpan: Any) {
    // Both spans cover the same start-to-length range. innerSpan is attached before outerSpan.
    val start = length
    append(value)
    setSpan(innerSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(outerSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}
