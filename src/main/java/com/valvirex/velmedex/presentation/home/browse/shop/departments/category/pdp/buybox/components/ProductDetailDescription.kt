/*
 * Renders the product detail page's buy-box description: a row with the rating in a flexible-width
 * box next to a price column, plus an optional marketing flag under the prices.
 * ProductDetailDescription reads rating, prices and flag from PDPDescriptionModel and hands the
 * prices to ProductPrice, which picks a sale or plain layout by comparing the current and regular
 * price strings. Spacing depends on BrandManager's current brand and fonts come from
 * ThemeSelector. colorAttribute turns a theme attribute into a color, and a preview composes the
 * view with sample data.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components

import android.util.TypedValue
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.util.ThemeSelector
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase

private const val EMPTY_STRING = ""
private const val EXCLUDED_FROM_PROMOTIONS = "Excluded from promotions"
/**
 * Caps each price text in the sale row to a single line.
 */
private const val MAX_LINES_EACH_PRICE_VALUE = 1

/**
 * Product description -- PDP
 * @param model rating, prices and marketing flag to show
 * @param onRatingClicked called when the rating is clicked
 * @param isHidden hides the rating and the prices when true
 * @param marketingFlagColor color for the marketing flag, black when null
 * @param onPositioned called with the layout coordinates of this view
 */
@Composable
fun ProductDetailDescription(
    model: PDPDescriptionModel,
    onRatingClicked: () -> Unit,
    isHidden: Boolean,
    marketingFlagColor: String? = null,
    onPositioned: (LayoutCoordinates) -> Unit = {}
) {
    // onGloballyPositioned comes before padding, so the reported coordinates cover the padded
    // outer bounds; animateContentSize makes size changes, such as toggling isHidden, resize
    // linearly over 800 ms.
    Box(modifier = Modifier
        .onGloballyPositioned(onPositioned)
        .padding(16.dp)
        .fillMaxWidth().animateContentSize(
            animationSpec = tween(
                durationMillis = 800,
                delayMillis = 0,
                easing = LinearEasing
            ),
        )) {
        Row(verticalAlignment = Alignment.Top) {
            // The weighted box stays in the row even when hidden, so it takes all width the price
            // column leaves; with the End alignment below, the rating sits against the prices.
            Box(modifier =  Modifier.weight(1f)) {
                if (!isHidden) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.End
                    ) {
                        RatingInformation(
                            model.rating,
                            model.ratingCount,
                            onClick = onRatingClicked
                        )
                    }
                }
            }
            // When isHidden is true, both boxes are empty and the view shrinks to its padding,
            // which animateContentSize animates.
            if (!isHidden) {
                Column(horizontalAlignment = Alignment.Start) {
                    ProductPrice(
                        currentPrice = model.currentPrice,
                        regularPrice = model.regularPrice,
                        percentageOff = model.percentageOff
                    )

                    // Spacer and flag appear only for a non-empty flag; the when is an expression,
                    // so it must list every Brand and a new brand needs a branch here.
                    if (model.marketingFlag.isNotEmpty()) {
                        Spacer(
                            modifier = Modifier.height(
                                when (BrandManager.INSTANCE.getCurrentBrand()) {
                                    Brand.GAP -> 8.dp
                                    Brand.BananaRepublic -> 6.dp
                                    Brand.OldNavy -> 4.dp
                                    Brand.Athleta -> 0.dp
                                }
                            )
                        )

                        // A non-null marketingFlagColor must be a string that
                        // android.graphics.Color.parseColor accepts, such as "#RRGGBB", or parsing
                        // throws during composition.
                        Text(
                            text = model.marketingFlag,
                            color = if (marketingFlagColor != null) Color(
                                android.graphics.Color.parseColor(
                                    marketingFlagColor
                                )
                            ) else Color.Black,
                            fontSize = ThemeSelector.getMarketingTagTextSize(),
                            style = ThemeSelector.setProductPriceFont()
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ProductPrice(
    currentPrice: String? = null,
    regularPrice: String? = null,
    percentageOff: String? = null,
    regularPriceStyle: TextStyle = ThemeSelector.setProductRegularPriceFont(),
    percentageOffStyle: TextStyle = ThemeSelector.setPercentageOffPriceFont(),
    currentPriceStyle: TextStyle? = null,
    spacerHeight: Dp? = null
) {
    // Prices are compared as strings: regular "120" and current "115" give a sale, equal strings
    // or a null or empty regular price do not, and "120" against "120.00" would still count as a
    // sale.
    val isSalePriceValid = regularPrice?.isNotEmpty() == true && currentPrice?.isNotEmpty() == true && currentPrice != regularPrice
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        if (isSalePriceValid) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // isSalePriceValid guarantees regularPrice is non-empty here.
                Text(
                    text = (regularPrice).toString(),
                    lineHeight = 18.sp,
                    maxLines = MAX_LINES_EACH_PRICE_VALUE,
                    style = regularPriceStyle
                )
                if (percentageOff?.isNotEmpty() == true) {
                    Text(
                        text = " ${percentageOff}".toSentenceCase(),
                        lineHeight = 18.sp,
                        maxLines = MAX_LINES_EACH_PRICE_VALUE,
                        style = percentageOffStyle
                    )
                }
            }
            // A caller's spacerHeight overrides the per-brand default gap between the sale row and
            // the current price.
            Spacer(
                modifier = Modifier.height(
                    spacerHeight ?: when (BrandManager.INSTANCE.getCurrentBrand()) {
                        Brand.GAP -> 8.dp
                        Brand.BananaRepublic -> 6.dp
                        Brand.OldNavy -> 4.dp
                        Brand.Athleta -> 0.dp
                    }
                )
            )
        }
        // The current price is always shown; its font depends on isSalePriceValid unless
        // currentPriceStyle is supplied.
        Text(
            text = currentPrice ?: EMPTY_STRING,
            style = currentPriceStyle ?: ThemeSelector.setProductCurrentPriceFont(isSalePriceValid)
        )
    }
}

/**
 * Resolves the attribute against the current theme, following references, then loads the color
 * from the resulting resourceId, so the attribute has to resolve to a color resource.
 */
@Composable
fun colorAttribute(attribute: Int): Color {
    val context = LocalContext.current
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attribute, typedValue, true)
    return colorResource(typedValue.resourceId)
}

@Preview
@Composable
private fun MyDescription() {
    val model = PDPDescriptionModel(
        4.5,
        0,
        "120",
        "115",
        "Extra 25% Off with Code BONUS",
        "",
        false,
        false,
        "25"
    )
    // isHidden is false and no flag color is given, so the preview shows rating and prices with a
    // black flag.
    ProductDetailDescription(model, onRatingClicked = {}, false)
}
