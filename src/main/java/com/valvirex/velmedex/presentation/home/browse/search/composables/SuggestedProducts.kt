/*
 * Renders the search screen's "Products" section as a titled column with at most six product rows,
 * each showing an image, a one-line title and a price. SuggestedProducts reads the custom theme
 * once from the composition local and passes that same object into every ProductRow. A row click
 * reaches the caller's callback with the product's url only when that url is non-null; rows
 * without a url still respond to taps but do nothing. ProductRow picks between a struck-through
 * original price next to a sale price and a single regular price.
 */
package com.valvirex.velmedex.presentation.home.browse.search.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.valvirex.velmedex.presentation.home.browse.search.model.SuggestedProduct
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.searchColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.searchFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.searchFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.searchFontWeights

/**
 * Caps the rows shown. With ten products, take(6) renders the first six in list order; with fewer,
 * all are shown; with an empty list, only the title appears.
 */
private const val NUMBER_SUGGESTED_PRODUCTS = 6
private const val PRODUCTS_TEXT = "Products"
/**
 * Horizontal gap, in dp, between the product image and its text column.
 */
private const val SPACER_WIDTH = 11
/**
 * Vertical gap, in dp, added after each product row.
 */
private const val SPACE_BETWEEN_ROWS = 8
private const val DISCOUNT_SPACER_WIDTH = 10
private const val LINE_HEIGHT_PRODUCT_NAME = 21
private const val LINE_HEIGHT_PRICE = 18
/**
 * Applies only to the product title; the price texts set no line limit.
 */
private const val MAX_LINES = 1
private const val IMAGE_WIDTH = 60
/**
 * Shared by the row, the image and the text column, so every row has the same height and the text
 * block is centred against the image.
 */
private const val IMAGE_HEIGHT = 80
private const val SPACER_HEIGHT = 8
/**
 * Together with the bottom padding below, this spaces the section title from the content above it
 * and from the first row.
 */
private const val SECTION_TITLE_TOP_PADDING = 16
private const val SECTION_TITLE_BOTTOM_PADDING = 16
/**
 * Start and end padding for the whole section, so the title and every row share the same
 * horizontal inset.
 */
private const val PADDING_START_COMPONENT = 16
private const val PADDING_END_COMPONENT = 16

/**
 * Displays a section with a column of suggested products.
 *
 * Shows a section title followed by a list of ProductRow components.
 * Each product is clickable and will trigger onProductClick with its URL.
 *
 * @param products List of SuggestedProduct items to display
 * @param onProductClick Callback invoked when a product is clicked, with the product URL as parameter
 */
@Composable
fun SuggestedProducts(
    products: List<SuggestedProduct>,
    onProductClick: (String) -> Unit
) {
    // The theme is read once here and handed down, so each ProductRow styles itself with whatever
    // theme this composable sees.
    val customTheme = LocalCustomTheme.current
    // These four style groups apply only to the section title below; ProductRow reads its own
    // groups from the theme it is given.
    val fontWeights = customTheme.searchFontWeights
    val colors = customTheme.searchColors
    val fontSizes = customTheme.searchFontSizes
    val fontFamilies = customTheme.searchFontFamilies

    // Column containing the section title and the product rows
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PADDING_START_COMPONENT.dp,
                end = PADDING_END_COMPONENT.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section title "Products"
        Text(
            text = PRODUCTS_TEXT,
            modifier = Modifier.padding(
                top = SECTION_TITLE_TOP_PADDING.dp,
                bottom = SECTION_TITLE_BOTTOM_PADDING.dp
            ),
            style = MaterialTheme.typography.titleMedium.copy(
                color = colors.titleSectionSuggestedProductsFontColor,
                fontSize = fontSizes.titleSectionSuggestedProductsFontSize,
                fontWeight = fontWeights.titleSectionSuggestedProducts,
                fontFamily = fontFamilies.titleSectionSuggestedProductsFontFamily
            )
        )
        // Display up to NUMBER_SUGGESTED_PRODUCTS suggested products as rows
        products.take(NUMBER_SUGGESTED_PRODUCTS).forEach { product ->
            ProductRow(
                product = product,
                localTheme = customTheme,
                onClick = { product.url?.let { onProductClick(it) } }
            )
            // The spacer follows every row, including the last one, so the section ends with an
            // extra 8dp gap after the final product.
            Spacer(modifier = Modifier.height(SPACE_BETWEEN_ROWS.dp))
        }
    }
}

/**
 * Displays a clickable row with information for a suggested product.
 *
 * @param product The SuggestedProduct data to display
 * @param localTheme The current theme with colors, fonts, and sizes
 * @param onClick Callback invoked when the row is clicked
 */
@Composable
fun ProductRow(
    product: SuggestedProduct,
    localTheme: CustomVelmedexTheme,
    onClick: () -> Unit
) {
    // Styles come from the localTheme parameter, not LocalCustomTheme, so a caller can render a
    // row with any theme it passes in.
    val fontWeights = localTheme.searchFontWeights
    val colors = localTheme.searchColors
    val fontSizes = localTheme.searchFontSizes
    val fontFamilies = localTheme.searchFontFamilies

    // The clickable modifier covers the full-width row, so a tap on the image, the text or the
    // empty space all trigger onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IMAGE_HEIGHT.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Product image using Coil for async loading
        AsyncImage(
            model = product.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(IMAGE_HEIGHT.dp)
                .width(IMAGE_WIDTH.dp)
        )
        // Adds 11dp between the 60dp-wide image and the text column, so the text starts 71dp from
        // the row's start edge.
        Spacer(modifier = Modifier.width(SPACER_WIDTH.dp))
        // The column is as tall as the image, and Center arrangement keeps the title and price
        // block vertically centred against it rather than top-aligned.
        Column(
            modifier = Modifier.height(IMAGE_HEIGHT.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Product title, limited to a single line
            Text(
                text = product.title,
                style = MaterialTheme.typography.titleSmall.copy(
                    color = colors.titleSuggestedProduct,
                    fontSize = fontSizes.titleSuggestedProduct,
                    fontWeight = fontWeights.titleSuggestedProduct,
                    fontFamily = fontFamilies.titleSuggestedProduct
                ),
                lineHeight = LINE_HEIGHT_PRODUCT_NAME.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = MAX_LINES
            )
            // Adds 8dp between the title and whichever price line follows it.
            Spacer(modifier = Modifier.height(SPACER_HEIGHT.dp))
            // Show either a discounted price or the regular price
            if (product.salePrice != null && product.salePrice < product.price) {
                // This discount row is shown only when salePrice is non-null and strictly below
                // price. For example, price 50 with salePrice 35 shows a struck "$50" next to
                // "$35". A salePrice of 50, 60 or null shows only "$50" through the regular
                // branch. Each price is printed as its string form after a literal dollar sign,
                // with no further formatting here.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Original price with line-through decoration
                    Text(
                        text = "$${product.price}",
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = colors.priceSuggestedProductBeforeDiscount,
                            fontSize = fontSizes.priceSuggestedProductBeforeDiscount,
                            fontWeight = fontWeights.priceSuggestedProductBeforeDiscount,
                            fontFamily = fontFamilies.priceSuggestedProductBeforeDiscount
                        ),
                        textDecoration = TextDecoration.LineThrough,
                        lineHeight = LINE_HEIGHT_PRICE.sp
                    )
                    // Adds 10dp between the struck original price and the sale price on the same
                    // line.
                    Spacer(modifier = Modifier.width(DISCOUNT_SPACER_WIDTH.dp))
                    // Sale price
                    Text(
                        text = "$${product.salePrice}",
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = colors.priceSuggestedProductAfterDiscount,
                            fontSize = fontSizes.priceSuggestedProductAfterDiscount,
                            fontWeight = fontWeights.priceSuggestedProductAfterDiscount,
                            fontFamily = fontFamilies.priceSuggestedProductAfterDiscount
                        ),
                        lineHeight = LINE_HEIGHT_PRICE.sp
                    )
                }
            } else {
                // Regular price when there is no discount
                Text(
                    text = "$${product.price}",
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = colors.pricetitleSuggestedProduct,
                        fontSize = fontSizes.pricetitleSuggestedProduct,
                        fontWeight = fontWeights.priceSuggestedProduct,
                        fontFamily = fontFamilies.pricetitleSuggestedProduct
                    ),
                    lineHeight = LINE_HEIGHT_PRICE.sp
                )
            }
        }
    }
}
