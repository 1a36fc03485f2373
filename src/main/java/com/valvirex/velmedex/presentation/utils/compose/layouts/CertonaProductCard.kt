/*
 * Renders one recommended-product tile: an image with a favorite heart on top, the product name
 * cut to two lines, and a price line whose accessibility text comes from the current and original
 * prices. A tap on the column reports the product id and the carousel source. A tap on the heart
 * flips the item's isFavorite and a remembered local flag, then reports the updated item. The
 * price line comes from getPriceRangeByPageType, where only the order-confirmation style produces
 * visible text. Each preview sets a brand on the BrandManager singleton before ComposeVelmedexTheme
 * composes.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.extensions.annotatedPriceOrderConfirmation
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.velmedex.presentation.shared.model.CertonaProductPrice
import com.valvirex.velmedex.presentation.shared.model.CertonaProductUi
import com.valvirex.velmedex.presentation.shared.model.PageStyle
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomColorsPalette
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontFamily
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLetterSpacing
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLineHeight
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

/**
 * Cap for the product name; a longer name ends in an ellipsis.
 */
private const val MAX_LINES_TWO = 2

private const val EMPTY_STRING = ""

/**
 * Prefix joined to the item's relative imageURL to form the full address that AsyncImage loads.
 */
private const val IMAGE_SERVER_DOMAIN = "https://www.storefront.example"

/**
 * Both callbacks receive the card's productSourceCarousel as their source argument.
 */
@Composable
fun CertonaProductCard(
    certonaProduct: CertonaProductUi,
    onProductClick: (productId: String, source: String) -> Unit,
    onFavoriteClick: (product: Item, source: String) -> Unit
) {
    val productItemDescriptor = ProductItemContentDescriptor()
    // The formatted current price is used both in the comparison below and in the content
    // description.
    val currentPriceStr = certonaProduct.productItem.currentPrice.dollarFormat()
    var originalPriceStr: String? = certonaProduct.productItem.originalPrice
    // The original price is only shown when present and different from the current price
    if (originalPriceStr.isNullOrEmpty() || originalPriceStr.dollarFormat() == currentPriceStr) {
        // Setting this to null makes originalPrice null, so the descriptor gets no original price.
        originalPriceStr = null
    }
    val originalPrice = originalPriceStr?.dollarFormat()
    // The descriptor object is called as a function, and its string goes on the price Text's
    // semantics rather than on the whole column.
    val contentDescription = productItemDescriptor(
        originalPrice = originalPrice,
        salePrice = currentPriceStr,
        context = LocalContext.current
    )

    // remember has no keys, so isFavorite is read only on first composition, and a null value
    // counts as not favorite because of the == true check. After that, only a tap on the heart
    // changes this flag.
    val favorite = remember {
        mutableStateOf(
            certonaProduct.productItem.isFavorite == true
        )
    }

    // The width comes from imageWidth, so the name and price wrap to the image's width. The heart
    // icons have their own clickable, which takes taps inside them, so those taps do not reach
    // onProductClick.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .width(certonaProduct.imageWidth)
            .clickable {
                onProductClick(
                    certonaProduct.productItem.id,
                    certonaProduct.productSourceCarousel
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the height is set here, and the corners are clipped with the theme's
            // cornerRadius6.
            AsyncImage(
                model = IMAGE_SERVER_DOMAIN + certonaProduct.productItem.imageURL,
                contentDescription = EMPTY_STRING,
                modifier = Modifier
                    .height(certonaProduct.imageHeight)
                    .clip(
                        shape = RoundedCornerShape(
                            LocalCustomBorderRadius.current.cornerRadius6
                        )
                    )
            )
            // The icon shown follows only the local flag, so the heart redraws right after a tap
            // without waiting for the caller.
            if (favorite.value) {
                FavoritesSelected(
                    modifier = Modifier
                        .padding(dimen8dp)
                        .clickable {
                            // The item's flag is flipped before the callback runs, so
                            // onFavoriteClick receives the item with its new isFavorite value.
                            // Flipping favorite.value is what triggers the recomposition that
                            // swaps the icon.
                            certonaProduct.productItem.isFavorite =
                                certonaProduct.productItem.isFavorite != true
                            favorite.value = !favorite.value
                            onFavoriteClick(
                                certonaProduct.productItem,
                                certonaProduct.productSourceCarousel
                            )
                        }
                        .align(Alignment.TopEnd)
                )
            } else {
                // This branch runs the same three steps as the selected branch; only the drawn
                // icon differs.
                FavoritesUnselected(
                    modifier = Modifier
                        .clickable {
                            certonaProduct.productItem.isFavorite =
                                certonaProduct.productItem.isFavorite != true
                            favorite.value = !favorite.value
                            onFavoriteClick(
                                certonaProduct.productItem,
                                certonaProduct.productSourceCarousel
                            )
                        }
                        .padding(dimen8dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
        // Color, size, weight, font, spacing and line height all come from theme composition
        // locals, so the name follows whichever brand theme is active.
        Text(
            text = certonaProduct.productItem.productName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimen4dp, top = dimen8dp, end = dimen4dp),
            style = TextStyle(
                color = LocalCustomColorsPalette.current.orderSummaryNormalTitleTextColor,
                fontSize = LocalCustomFontSizes.current.brandedGap_14_otherBrands_12,
                fontWeight = LocalCustomFontWeights.current.orderConfirmationIdWeight,
                fontFamily = LocalCustomFontFamily.current.regularFont,
                letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
                lineHeight = LocalCustomLineHeight.current.certonaProductNameLineHeight
            ),
            maxLines = MAX_LINES_TWO,
            overflow = TextOverflow.Ellipsis
        )
        // The name has no bottom padding, so this 1dp spacer plus the price's 6dp top padding make
        // a 7dp gap.
        Spacer(modifier = Modifier.height(dimen1dp))
        Text(
            text = getPriceRangeByPageType(certonaProductPrice = certonaProduct.certonaProductPrice),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimen4dp, top = dimen6dp, end = dimen4dp, bottom = dimen8dp
                )
                .semantics {
                    // The price text gets the descriptor's string, built from the current and
                    // original prices, as its content description.
                    this.contentDescription = contentDescription
                },
            style = TextStyle(
                fontSize = LocalCustomFontSizes.current.brandedSmallTextSize,
                fontWeight = LocalCustomFontWeights.current.orderConfirmationIdWeight,
                fontFamily = LocalCustomFontFamily.current.mediumFont
            ),
        )
    }

}

@Composable
fun getPriceRangeByPageType(certonaProductPrice: CertonaProductPrice): AnnotatedString {
    // With pageStyle ORDER_CONFIRMATION, the priceRange is formatted by
    // annotatedPriceOrderConfirmation. Any other style gives empty text, so the price Text shows
    // nothing but still takes up its padding.
    return when (certonaProductPrice.pageStyle) {
        PageStyle.ORDER_CONFIRMATION -> {
            certonaProductPrice.priceRange.annotatedPriceOrderConfirmation()
        }
        else -> {
            // A Builder with nothing appended produces an empty AnnotatedString.
            AnnotatedString.Builder().toAnnotatedString()
        }

    }
}

/**
 * Each preview passes one brand to the shared preview body.
 */
@Preview
@Composable
fun CarouselProductCardON() {
    CarouselProductCardPreview(Brand.OldNavy)
}

@Preview
@Composable
fun CarouselProductCardGap() {
    CarouselProductCardPreview(Brand.GAP)
}

@Preview
@Composable
fun CarouselProductCardBR() {
    CarouselProductCardPreview(Brand.BananaRepublic)
}

@Preview
@Composable
fun CarouselProductCardAT() {
    CarouselProductCardPreview(Brand.Athleta)
}

@Composable
fun CarouselProductCardPreview(brand: Brand) {
    // The brand is set on the singleton before ComposeVelmedexTheme runs, so it is already in place
    // when the theme composes.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
    }
}
