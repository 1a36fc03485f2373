/*
 * Draws a clickable product thumbnail: a remote image cropped to a fixed card size, with an
 * optional brand icon in the bottom-left corner and a quantity badge in the bottom-right corner
 * when more than one unit is present. ProductCard builds a Coil image request from the product's
 * URL and layers the overlays in a Box, so items declared later draw on top of the image. The
 * private previews set the current brand on the shared BrandManager, wrap the cards in the app
 * theme, and render three sample products that cover the icon and badge cases.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.home.shared.mapper.toBrandCode
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontFamily
import com.valvirex.velmedex.presentation.utils.compose.BrandIconSize as brandIconSize
import com.valvirex.velmedex.presentation.utils.compose.DefaultLetterSpacing as defaultLetterSpacing
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.ProductCardHeight as productCardHeight
import com.valvirex.velmedex.presentation.utils.compose.ProductCardWidth as productCardWidth
import com.valvirex.velmedex.presentation.utils.compose.WhiteAlpha80 as whiteAlpha80
import com.valvirex.velmedex.framework.utils.squareBrandIcon

/**
 * The badge appears only when quantity is strictly greater than this value, so a quantity of 1
 * shows no badge and a quantity of 4 shows "4".
 */
private const val QUANTITY_ONE = 1

@Composable
fun ProductCard(
    product: ThumbnailProduct,
    @DrawableRes placeholder: Int? = null,
    onItemClicked: (productId: String, brandCode: String) -> Unit
) {
    // The rounded clip comes before clickable, so the outer corners shape both the image and the
    // click area.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(LocalCustomBorderRadius.current.cornerRadius6))
            .clickable {
                // Reward items keep the clickable modifier, but the callback is skipped, so
                // tapping one never reports a product.
                if (!product.isRewardItem) {
                    // The callback receives the brand as a code string from toBrandCode, not the
                    // brand value itself.
                    onItemClicked(product.productId, product.productBrand?.toBrandCode().orEmpty())
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        val context = LocalContext.current
        // The placeholder is set only when a drawable id was passed, so a null argument builds the
        // request without one. Crossfade animates the change from placeholder to loaded image.
        val imageRequest = ImageRequest.Builder(context)
            .data(product.imageURL).apply {
                placeholder?.let { placeholder(it) }
            }.crossfade(true).build()

        // The fixed width and height with Crop mean images of any aspect ratio fill the same card
        // size, trimmed to fit.
        AsyncImage(
            model = imageRequest,
            contentDescription = product.productName,
            modifier = Modifier
                .width(productCardWidth)
                .height(productCardHeight),
            contentScale = ContentScale.Crop
        )

        // The icon is drawn only when the product has one. Because padding follows size, the 4dp
        // start and bottom insets are taken out of the brandIconSize box, so the drawn icon is
        // that much smaller on each axis.
        product.brandIcon?.let {
            Image(
                painter = painterResource(id = product.brandIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(brandIconSize)
                    .align(Alignment.BottomStart)
                    .padding(start = dimen4dp, bottom = dimen4dp)
            )
        }

        if (product.quantity > QUANTITY_ONE) {
            // The clip comes before background, so the translucent fill follows the single rounded
            // top-start corner, leaving the corners against the card edges square.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clip(RoundedCornerShape(topStart = dimen6dp))
                    .background(whiteAlpha80)
                    .size(dimen16dp),
                contentAlignment = Alignment.Center
            ) {
                // The dimension resource's dp value is reused as an sp number, so the badge text
                // follows the user's font scale.
                Text(
                    text = product.quantity.toString(),
                    color = Color.Black,
                    letterSpacing = defaultLetterSpacing,
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen.xxs_text_size).value.sp,
                        fontFamily = LocalCustomFontFamily.current.mediumFont,
                    )
                )
            }
        }
    }
}

/**
 * Each preview only picks a brand and hands it to ProductCardPreview, and its modifier parameter
 * goes unused.
 */
@Preview(
    showBackground = true,
    widthDp = 400,
    heightDp = 200,
    name = "ProductCard GAP",
    device = "spec:parent=pixel_5,orientation=landscape"
)
@Composable
private fun ProductCardPreviewGAP(
    modifier: Modifier = Modifier
) {
    ProductCardPreview(Brand.GAP)
}

@Preview(
    showBackground = true,
    widthDp = 400,
    heightDp = 200,
    name = "ProductCard ON",
    device = "spec:parent=pixel_5,orientation=landscape"
)
@Composable
private fun ProductCardPreviewON(
    modifier: Modifier = Modifier
) {
    // This preview differs from the others only in the brand passed.
    ProductCardPreview(Brand.OldNavy)
}

@Preview(
    showBackground = true,
    widthDp = 400,
    heightDp = 200,
    name = "ProductCard BR",
    device = "spec:parent=pixel_5,orientation=landscape"
)
@Composable
private fun ProductCardPreviewBR(
    modifier: Modifier = Modifier
) {
    ProductCardPreview(Brand.BananaRepublic)
}

@Preview(
    showBackground = true,
    widthDp = 400,
    heightDp = 200,
    name = "ProductCard AT",
    device = "spec:parent=pixel_5,orientation=landscape"
)
@Composable
private fun ProductCardPreviewAT(
    modifier: Modifier = Modifier
) {
    ProductCardPreview(Brand.Athleta)
}

/**
 * The square icon comes from the preview brand, while every sample product keeps the same domain
 * brand, so only the overlay icon changes between previews.
 */
@Composable
private fun ProductCardPreview(brand: Brand) {
    val squareBrandIcon = brand.squareBrandIcon
    // This sets a value on the shared BrandManager singleton during composition, before the themed
    // content is built.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    ComposeVelmedexTheme {
        Box(modifier = Modifier
            .wrapContentSize()
            .background(Color.Gray), contentAlignment = Alignment.TopStart) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(dimen4dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The three cards cover the visual cases: quantity 1 with an icon (no badge),
                // quantity 4 with an icon (badge), and quantity 4 with no icon argument. The click
                // handlers do nothing.
                ProductCard(product = ThumbnailProduct(imageURL = "https://potatorolls.com/wp-content/uploads/2020/10/Basic-Hot-Dogs.jpg", brandIcon = squareBrandIcon, quantity = 1, cornerRadius = null,
                    quantityBackground = R.drawable.ic_checkout_thumbnail_counter, brandLogoVisibility = View.VISIBLE,
                    productId = "1", productName = "Basic Hot Dogs", productBrand = com.valvirex.velmedex.domain.Brand.GAP), placeholder = R.drawable.rounded_rectangle_breadstick_selected_dark_gray_bg, onItemClicked = { _, _ -> })
                ProductCard(product = ThumbnailProduct(imageURL = "https://images.example/webcontent/0052/555/614/cn52555614.jpg", brandIcon = squareBrandIcon, quantity = 4, cornerRadius = null,
                    quantityBackground = R.drawable.ic_checkout_thumbnail_counter, brandLogoVisibility = View.VISIBLE,
                    productId = "2", productName = "Basic Hot Dogs", productBrand = com.valvirex.velmedex.domain.Brand.GAP), placeholder = R.drawable.rounded_rectangle_breadstick_selected_dark_gray_bg, onItemClicked = { _, _ -> })
                ProductCard(product = ThumbnailProduct(imageURL = "https://images.example/webcontent/0052/555/614/cn52555614.jpg", brandIcon = null, quantity = 4, cornerRadius = null,
                    quantityBackground = R.drawable.ic_checkout_thumbnail_counter, brandLogoVisibility = View.GONE,
                    productId = "3", productName = "Basic Hot Dogs", productBrand = com.valvirex.velmedex.domain.Brand.GAP), placeholder = R.drawable.rounded_rectangle_breadstick_selected_dark_gray_bg, onItemClicked = { _, _ -> })
            }
        }
    }
}
