/*
 * Renders a product-list price block: an optional struck-through regular price, then either an
 * optional "N% off" label or the current price on the same row. When the percent label is shown
 * and the two prices differ, the current price moves to a second line. PriceText picks the layout
 * from its PriceRange and flags, and TextPrice draws one price whose color depends on its style.
 * Font size, letter spacing and sale color come from PLPPriceTextConstants, keyed by the Brand
 * passed through both functions. Each text gets a content description equal to its visible text
 * and a test tag from a string resource, exposed as a resource id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75

/**
 * Every price text is clipped to a single line.
 */
private const val MAX_LINES = 1
/**
 * Appended directly after the number, so 10 becomes "10% off" with no space before the percent
 * sign.
 */
private const val PERCENT = "% off"

@Suppress("LongMethod")
@Composable
fun PriceText(
    modifier: Modifier = Modifier,
    priceRange: PriceRange,
    percentOff: Int? = null,
    currentBrand: Brand,
    showPercentOff: Boolean = false,
) {
    // True when both prices are present and the regular price differs from the current one
    val priceRangeValidation =
        if (!priceRange.regular?.value.isNullOrEmpty() && priceRange.current.value.isNotEmpty()) {
            // Reached only when both strings are non-empty; for "$220.00" against "$169.99" the
            // values differ and the flag is true, while equal strings give false.
            priceRange.regular?.value != priceRange.current.value
        } else {
            // A null or empty regular price, or an empty current price, never counts as a
            // difference.
            false
        }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first row holds the regular price if any, followed by either the percent label or
        // the current price.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without a regular price nothing is drawn here and no leading spacer is added.
            priceRange.regular?.let { price ->
                val resourceId = stringResource(R.string.text_plp_accessibility_product_price_range_id)
                Text(
                    text = price.value,
                    modifier =
                        Modifier.semantics {
                            // Screen readers announce the same string that is displayed.
                            contentDescription = price.value
                            // Lets UI tests find this text through its test tag used as a view
                            // resource id.
                            testTagsAsResourceId = true
                            testTag = resourceId
                        },
                    maxLines = MAX_LINES,
                    style =
                        TextStyle(
                            textDecoration =
                                TextDecoration.LineThrough,
                            fontSize = PLPPriceTextConstants.labelFontSize(currentBrand).sp,
                            color = gray75,
                            letterSpacing =
                                PLPPriceTextConstants.letterSpacingOffer(currentBrand).sp,
                        ),
                )
                // Keeps 8dp between the struck price and whatever follows in the row.
                Spacer(modifier = Modifier.width(dimen8dp))
            }
            // When percent mode is on and the prices differ, the current price is not drawn in this
            // row; it then appears in the second-line block below.
            if (showPercentOff && priceRangeValidation) {
                val resourceIdOffer =
                    stringResource(R.string.text_plp_accessibility_product_percentage_off_id)
                // With showPercentOff true and a null percentOff, the row holds only the regular
                // price, if any.
                if (percentOff != null) {
                    val percentText = "$percentOff$PERCENT"
                    Text(
                        text = percentText,
                        modifier =
                            Modifier.semantics {
                                // The spoken description matches the visible label, for example
                                // "10% off".
                                contentDescription = "$percentOff$PERCENT"
                                testTagsAsResourceId = true
                                testTag = resourceIdOffer
                            },
                        maxLines = MAX_LINES,
                        style =
                            TextStyle(
                                color = Color.Black,
                                fontSize = PLPPriceTextConstants.labelFontSize(currentBrand).sp,
                                letterSpacing =
                                    PLPPriceTextConstants.letterSpacingOffer(currentBrand).sp,
                            ),
                    )
                    // Trailing 8dp gap after the label, even though nothing else follows in the
                    // row.
                    Spacer(modifier = Modifier.width(dimen8dp))
                }
            } else {
                // Default path: the current price sits on the same row as the struck regular
                // price.
                TextPrice(priceRange.current, currentBrand)
            }
        }
        // The second line needs both conditions: the prices differ, and percent mode has taken the
        // current price out of the row.
        if (priceRangeValidation) {
            if (showPercentOff) {
                // An 8dp vertical gap separates the first row from the current price.
                Spacer(modifier = Modifier.height(dimen8dp))
                TextPrice(priceRange.current, currentBrand)
            }
        }
    }
}

/**
 * Draws one price with the brand's font size and letter spacing. Its test tag resource differs
 * from the regular-price one, so tests can tell the two apart.
 */
@Composable
fun TextPrice(
    price: Price,
    currentBrand: Brand,
) {
    val resourceId = stringResource(R.string.text_plp_accessibility_product_price_id)

    Text(
        text = price.value,
        modifier =
            Modifier.semantics {
                contentDescription = price.value
                testTagsAsResourceId = true
                testTag = resourceId
            },
        maxLines = MAX_LINES,
        style =
            TextStyle(
                color =
                    if (price.style == PriceStyle.SALE) {
                        // A SALE price takes the brand-specific offer color; every other style
                        // falls through to black.
                        PLPPriceTextConstants.colorOffer(currentBrand)
                    } else {
                        Color.Black
                    },
                fontSize = PLPPriceTextConstants.labelFontSize(currentBrand).sp,
                letterSpacing =
                    PLPPriceTextConstants.letterSpacingOffer(currentBrand).sp,
            ),
    )
}

/**
 * Passes two differing prices and percentOff 10 but leaves showPercentOff at its false default, so
 * the percent label is never drawn and the current price stays in the first row.
 */
@Preview(showBackground = true)
@Composable
private fun PlpNormal(
    @PreviewParameter(BrandPreviewBadgeParameterProvider::class)
    currentBrand: Brand,
) {
    Surface {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Labels each rendering with its brand, because the parameter provider renders this
            // preview once per supplied brand.
            Text(text = currentBrand.toString())
            Spacer(modifier = Modifier.width(dimen8dp))
            PriceText(
                priceRange =
                    PriceRange(
                        Price(
                            "\$169.99",
                            PriceStyle.SALE,
                        ),
                        Price(
                            "\$220.00",
                            PriceStyle.NORMAL,
                        ),
                    ),
                percentOff = 10,
                currentBrand = currentBrand,
            )
        }
    }
}

/**
 * Same setup as the first preview, but one price is a range string; the comparison is plain string
 * inequality, so ranges are treated like single prices.
 */
@Preview(showBackground = true)
@Composable
private fun PlpNormalnRange(
    @PreviewParameter(BrandPreviewBadgeParameterProvider::class)
    currentBrand: Brand,
) {
    Surface {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = currentBrand.toString())
            Spacer(modifier = Modifier.width(dimen8dp))
            PriceText(
                priceRange =
                    PriceRange(
                        Price(
                            "\$100",
                            PriceStyle.SALE,
                        ),
                        Price(
                            "\$200 - 300",
                            PriceStyle.NORMAL,
                        ),
                    ),
                percentOff = 10,
                currentBrand = currentBrand,
            )
        }
    }
}

/**
 * Builds the range from one NORMAL price with no percentOff, showing the block without any
 * discount information.
 */
@Preview(showBackground = true)
@Composable
private fun PlpNone(
    @PreviewParameter(BrandPreviewBadgeParameterProvider::class)
    currentBrand: Brand,
) {
    Surface {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = currentBrand.toString())
            Spacer(modifier = Modifier.width(dimen8dp))
            PriceText(
                priceRange =
                    PriceRange(
                        Price(
                            "\$100 - 200",
                            PriceStyle.NORMAL,
                        ),
                    ),
                currentBrand = currentBrand,
            )
        }
    }
}
