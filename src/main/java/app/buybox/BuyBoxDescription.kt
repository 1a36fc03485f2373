/*
 * Renders a product buy-box header: an optional clickable rating row with stars and an underlined
 * score, the product title, an optional brand-specific share icon and, under the same flag as the
 * rating row, a price label plus a discount flag. The flag's text and colour can be swapped
 * through AmsFlagOverride entries matched on the model's discountLabel. colorAttribute resolves a
 * theme attribute into a colour for the stars and the underline. priceRangeLabel builds the price
 * text, styling the two prices differently when both are present.
 */
package app.buybox

import android.graphics.Color
import android.util.TypedValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material.icons.filled.StarHalf
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvirex.velmedex.framework.utils.Brand
import app.price.ColorParser
import app.theme2.ThemeSelector
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import com.valvirex.mobile.bananarepublic.R
import p1.p1_2
import p1.r1_2

@Composable
internal fun BuyBoxDescription(
    model: BuyBoxDescriptionModel,
    onRatingClicked: () -> Unit,
    showRatings: Boolean,
    brand: Brand,
    amsFlagOverrides: List<AmsFlagOverride> = emptyList(),
    onShareClick: () -> Unit = {}
) {
    Column(Modifier.padding(16.dp).fillMaxWidth()) {
        Row {
            // The weight makes this column take all width the share icon leaves, so the icon stays
            // at the row's end however long the title is.
            Column(Modifier.weight(1f)) {
                // The rating row, like the price block below, is drawn only when showRatings is
                // false.
                if (!showRatings) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .clickable {
                                onRatingClicked()
                            }
                    ) {
                        RatingStars(rating = model.rating)
                        Spacer(modifier = Modifier.width(8.dp))
                        // Resolved here rather than inside drawBehind because colorAttribute is
                        // composable and the draw lambda is not.
                        val color = colorAttribute(R.attr.pdpRatingBarColor)
                        Text(
                            text = "${model.rating} (${model.ratingCount})",
                            // Underline drawn slightly above the bottom edge of the text
                            modifier = Modifier.drawBehind {
                                val strokeWidth = 1.dp.toPx()
                                // With 1dp stroke width, the line sits 2sp above the text's bottom
                                // edge and spans its full width.
                                val y = size.height - 2.sp.toPx()
                                val start = Offset(0f, y)
                                val end = Offset(size.width, y)
                                drawLine(
                                    color = color,
                                    start = start,
                                    end = end,
                                    strokeWidth = strokeWidth
                                )
                            },
                            fontSize = 14.sp,
                            lineHeight = 20.sp
                        )
                    }
                }
                Text(
                    text = model.title,
                    fontSize = ThemeSelector.productTitleTextSize,
                    fontWeight = ThemeSelector.productTitleWeight,
                    lineHeight = 28.sp,
                    style = ThemeSelector.productTitleFont
                )
            }
            if (model.showShare) {
                Spacer(modifier = Modifier.width(16.dp))
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = if (brand == Brand.Athleta) R.drawable.ic_buy_box_share_at else R.drawable.ic_buy_box_share_gap
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clickable { onShareClick() },
                    tint = p1_2.b.g()
                )
            }

        }
        if (!showRatings) {
            Spacer(modifier = Modifier.height(16.dp))
            Column {
                Text(
                    text = priceRangeLabel(model.discounted, model.price),
                    fontSize = ThemeSelector.productPriceTextSize,
                    fontWeight = ThemeSelector.productPriceWeight,
                    style = ThemeSelector.productPriceFont
                )
                // The first override whose originalFlag equals discountLabel supplies the shown
                // text; with no match the label itself is used, so an empty label with no override
                // hides the flag.
                val overrideFlag: String =
                    amsFlagOverrides
                        .find { it.originalFlag == model.discountLabel }?.overrideFlag
                        ?: model.discountLabel
                if (overrideFlag.isNotEmpty()) {
                    // Colour precedence runs from the default, to the model's colorMFO hex when
                    // non-empty, to a matching override's overrideColor, each replacing the one
                    // before.
                    var color = p1_2.b.a()
                    if (model.colorMFO.isNotEmpty()) {
                        color = ColorParser.prepareColorFromHex(model.colorMFO)
                    }

                    // This repeats the same lookup as the text, so text and colour always come
                    // from the same override entry.
                    val flagOverride =
                        amsFlagOverrides
                            .find { it.originalFlag == model.discountLabel }?.overrideColor
                    if (flagOverride != null) {
                        color = r1_2.b(
                            Color.parseColor(
                                flagOverride
                            )
                        )
                    }

                    Text(
                        text = overrideFlag,
                        color = color,
                        fontSize = 14.sp,
                        fontWeight = p2.g0_2.b.i(),
                        style = ThemeSelector.productPriceFont
                    )
                }
            }
        }
    }
}

/**
 * Draws starCount star icons for the rating. Every position up to the rating is a full star. If
 * the rating has a fractional part, the first position past the whole stars is a half star, and
 * the rest are outlines. Example: 3.5 gives three full stars, one half star and one outline; 4.0
 * gives four full stars and one outline. Any fraction, such as 3.2, also yields a half star.
 */
@Composable
internal fun RatingStars(
    starCount: Int = 5,
    rating: Double = 0.0,
) {
    val colorStars = colorAttribute(R.attr.pdpRatingBarColor)
    // A fractional rating shows a single half star after the full ones
    var isDot = rating % 1 != 0.0
    Row {
        for (i in 1..starCount) {
            val icon = when {
                i <= rating -> Icons.Default.Star
                // Clearing isDot makes sure no more than one half star is drawn.
                isDot -> Icons.Default.StarHalf.also { isDot = false }
                else -> Icons.Default.StarBorder
            }
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = colorStars
            )
        }
    }
}

/**
 * Gets a colour for a theme attribute by resolving the attribute against the current context's
 * theme, with references followed, then loading the colour resource the attribute points to.
 */
@Composable
fun colorAttribute(typedAttrId: Int): androidx.compose.ui.graphics.Color {
    val colorResId = with(LocalContext.current) {
        TypedValue().apply {
            theme.resolveAttribute(typedAttrId, this, true)
        }.resourceId
    }
    return colorResource(id = colorResId)
}

/**
 * Builds the price text. When both prices are non-empty, it returns highPrice styled with
 * productPriceTextColor(false) and the extra decoration, a space, then lowPrice in
 * productPriceTextColor(true). Example: low "$20" and high "$30" give "$30 $20". Otherwise it
 * returns highPrice unstyled if that is non-empty, and lowPrice unstyled in every other case.
 * BuyBoxDescription passes the discounted price as lowPrice and the regular price as highPrice.
 */
@Composable
fun priceRangeLabel(
    lowPrice: String?,
    highPrice: String?
): AnnotatedString {
    return if (!lowPrice.isNullOrEmpty() && !highPrice.isNullOrEmpty()) {
        buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = ThemeSelector.productPriceTextColor(false),
                    textDecoration = v2.j_2.b.a()
                )
            ) {
                append(highPrice)
            }
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = ThemeSelector.productPriceTextColor(true)
                )
            ) {
                append(lowPrice)
            }
        }
    } else if (!highPrice.isNullOrEmpty()) {
        buildAnnotatedString {
            append(highPrice)
        }
    } else {
        buildAnnotatedString {
            append(lowPrice)
        }

    }
}
