/*
 * Renders a product-variant banner that slides down from above when `visible` turns true and
 * slides back up when it turns false. MvgBanner lays out a row with the variant details on the
 * left and the rating on the right, and a separator underneath. VariantBannerDetails adds a
 * thumbnail beside VariantBannerInfo, which writes the size and color line and builds
 * brand-specific price styles for ProductPrice. Every brand-dependent choice reads `currentBrand`
 * when it composes, so shape and colors follow whatever brand BrandManager reports at that moment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.mvg

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.ProductPrice
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.RatingInformation
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha55 as blackAlpha55
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen40dp as dimen40dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen54dp as dimen54dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.Gray76 as gray76
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.toFontFamily
import com.valvirex.velmedex.presentation.utils.compose.components.Separator
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

/**
 * Joins size and color with a space on each side, so size "M" with a color gives "M | " followed
 * by the color.
 */
private const val SEPARATOR_CHAR = "|"

/**
 * This getter runs on every access instead of holding a cached value, so each read returns the
 * brand BrandManager holds right then.
 */
private val currentBrand: Brand
    get() = BrandManager.INSTANCE.currentBrand

/**
 * Compact MVG banner that slides in and out vertically.
 * Shows variant info (image, size, color, price) and rating in a horizontal row.
 */
@Composable
fun MvgBanner(
    visible: Boolean,
    imageUrl: String?,
    color: String?,
    currentPrice: String,
    rating: Double,
    reviewCount: Int,
    modifier: Modifier = Modifier,
    size: String? = null,
    salePrice: String? = null,
    originalPrice: String? = null,
    backgroundColor: Color = Color.White,
    onRatingClick: () -> Unit
) {
    // The offset lambda returns minus the full height, so the banner starts and ends exactly one
    // height above its slot. For a 70px banner, entry runs from y=-70 to 0 over 800 ms at a
    // constant speed, and exit reverses it.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 800, easing = LinearEasing)

        ) { fullHeight -> -fullHeight },
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 800, easing = LinearEasing)
        ) { fullHeight -> -fullHeight }
    ) {
        // The caller's modifier is applied inside AnimatedVisibility, so its size and padding move
        // with the slide, and the background is drawn under the whole column, separator included.
        Column(
            modifier = modifier
                .background(backgroundColor)
                .wrapContentHeight()
                .clickableWithoutIndication(onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween puts the variant details against the start edge and the rating block
            // against the end edge, with any spare width left between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimen16dp, dimen8dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                VariantBannerDetails(
                    imageUrl = imageUrl,
                    size = size,
                    color = color,
                    currentPrice = currentPrice,
                    salePrice = salePrice,
                    originalPrice = originalPrice
                )
                // The button label always comes from the write_review_button_text string resource,
                // and a tap calls the caller's onRatingClick.
                RatingInformation(
                    rating = rating,
                    reviewCount = reviewCount,
                    text = stringResource(id = R.string.write_review_button_text),
                    onClick = onRatingClick
                )
            }
            // Sits inside the Column, so it slides with the banner rather than staying in place.
            Separator()
        }
    }
}

/**
 * Places a fixed 40x54 dp thumbnail and then the text column, with 12 dp between them, and passes
 * size, color and prices through unchanged.
 */
@Composable
fun VariantBannerDetails(
    imageUrl: String?,
    color: String?,
    currentPrice: String,
    modifier: Modifier = Modifier,
    size: String? = null,
    salePrice: String? = null,
    originalPrice: String? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimen12dp),
        verticalAlignment = Alignment.Top
    ) {
        // GAP and BananaRepublic get square corners, and every other brand gets 6 dp rounded
        // corners.
        val shape = when (currentBrand) {
            Brand.GAP, Brand.BananaRepublic -> RectangleShape
            else -> RoundedCornerShape(dimen6dp)
        }
        // A null contentDescription marks the image as decorative for accessibility.
        // ContentScale.Fit keeps the whole image inside the 40x54 box without cropping, so an
        // image with a different aspect ratio leaves empty space on two sides.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(dimen40dp, dimen54dp)
                .clip(shape),
            contentScale = ContentScale.Fit
        )
        VariantBannerInfo(
            size = size,
            color = color,
            currentPrice = currentPrice,
            salePrice = salePrice,
            originalPrice = originalPrice
        )
    }
}

/**
 * Stacks the size and color line over the price, 4 dp apart, and builds the three price text
 * styles from the current brand.
 */
@Composable
fun VariantBannerInfo(
    size: String?,
    color: String?,
    currentPrice: String,
    salePrice: String?,
    originalPrice: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimen4dp),
        horizontalAlignment = Alignment.Start
    ) {
        VariantBannerSizeAndColor(size = size, color = color)
        // This `when` has no else branch, so it compiles only while it covers every Brand value.
        // Adding a brand forces a color to be chosen here.
        val originalPriceStyle = MaterialTheme.typography.labelLarge.copy(
            color = when (currentBrand) {
                Brand.GAP -> gray76
                Brand.BananaRepublic -> blackAlpha55
                Brand.Athleta -> gray66
                Brand.OldNavy -> gray75
            },
            textDecoration = TextDecoration.LineThrough
        )
        // For BananaRepublic the sale style is always black in the lynstone_book font. For other
        // brands it is red only when salePrice is non-empty, so null or "" gives black at weight
        // 500.
        val salePriceStyle = MaterialTheme.typography.titleMedium.run {
            when (currentBrand) {
                Brand.BananaRepublic -> copy(
                    color = Color.Black,
                    fontFamily = toFontFamily(R.font.lynstone_book)
                )
                else -> copy(
                    color = if (salePrice.isNullOrEmpty()) Color.Black else redD0,
                    fontWeight = FontWeight.W500
                )
            }
        }
        // GAP and BananaRepublic use muted colors for the current price at the default weight, and
        // the other brands use black at weight 500.
        val currentPriceStyle = MaterialTheme.typography.labelLarge.run {
            when (currentBrand) {
                Brand.GAP -> copy(color = gray33)
                Brand.BananaRepublic -> copy(color = blackAlpha55)
                else -> copy(color = Color.Black, fontWeight = FontWeight.W500)
            }
        }
        // The struck-through original-price style goes in as `style`. Which of the three prices
        // actually show is left to ProductPrice.
        ProductPrice(
            currentPrice = currentPrice,
            salePrice = salePrice,
            originalPrice = originalPrice,
            style = originalPriceStyle,
            currentPriceStyle = currentPriceStyle,
            salePriceStyle = salePriceStyle,
            spacerWidth = dimen4dp
        )
    }
}

@Composable
fun VariantBannerSizeAndColor(
    size: String?,
    color: String?,
    modifier: Modifier = Modifier
) {
    // When both size and color are null, nothing is emitted and the column holds only the price.
    if (size != null || color != null) {
        Text(
            text = with(AnnotatedString.Builder()) {
                if (size != null) append(size)
                if (size != null && color != null) append(" $SEPARATOR_CHAR ")
                if (color != null) append(
                    toCase(toTitleCase(color), CaseType.SENTENCE)
                )
                toAnnotatedString()
            },
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BannerPreview() {
    VelmedexTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun BannerWithSalePreview() {
    VelmedexTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun BannerWithPercentageOffPreview() {
    VelmedexTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun BannerNoReviewsPreview() {
    VelmedexTheme {
    }
}
