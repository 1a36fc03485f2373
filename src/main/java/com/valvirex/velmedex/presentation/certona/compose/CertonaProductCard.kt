/*
 * Renders one recommendation product card for horizontal carousels: an image with a favorite
 * toggle, the name, and optional price, marketing flag and rating blocks, plus the sizing, style
 * and loading helpers it relies on. CertonaProductCard merges the caller's visibility switches
 * with remote feature flags, sizes itself from the CertonaScreen, and hands pieces of the model to
 * ProductImage, ProductName, ProductCardPrice, MarketingFlag and ProductRating. Every text style
 * is chosen by reading the process-wide BrandManager.INSTANCE.currentBrand during composition, so
 * changing that brand changes the look of every card composed afterward. Image heights come from
 * the same screen switch as CarouselShimmer, so for a given screen the loading view and the card
 * images share one height.
 */
package com.valvirex.velmedex.presentation.certona.compose

import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.certona.model.CertonaScreen.BUY_IT_AGAIN
import com.valvirex.velmedex.domain.certona.model.CertonaScreen.EMPTY_BAG
import com.valvirex.velmedex.domain.certona.model.CertonaScreen.FAVORITES
import com.valvirex.velmedex.domain.certona.model.CertonaScreen.FAVORITES_OOS
import com.valvirex.velmedex.domain.certona.model.CertonaScreen.HOME
import com.valvirex.velmedex.domain.certona.model.CertonaScreen.MY_BAG
import com.valvirex.velmedex.domain.certona.model.CertonaScreen.PRODUCT_DETAIL
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.utils.Brand as FrameworkBrand
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.framework.utils.isAT
import com.valvirex.velmedex.presentation.extensions.annotatedRegularPrice
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black
import com.valvirex.velmedex.presentation.utils.compose.Gray5A
import com.valvirex.velmedex.presentation.utils.compose.Gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75
import com.valvirex.velmedex.presentation.utils.compose.RedD0
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.components.RatingStars
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.customBrowseCornerRadius
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import java.util.Locale

/**
 * Joined to productItem.imageURL by plain concatenation, with no separator added between them.
 */
private const val IMAGE_SERVER_DOMAIN = "https://www.shop.example"
/**
 * Passed as the image content description, so the image adds no spoken label of its own.
 */
private const val EMPTY_STRING = ""

/**
 * Each show parameter is ORed with its remote flag, so a flag can only turn a block on: with the
 * defaults of true the flags change nothing, a caller's false is overridden when the helper
 * returns true, and a null featureFlagHelper leaves the parameters as given. A block also needs
 * its matching model switch (isProductPriceVisible, isMarketingFlag, isRatingStars). The callbacks
 * only report clicks; the favorite state is flipped here before onFavoriteClick runs.
 */
@Composable
fun CertonaProductCard(
    model: CertonaRecommendationUIModel.ContentCertonaRecommendationUIModel,
    onProductClick: (productId: String, brand: Brand, source: String, recommendationID: String) -> Unit,
    onFavoriteClick: (Item, String) -> Unit,
    modifier: Modifier = Modifier,
    featureFlagHelper: CertonaFeatureFlagHelperImpl?,
    showPrice: Boolean = true,
    showMarketingFlag: Boolean = true,
    showDiscountPercentage: Boolean = true,
    showRating: Boolean = true,
    screen: CertonaScreen? = null
) {
    val context = LocalContext.current
    // The current price is formatted once and used both as the spoken final price and as the value
    // originalPrice is compared against.
    val finalPrice = model.productItem.currentPrice.dollarFormat()
    // The regular price is spoken only when originalPrice is non-empty and differs from the
    // formatted current price; originalPrice is formatted before it is compared.
    val contentDescription = ProductItemContentDescriptor()(
        salePrice = finalPrice,
        originalPrice = if (model.productItem.originalPrice.isNotEmpty() && model.productItem.originalPrice.dollarFormat() != finalPrice)
            model.productItem.originalPrice.dollarFormat() // Regular price (before discount)
        else
            null,
        context = context
    )
    // remember has no key, so the model's isFavorite is read only on the first composition at this
    // slot, with null treated as not favorite; afterward the click handler keeps this state and
    // the model in step.
    val isFav = remember {
        mutableStateOf(model.productItem.isFavorite ?: false)
    }
    // Shadows the parameter of the same name: true when either the caller or the remote flag asks
    // for prices.
    val showPrice = (featureFlagHelper?.isCertonaProductRecommendationPrice() == true) || showPrice
    val showDiscountPercentage =
        (featureFlagHelper?.isCertonaProductRecommendationDiscountPercentage() == true) || showDiscountPercentage
    val showMarketingFlag =
        (featureFlagHelper?.isCertonaProductRecommendationMarketingFlag() == true) || showMarketingFlag
    val showRating =
        (featureFlagHelper?.isCertonaProductRecommendationRating() == true) || showRating

    // HOME gets dimen_all_300, the listed carousel screens get product_carousel_width, and
    // anything else, including FAVORITES_OOS and null, gets dimen_all_120.
    val itemWidth = getWidth(screen = screen)
    // Order matters: width comes before itemPadding, so the 12dp end gap is taken from inside the
    // fixed width, and clickable comes after the padding, so the gap does not respond to taps.
    val modifier = modifier
        .wrapContentHeight()
        .width(itemWidth)
        .itemPadding()
        .clickable {
            // The brand is read from BrandManager at click time and mapped to the domain Brand; a
            // null schemeId is passed on as an empty recommendation ID.
            onProductClick(
                model.productItem.id,
                getDomainBrand(BrandManager.INSTANCE.currentBrand),
                model.productSourceCarousel,
                model.schemeId.orEmpty()
            )
        }
    Column(
        modifier = modifier,
    ) {
        // The favorite handler flips the model field and the local state before notifying the
        // caller, so the heart redraws at once; a null isFavorite counts as not favorite.
        ProductImage(
            imageURL = IMAGE_SERVER_DOMAIN.plus(model.productItem.imageURL),
            isFavorite = isFav.value,
            screen = screen,
            onFavoriteClick = {
                model.productItem.isFavorite = model.productItem.isFavorite != true
                isFav.value = !isFav.value
                onFavoriteClick(model.productItem, model.productSourceCarousel)
            }
        )
        // Each optional block below brings its own trailing 8dp spacer, so a hidden block leaves
        // no extra gap.
        Spacer(modifier = Modifier.height(dimen8dp))
        ProductName(
            productName = model.productItem.productName,
            screen = screen,
        )
        Spacer(modifier = Modifier.height(dimen8dp))
        // Price Block
        if (model.isProductPriceVisible && showPrice) {
            ProductCardPrice(
                priceRange = model.priceRange,
                percentageOff = model.productItem.discountPercentage,
                showDiscountPercentage = showDiscountPercentage,
                priceDescription = contentDescription
            )
            Spacer(modifier = Modifier.height(dimen8dp))
        }
        // Marketing Flag Block
        if (model.isMarketingFlag && showMarketingFlag) {
            // An empty flag text skips both the text and its spacer even when the block is
            // enabled.
            if (model.productItem.marketingFlag.isNotEmpty()) {
                MarketingFlag(
                    marketingFlag = model.productItem.marketingFlag
                )
                Spacer(modifier = Modifier.height(dimen8dp))
            }
        }
        // Rating Block
        if (model.isRatingStars && showRating) {
            // The rating is the last block, so it has no trailing spacer.
            ProductRating(
                rating = model.productItem.rating.toFloatOrNull() ?: 0f,
                reviewCount = model.productItem.reviewCount
            )
        }
    }
}

/**
 * Stacks the favorite icon over the image in a Box, aligned by getFavoriteIconAlignment and inset
 * 8dp. The default shape reads the browse corner radius from LocalCustomTheme, so this must be
 * composed inside a theme that provides it. The image is cropped and given only a height, taken
 * from getHeight for the screen.
 */
@Composable
fun ProductImage(
    modifier: Modifier = Modifier,
    imageURL: String,
    screen: CertonaScreen?,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    shape: RoundedCornerShape = RoundedCornerShape(
        LocalCustomTheme.current.customBrowseCornerRadius.productCardImageCornerRadius
    ),
) {
    Box(modifier = modifier) {
        // debugPlaceholder yields a painter only in inspection mode, so on a device nothing is
        // drawn until the image loads.
        AsyncImage(
            model = imageURL,
            contentDescription = EMPTY_STRING,
            contentScale = ContentScale.Crop,
            placeholder = debugPlaceholder(R.drawable.gift_card_gp),
            modifier = Modifier
                .height(getHeight(screen = screen))
                .clip(shape)
        )
        Box(
            modifier = Modifier
                .align(getFavoriteIconAlignment())
                .padding(dimen8dp)
        ) {
            FavoriteIcon(
                isFavorite = isFavorite,
                onClick = onFavoriteClick,
                modifier = Modifier
                    .size(dimen24dp)
                    .animateContentSize()
            )
        }
    }
}

/**
 * Both branches wrap the same sized, animated outer modifier and the same click callback; only the
 * drawn composable differs between selected and unselected.
 */
@Composable
private fun FavoriteIcon(
    isFavorite: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    if (isFavorite) {
        Box(modifier = modifier) {
            FavoritesSelected(
                modifier = Modifier.clickable(onClick = { onClick() })
            )
        }
    } else {
        Box(modifier = modifier) {
            FavoritesUnselected(modifier = Modifier.clickable(onClick = { onClick() }))
        }
    }
}

@Composable
fun ProductName(
    productName: String,
    screen: CertonaScreen?,
) {
    Text(
        text = capitalizeProductByBrandAndScreen(productName, screen),
        modifier = Modifier.fillMaxWidth(),
        style = getProductNameFontStyle()
    )
}

/**
 * Uppercases only on HOME under the BananaRepublic brand, using the default locale; any other
 * screen, a null screen or another brand returns the text unchanged. For example, "Crew Sweater"
 * on HOME under BananaRepublic becomes "CREW SWEATER".
 */
fun capitalizeProductByBrandAndScreen(
    text: String,
    screen: CertonaScreen?
) = when (screen) {
    HOME -> {
        when (BrandManager.INSTANCE.currentBrand) {
            FrameworkBrand.BananaRepublic -> text.uppercase(Locale.getDefault())
            else -> text
        }
    }
    else -> text
}

/**
 * On sale means the range has non-empty regular and current values that differ. Example: regular
 * 50, current 30, percentageOff 40 with showDiscountPercentage true: the row shows the annotated
 * regular price and the percentage_off string for 40, then the current price follows on its own
 * line in the sale style. With showDiscountPercentage false the row shows regular and current side
 * by side and nothing follows. When not on sale only the current price appears, in the normal
 * style. A percentageOff of zero or below never shows a percentage.
 */
@Composable
fun ProductCardPrice(
    priceRange: PriceRange?,
    percentageOff: Int = 0,
    showDiscountPercentage: Boolean = false,
    priceDescription: String
) {
    val showPercentageOff = showDiscountPercentage && percentageOff > 0
    // A null priceRange or a missing regular or current value counts as not on sale.
    val isOnSale = priceRange?.let {
        it.regular?.value?.isNotEmpty() == true && it.current?.value?.isNotEmpty() == true && it.regular?.value != it.current?.value
    } ?: false
    if (isOnSale) {
        // The regular price carries priceDescription for accessibility; the second text in the row
        // sets no semantics of its own.
        Row (horizontalArrangement = Arrangement.spacedBy(dimen10dp)){
            Text(
                text = priceRange?.annotatedRegularPrice()
                    ?: buildAnnotatedString { },
                style = getRegularPriceFontStyle(),
                modifier = Modifier
                    .semantics { contentDescription = priceDescription }
            )
            Text(
                text = if (showPercentageOff) {
                    stringResource(R.string.percentage_off, (percentageOff).orZero())
                } else {
                    priceRange?.current?.value ?: ""
                },
                style = if (showPercentageOff) getPercentageOffFontStyle() else getPriceFontStyle(true)
            )
        }
        Spacer(modifier = Modifier.height(dimen10dp))
    }
    if (!showPercentageOff && isOnSale) { // Current price is already shown next to the regular price
    } else {
        // Reached when not on sale, or when on sale with the percentage shown in the row; in the
        // latter case the current price moves here in the sale colour.
        Text(
            text = priceRange?.current?.value ?: "",
            style = getPriceFontStyle(
                isOnSale = isOnSale
            ),
            modifier = Modifier
                .semantics { contentDescription = priceDescription }
        )
    }
}

/**
 * Shows the stars followed by the review count as underlined text in the non-sale price style;
 * reviewCount is displayed exactly as given.
 */
@Composable
fun ProductRating(rating: Float, reviewCount: String) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        RatingStars(
            rating = rating.toDouble()
        )
        Spacer(modifier = Modifier.width(dimen8dp))
        Text(
            text = reviewCount,
            modifier = Modifier
                .wrapContentWidth(),
            color = colorResource(R.color.black_color),
            style = getPriceFontStyle(false),
            textDecoration = TextDecoration.Underline
        )
    }
}

@Composable
fun MarketingFlag(
    marketingFlag: String
) {
    Text(
        text = marketingFlag,
        modifier = Modifier.fillMaxWidth(),
        style = getMarketingFlagFontStyle()
    )
}

/**
 * Athleta, as judged by isAT, gets titleMedium and every other brand labelLarge; the colour then
 * comes from a separate brand switch, with Gray66 for brands not listed.
 */
@Composable
fun getMarketingFlagFontStyle() = if (BrandManager.INSTANCE.currentBrand.isAT()) {
    MaterialTheme.typography.titleMedium
} else {
    MaterialTheme.typography.labelLarge
}.copy(
    color = when (BrandManager.INSTANCE.currentBrand) {
        FrameworkBrand.GAP -> Gray75
        FrameworkBrand.BananaRepublic -> Gray5A
        FrameworkBrand.Athleta -> Black
        else -> Gray66
    }
)

/**
 * Only BananaRepublic uses the smaller labelMedium for product names.
 */
@Composable
fun getProductNameFontStyle() : TextStyle {
    return when (BrandManager.INSTANCE.currentBrand) {
        FrameworkBrand.BananaRepublic -> MaterialTheme.typography.labelMedium
        else -> MaterialTheme.typography.labelLarge
    }
}

/**
 * For BananaRepublic the price stays black even on sale; every other brand turns on-sale prices
 * RedD0.
 */
@Composable
fun getPriceFontStyle(isOnSale: Boolean = false) =
    MaterialTheme.typography.labelLarge.copy(
        color = when (BrandManager.INSTANCE.currentBrand) {
            FrameworkBrand.BananaRepublic -> colorResource(R.color.black_color)
            else -> if (isOnSale) RedD0 else colorResource(R.color.black_color)
        }
    )

/**
 * Only Athleta shows the percentage text in RedD0; other brands keep it black.
 */
@Composable
private fun getPercentageOffFontStyle() : TextStyle {
    return MaterialTheme.typography.labelLarge.copy(
        color = when (BrandManager.INSTANCE.currentBrand) {
            FrameworkBrand.Athleta -> RedD0
            else -> colorResource(R.color.black_color)
        }
    )
}

/**
 * Colour for the pre-discount price beside the sale price, chosen per brand with Gray66 as the
 * fallback.
 */
@Composable
fun getRegularPriceFontStyle() =
    MaterialTheme.typography.labelLarge.copy(
        color = when (BrandManager.INSTANCE.currentBrand) {
            FrameworkBrand.BananaRepublic -> Gray5A
            FrameworkBrand.GAP -> Gray75
            else -> Gray66
        }
    )

/**
 * Adds only a 12dp end padding, the gap between neighbouring carousel cards.
 */
@Composable
fun Modifier.itemPadding(): Modifier {
    return this.then(
        Modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = dimen12dp,
                bottom = 0.dp
            )
    )
}

/**
 * FAVORITES_OOS shares the dimen_all_160 fallback with null and unlisted screens instead of the
 * carousel height, and HOME uses dimen_all_400.
 */
@Composable
fun getHeight(screen: CertonaScreen?): Dp {
    return when (screen) {
        EMPTY_BAG -> dimensionResource(R.dimen.product_carousel_height)
        FAVORITES -> dimensionResource(R.dimen.product_carousel_height)
        PRODUCT_DETAIL -> dimensionResource(R.dimen.product_carousel_height)
        BUY_IT_AGAIN -> dimensionResource(R.dimen.product_carousel_height)
        FAVORITES_OOS -> dimensionResource(R.dimen.dimen_all_160)
        MY_BAG -> dimensionResource(R.dimen.product_carousel_height)
        HOME -> getHeightHome()
        else -> dimensionResource(R.dimen.dimen_all_160)
    }
}

@Composable
private fun getHeightHome() = dimensionResource(R.dimen.dimen_all_400)

@Composable
fun getWidth(screen: CertonaScreen?): Dp {
    return when (screen) {
        EMPTY_BAG -> dimensionResource(R.dimen.product_carousel_width)
        FAVORITES -> dimensionResource(R.dimen.product_carousel_width)
        PRODUCT_DETAIL -> dimensionResource(R.dimen.product_carousel_width)
        BUY_IT_AGAIN -> dimensionResource(R.dimen.product_carousel_width)
        MY_BAG -> dimensionResource(R.dimen.product_carousel_width)
        HOME -> getWidthHome()
        else -> dimensionResource(R.dimen.dimen_all_120)
    }
}

@Composable
private fun getWidthHome() = dimensionResource(R.dimen.dimen_all_300)

/**
 * Always TopEnd, which puts the heart in the top-right corner in left-to-right layouts and the
 * top-left in right-to-left ones.
 */
@Composable
fun getFavoriteIconAlignment() = Alignment.TopEnd

/**
 * One preview per brand, each routed through CarouselProductCardPreview, which sets the global
 * brand.
 */
@Composable
@Preview(showBackground = true)
fun CarouselProductCardON() {
    CarouselProductCardPreview(FrameworkBrand.OldNavy)
}

@Composable
@Preview(showBackground = true)
fun CarouselProductCardGap() {
    CarouselProductCardPreview(FrameworkBrand.GAP)
}

@Composable
@Preview(showBackground = true)
fun CarouselProductCardBR() {
    CarouselProductCardPreview(FrameworkBrand.BananaRepublic)
}

@Composable
@Preview(showBackground = true)
fun CarouselProductCardAT() {
    CarouselProductCardPreview(FrameworkBrand.Athleta)
}

/**
 * LocalInspectionMode is true in previews and layout inspection, so the drawable appears only
 * there and AsyncImage gets a null placeholder at runtime.
 */
@Composable
fun debugPlaceholder(@DrawableRes debugPreview: Int) =
    if (LocalInspectionMode.current) {
        painterResource(debugPreview)
    } else {
        null
    }

/**
 * Writes the global BrandManager brand before composing, so every style helper reads that brand;
 * being process-wide state, it stays set after the preview. The sample uses a default price result
 * and the PRODUCT_DETAIL screen, so the card takes the carousel width and height.
 */
@Preview(showBackground = true)
@Composable
fun CarouselProductCardPreview(brand: FrameworkBrand) {
    BrandManager.INSTANCE.currentBrand = brand
    VelmedexTheme {
        CertonaProductCard(
            model = CertonaRecommendationUIModel.ContentCertonaRecommendationUIModel(
                productItem = Item(
                    id = "603361022",
                    productName = "Oversized Crew-Neck Sweatshirt for Boys",
                    imageURL = "//images.shop.example/webcontent/0060/951/295/cn60951295.jpg",
                    lightWeightImageURL = "//images.shop.example/webcontent/0060/951/295/cn60951295.jpg?pf_c=true",
                    detailURL = "https://www.shop.example/dept/shop-by-brand/sale/p/gender-neutral-wool-blend-crew-sweater-610455006",
                    detailStyleColorID = 0,
                    isInStock = true,
                    originalPrice = "",
                    currentPrice = "",
                    marketingFlag = "",
                    promotionDisplay = "",
                    rating = "",
                    reviewCount = ""
                ),
                isProductPriceVisible = true,
                isRatingStars = false,
                productSourceCarousel = "",
                isMarketingFlag = false
            ),
            onProductClick = { _, _, _, _ -> },
            onFavoriteClick = {_, _ ->},
            featureFlagHelper = null,
            screen = PRODUCT_DETAIL
        )
    }
}

/**
 * Loading view for a carousel: it fills the width at the height getHeight gives the card images
 * for this screen and inflates the XML shimmer layout through AndroidView. The factory inflates
 * the view without a parent.
 */
@Composable
fun CarouselShimmer(screen : CertonaScreen?) {
    Box(
        modifier = Modifier.fillMaxWidth().height(getHeight(screen = screen)),
        contentAlignment = Alignment.TopStart
    ) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    LayoutInflater.from(context).inflate(R.layout.product_carousel_shimmer, null)
                }
            )
    }
}
