/*
 * Renders one product tile of a category product grid in Jetpack Compose and adapts a
 * ProductItemUiModel into it. FoundationProductListGridItem derives the selected color, title,
 * first five swatches, overflow count, price range, marketing flag, flag override and badge from
 * the model, and holds favorite state. It hands these values to ProductListItem along with
 * callbacks that route taps back to onProductClick, onShareClick and onFavoriteClick.
 * ProductListItem draws a swipeable image pager with shimmer placeholders, a favorite toggle,
 * swatches, title, price, marketing flag and a rating row. A swatch tap writes isSelected onto the
 * model's own color objects and assigns the list to allColors, and toggleFavoriteStatus stores the
 * new favorite flag on the model before reporting it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ImageProductHolderBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.domain.home.browse.search.model.fileNameFromPath
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel.ProductItemUiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.StyleIdWrapper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.isAT
import com.valvirex.velmedex.framework.utils.isBR
import com.valvirex.velmedex.framework.utils.isGP
import com.valvirex.velmedex.framework.utils.isON
import com.valvirex.velmedex.framework.utils.common.isPositive
import com.valvirex.velmedex.presentation.certona.compose.getFavoriteIconColor
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.badge.PLPBadgeComponent
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuPLP
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.price.PriceText
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components.colorAttribute
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.adapter.truncateReviewCount
import com.valvirex.velmedex.presentation.utils.compose.clickEventsWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.getFontFamilyFromAttr
import com.valvirex.velmedex.presentation.utils.compose.getFontSizeFromAttr
import com.valvirex.velmedex.presentation.utils.compose.modifyOnlyIf
import com.valvirex.velmedex.presentation.utils.compose.components.RatingStars
import com.valvirex.velmedex.presentation.utils.compose.components.TranslucentOverlay
import com.valvirex.velmedex.presentation.utils.compose.drawing.painterFromColorResource
import com.valvirex.velmedex.presentation.utils.compose.Text12sp as text12sp
import com.valvirex.velmedex.presentation.utils.compose.Text14sp as text14sp
import com.valvirex.velmedex.presentation.utils.compose.Text16sp as text16sp
import com.valvirex.velmedex.presentation.utils.compose.Text20sp as text20sp
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import java.util.Locale

/**
 * Adapter position of the only tile that runs the one-time peek animation; productPosition is
 * compared against it.
 */
private const val ADAPTER_PRODUCT_ITEM_FIRST = 1
/**
 * Width-to-height ratio given to aspectRatio, so the pager is taller than it is wide; a 300 px
 * wide pager is about 401 px tall.
 */
private const val PLP_ITEM_IMAGE_RATIO = 0.74814814f
/**
 * Pager page indexes used by the peek animation and the reset that follows it.
 */
private const val IMAGE_PAGER_FIRST_ITEM = 0
private const val IMAGE_PAGER_SECOND_ITEM = 1
/**
 * Offset passed with page 1, so the first peek leg stops midway between the first and second
 * images instead of landing fully on the second.
 */
private const val SECOND_IMAGE_FIRST_HALF = -0.5f

/**
 * Draws one tile from plain parameters and reports every tap through a callback. Its only state is
 * the pager position, a first-image-loaded flag and a saved animation-finished flag. isSingleImage
 * switches the display and click payloads to the large-image list. isOutOfStock disables swiping,
 * hides the swatch row and lays a sold-out overlay over each page.
 */
@Composable
fun ProductListItem(
    currentBrand: Brand,
    colorList: List<ColorModel>,
    name: String,
    color: ColorModel,
    plusCount: Int?,
    priceRange: PriceRange,
    isSingleImage: Boolean,
    description: String,
    override: AmsFlagOverride?,
    showReviews: Boolean,
    reviewScoreAvailable: Boolean,
    reviewScore: Double,
    reviewCount: String,
    isFavorite: Boolean,
    onFavouriteClick: () -> Unit,
    onColorSwatchClicked: (ColorModel, Int, ImagesModel) -> Unit,
    onProductClick: (ImagesModel) -> Unit,
    onImageLongClick: (ImagesModel) -> Unit,
    onImageClick: (ImagesModel) -> Unit = {},
    isPeekSlided: Boolean,
    updatePeekSlided: () -> Unit,
    isOutOfStock: Boolean,
    productPosition: Int,
    badgeText: String = "",
    isSalePrice: Boolean = false
) {
    // Falls back to the regular image list when no large images exist, so the click handlers that
    // pick between the two lists still have a list to index.
    val productLargeImages = color.productLargeImageUrl.ifEmpty {
        color.productImageUrl
    }

    val productImages = color.productImageUrl

    // The page count comes from the image list that isSingleImage selects for display.
    val pagerState = rememberPagerState(pageCount = { if (isSingleImage) productLargeImages.size else productImages.size })

    // Set only by the first page's successful load, and keys the LaunchedEffect below. Because it
    // is plain remember, it starts false again whenever the tile re-enters composition.
    var pageFinishedLoad by remember { mutableStateOf(false) }
    // Saved across recreation, so after a peek has been interrupted, every later run of the effect
    // only snaps back to page 0.
    var isAnimationFinished by rememberSaveable { mutableStateOf(false) }

    // Once the first image of the first product has loaded, peek at the second image and slide back
    LaunchedEffect(pageFinishedLoad) {
        // Once the animation is marked finished, this branch resets to the first page and skips
        // the peek entirely.
        if (isAnimationFinished) {
            pagerState.scrollToPage(IMAGE_PAGER_FIRST_ITEM)
            return@LaunchedEffect
        }

        if (pageFinishedLoad) {
            // Runs only on the tile at ADAPTER_PRODUCT_ITEM_FIRST while the caller's isPeekSlided
            // is false. updatePeekSlided is called before the animation starts, so the caller can
            // flip that flag before the two 750 ms legs (about 1.5 s in total) finish.
            if (productPosition == ADAPTER_PRODUCT_ITEM_FIRST && !isPeekSlided) {
                updatePeekSlided()

                try {
                    // First leg slides to the midway point between pages 0 and 1; the second leg
                    // below returns to page 0 with no offset.
                    pagerState.animateScrollToPage(
                        page = IMAGE_PAGER_SECOND_ITEM,
                        pageOffsetFraction = SECOND_IMAGE_FIRST_HALF,
                        animationSpec = tween(durationMillis = 750)
                    )

                    pagerState.animateScrollToPage(
                        page = IMAGE_PAGER_FIRST_ITEM,
                        pageOffsetFraction = 0f,
                        animationSpec = tween(durationMillis = 750)
                    )
                } catch (_: Exception) {
                    // animateScrollToPage ends with a CancellationException when the effect is
                    // cancelled or a user drag takes over the pager. Catching Exception covers
                    // that case, and setting the flag makes later runs reset to page 0 instead of
                    // peeking again.
                    isAnimationFinished = true
                }
            }
        }
    }

    // Brand checks are evaluated once per composition and reused below for text size, casing and
    // clipping.
    val isBR = currentBrand.isBR()
    val isON = currentBrand.isON()
    val isAT = currentBrand.isAT()

    // Exhaustive when expressions over Brand. Adding a Brand value requires a font here, a weight
    // and a line height in the two tables below, and Font(fontRes) builds the title family from
    // the chosen resource.
    val fontRes = when (currentBrand) {
        Brand.Athleta -> R.font.phantom_regular
        Brand.BananaRepublic -> R.font.lynstone_book
        Brand.GAP -> R.font.gap_sans_regular
        Brand.OldNavy -> R.font.on_sans_regular
    }

    val fontWeight = when (currentBrand) {
        Brand.Athleta -> FontWeight.Normal
        // Numeric weights between Light (300) and Normal (400) select an intermediate weight of
        // the brand font.
        Brand.BananaRepublic -> FontWeight(350)
        Brand.GAP -> FontWeight.Normal
        Brand.OldNavy -> FontWeight(325)
    }

    // Line height shared by the "+N" swatch counter and the product title.
    val lineHeight = when (currentBrand) {
        Brand.Athleta -> text16sp
        Brand.BananaRepublic -> text16sp
        Brand.GAP -> text20sp
        Brand.OldNavy -> text14sp
    }

    // The title family and weight are also used by the marketing flag text, so both lines render
    // in the brand font.
    val fontFamilyTitle = FontFamily(Font(fontRes))
    val fontWeightTitle = fontWeight

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickableWithoutIndication {
                // A tap anywhere on the tile reports the image on the current page, taken from the
                // same list that isSingleImage selects for display.
                val currentImages = if (isSingleImage) productLargeImages else productImages
                onProductClick(currentImages[pagerState.currentPage])
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Swiping is disabled for out-of-stock items, so such tiles stay on the first image.
            // The onSuccess check below also keeps the peek from starting on them.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(PLP_ITEM_IMAGE_RATIO),
                userScrollEnabled = !isOutOfStock
            ) { pageIndex ->
                var isImageLoading by remember { mutableStateOf(true) }

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // A plain tap reports the regular image at this pageIndex. A long press
                    // instead reports the current page from whichever list isSingleImage selects.
                    AsyncImage(
                        model = if (isSingleImage) productLargeImages[pageIndex].path else productImages[pageIndex].path,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .modifyOnlyIf(isON) {
                                // Rounded clipping is applied only when isON is true; other brands
                                // get square corners.
                                clip(RoundedCornerShape(dimen6dp))
                            }
                            .clickEventsWithoutIndication(
                                onClick = { onImageClick(productImages[pageIndex]) },
                                onLongClick = {
                                    val currentImages =
                                        if (isSingleImage) productLargeImages else productImages
                                    onImageLongClick(currentImages[pagerState.currentPage])
                                }
                            ),
                        placeholder = painterFromColorResource(R.color.white_alpha_60_percent),
                        onSuccess = {
                            isImageLoading = false

                            if (pageIndex == IMAGE_PAGER_FIRST_ITEM && !isPeekSlided && !isOutOfStock) {
                                // Only a successful load of page 0 on an in-stock, not-yet-peeked
                                // tile sets the flag. Later loads leave it unchanged because the
                                // flag only ever moves to true.
                                pageFinishedLoad = true
                            }
                        },
                        contentScale = ContentScale.FillWidth
                    )

                    // Shimmer placeholder inflated from an XML layout and stacked above the image.
                    // update reads isImageLoading, so it runs again when onSuccess flips that
                    // state, and bind reuses the inflated view.
                    AndroidView(
                        factory = { context ->
                            val binding = ImageProductHolderBinding.inflate(LayoutInflater.from(context))
                            binding.root
                        },
                        update = { view ->
                            val binding = ImageProductHolderBinding.bind(view)
                            if (isImageLoading) {
                                binding.shimmerImg.visibility = View.VISIBLE
                                binding.shimmerImg.startShimmer()
                            } else {
                                // The shimmer is stopped as well as hidden, so its animation does
                                // not keep running behind a loaded image.
                                binding.shimmerImg.visibility = View.GONE
                                binding.shimmerImg.stopShimmer()
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                    )

                    // The sold-out overlay is drawn inside each page, covering the image and
                    // shimmer.
                    if (isOutOfStock) {
                        TranslucentOverlay(
                            modifier = Modifier.fillMaxSize(),
                            text = stringResource(id = R.string.text_cdp_sold_out_title)
                        )
                    }
                }
            }

            // The badge appears only for non-empty text. The grid item passes "" when the selected
            // color has no first badge.
            if (badgeText.isNotEmpty()) {
                PLPBadgeComponent(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(horizontal = dimen8dp, vertical = dimen10dp),
                    brand = currentBrand, label = badgeText
                )
            }

            // Strings are resolved here because stringResource is composable and cannot be called
            // inside the semantics lambda.
            val favoriteId = stringResource(R.string.text_plp_accessibility_product_favorite_id)
            val favoritedText = stringResource(R.string.text_plp_accessibility_product_favorited)
            val unfavoritedText = stringResource(R.string.text_plp_accessibility_product_unfavorited)

            // The single-image layout uses its own selected/unselected icon pair. The multi-image
            // layout has one unselected icon and a selected icon that differs for one Brand.
            // Selected icons are also tinted with favoriteIconColor.
            Image(
                painter = painterResource(
                    id = if (isSingleImage) {
                        if (isFavorite) {
                            R.drawable.ic_plp_favorite_single_selected
                        } else {
                            R.drawable.ic_plp_favorite_single_unselected
                        }
                    } else {
                        if (isFavorite) {
                            when (currentBrand) {
                                Brand.Athleta -> R.drawable.ic_plp_favorite_double_selected_at
                                else -> R.drawable.ic_plp_favorite_double_selected
                            }
                        } else {
                            R.drawable.ic_plp_favorite_double_unselected
                        }
                    }
                ),
                colorFilter = if (isFavorite) ColorFilter.tint(getFavoriteIconColor()) else null,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .modifyOnlyIf(isSingleImage) {
                        // Extra top and end padding applies only in the single-image layout.
                        this.padding(top = dimen16dp, end = dimen16dp)
                    }
                    .clickableWithoutIndication {
                        onFavouriteClick()
                    }
                    .semantics {
                        // The accessibility description reports the current favorite state, so
                        // screen readers hear the new state after a toggle.
                        contentDescription =
                            if (isFavorite) favoritedText
                            else unfavoritedText
                        testTagsAsResourceId = true
                        testTag = favoriteId
                    }
            )

        }

        // Out-of-stock tiles omit the whole swatch row, including the "+N" counter.
        if (!isOutOfStock) {
            val colorSwatchesText = stringResource(R.string.text_plp_accessibility_color_swatches)
            val colorSwatchesId = stringResource(R.string.text_plp_accessibility_color_swatches_id)

            Row(
                modifier = Modifier
                    .padding(top = dimen12dp)
                    .semantics {
                        testTagsAsResourceId = true
                        testTag = colorSwatchesId
                        contentDescription = colorSwatchesText
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                LazyRow(
                    modifier = Modifier.wrapContentSize(),
                    content = {
                        itemsIndexed(colorList) { index, colorModel ->
                            val colorImage = colorModel.productImageUrl.firstOrNull() ?: return@itemsIndexed
                            AsyncImage(
                                model = colorImage.path,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = dimen4dp)
                                    .clickableWithoutIndication {
                                        // The swatch's first image is also the image reported with
                                        // the click.
                                        onColorSwatchClicked(colorModel, index, colorImage)
                                    }
                            )
                        }
                    })

                // plusCount is null for five colors or fewer. For example, 8 colors show 5
                // swatches followed by "+3".
                if (plusCount != null) {
                    Text(
                        text = "+$plusCount",
                        modifier = Modifier
                            .padding(start = dimen4dp),
                        style = MaterialTheme.typography.bodyMedium,
                        fontSize = if (isAT) text14sp else text12sp,
                        lineHeight = lineHeight
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimen12dp),
            verticalArrangement = Arrangement.spacedBy(dimen8dp),
            horizontalAlignment = Alignment.Start
        ) {
            val productTitleText = stringResource(R.string.text_plp_accessibility_product_title)
            val productTitleId = stringResource(R.string.text_plp_accessibility_product_title_id)

            // The name is uppercased with Locale.ROOT when isBR is true, so casing does not depend
            // on the device locale. The semantics description keeps the unmodified name after the
            // localized title prefix.
            Text(
                text = if (isBR) name.uppercase(Locale.ROOT) else name,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .semantics {
                        contentDescription = "$productTitleText $name"
                        testTagsAsResourceId = true
                        testTag = productTitleId
                    },
                fontWeight = fontWeightTitle,
                fontFamily = fontFamilyTitle,
                fontSize = if (isAT) text14sp else text12sp,
                lineHeight = lineHeight,
                color = Color.Black,
                maxLines = 3
            )

            // percentageOff is converted with toInt, which drops any fraction, and is passed only
            // when positive. For example, 29.9 shows as 29, while 0 or a negative value passes
            // null and shows no discount.
            PriceText(
                priceRange = priceRange,
                percentOff = if (color.percentageOff.toInt()
                        .isPositive()
                ) color.percentageOff.toInt() else null,
                currentBrand = currentBrand,
                showPercentOff = isSalePrice
            )

            // The flag line appears when there is flag text or an override, and the override's
            // overrideFlag takes precedence over description for both the text and the
            // accessibility description.
            if (description.isNotEmpty() || override != null) {
                val marketingFlagId = stringResource(R.string.text_plp_accessibility_product_marketing_flag_id)

                // An override color string is parsed with android.graphics.Color.parseColor, which
                // throws IllegalArgumentException on an unrecognized string. Without an override
                // color, the theme attribute plpMarketingFlag colors the text.
                Text(
                    text = override?.overrideFlag ?: description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            contentDescription = override?.overrideFlag ?: description
                            testTagsAsResourceId = true
                            testTag = marketingFlagId
                        },
                    fontFamily = fontFamilyTitle,
                    fontSize = if (isAT) text14sp else text12sp,
                    color = override?.overrideColor?.let { Color(android.graphics.Color.parseColor(it)) }
                        ?: colorAttribute(R.attr.plpMarketingFlag),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // A missing or non-numeric count becomes 0. The row needs showReviews, an available
            // score and at least MINIMUM_REVIEWS_COUNT reviews, so "9" hides it and "10" shows it.
            val reviewCountValue = reviewCount.toIntOrNull() ?: 0
            if (showReviews && reviewScoreAvailable && reviewCountValue >= MINIMUM_REVIEWS_COUNT) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RatingStars(
                        rating = reviewScore,
                        color = colorAttribute(R.attr.productListItemRatingBarColor)
                    )
                    Spacer(modifier = Modifier.width(dimen6dp))
                    // The count is shortened by truncateReviewCount and wrapped in parentheses.
                    // Its size is 14 sp in the single-image layout and otherwise comes from a
                    // theme attribute.
                    Text(
                        text = "(" + truncateReviewCount(reviewCountValue) + ")",
                        fontSize = if (isSingleImage) text14sp else getFontSizeFromAttr(R.attr.productListItemTitleTextSize),
                        fontFamily = getFontFamilyFromAttr(R.attr.productListItemFont),
                        color = colorAttribute(R.attr.starRatingCount),
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        }
    }
}

/**
 * Keeps the product's color list as state and derives every displayed value from the selected
 * color. Most derivations are remembered with product.id as key, so a slot that receives a
 * different product recomputes them. It also turns ProductListItem's image and swatch callbacks
 * into onProductClick calls carrying the color position, the tile position and, for image taps,
 * matching picture ids.
 */
@Composable
fun FoundationProductListGridItem(
    product: ProductItemUiModel,
    currentBrand: Brand,
    productPosition: Int,
    marketingFlagsOverride: List<AmsFlagOverride>,
    showPromotionExclusion: Boolean,
    isSingleImage: Boolean,
    isPeekSlided: Boolean,
    favoriteIds: List<String> = emptyList(),
    updatePeekSlided: () -> Unit,
    showReviews: Boolean,
    onFavoriteClick: ((ProductItemUiModel, Boolean) -> Unit)?,
    onProductClick: (ProductItemUiModel, Int, ImagesModel, Int, List<String>) -> Unit,
    onShareClick: (ProductItemUiModel) -> Unit,
    isSalePrice: Boolean = false
) {
    // Starts as product.colors; the LaunchedEffect near the end replaces it whenever the caller
    // supplies a different colors list.
    var allColors by remember { mutableStateOf(product.colors, neverEqualPolicy()) }

    // Index of the first color with isSelected set, or -1 when none is set. It has no remember key
    // and follows allColors.
    val selectedColorPosition by remember {
        derivedStateOf {
            allColors.indexOfFirst { it.isSelected }
        }
    }

    // Precondition: allColors holds an entry with isSelected set, because the index is used
    // directly to pick the color.
    val selectedColor by remember(product.id) {
        derivedStateOf {
            allColors[selectedColorPosition]
        }
    }
    // The color-level name takes precedence over the product name when it is non-empty. HtmlCompat
    // decodes entities and strips tags to plain text, and when isGP matches, only the first
    // character is uppercased; for example, "linen shirt" becomes "Linen shirt". An empty result
    // is left as is.
    val productTitle by remember(product.name) {
        derivedStateOf {
            HtmlCompat.fromHtml(selectedColor.nameFromColors.ifEmpty {
                product.name
            }, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().run {
                if (currentBrand.isGP() && this.isNotEmpty()) {
                    replaceFirstChar { it.uppercase(Locale.ROOT) }
                } else {
                    this
                }
            }
        }
    }

    // The swatch row receives at most the first five colors; for example, 7 colors give the first
    // 5 here and a plusCount of 2.
    val productColors by remember(product.id) {
        derivedStateOf {
            // Only 5 color swatches are shown
            if (allColors.size > 5) allColors.take(5) else allColors
        }
    }

    // Counts colors beyond the fifth. The value is null rather than 0 so ProductListItem can omit
    // the "+N" text.
    val plusCount: Int? by remember(product.id) {
        derivedStateOf {
            if (allColors.size > 5) allColors.size - 5 else null
        }
    }

    // The current and converted prices both receive effectivePrice, and both regular prices
    // receive regularPrice. The mapper is built from BrandManager's current brand rather than the
    // currentBrand parameter.
    val priceRange by remember(product.id) {
        derivedStateOf {
            PriceRangeMapper(BrandManager.INSTANCE.currentBrand).invoke(
                currentMin = selectedColor.effectivePrice,
                currentMax = selectedColor.effectivePrice,
                regularMin = selectedColor.regularPrice,
                regularMax = selectedColor.regularPrice
            )
        }
    }

    // For a product whose webProductType matches DROPSHIP case-insensitively, under any brand
    // other than the one compared here, the flag is EXCLUDED_FROM_PROMOTIONS when
    // isExcludedFromPromotions is true and showPromotionExclusion is set, and empty otherwise. All
    // other products use the content of the selected color's first ccLevelMarketingFlags entry, or
    // empty; the size check keeps a position past the end from being indexed.
    val marketingFlag: String by remember(product.id) {
        derivedStateOf {
            var text = ""
            if (BrandManager.INSTANCE.currentBrand == Brand.GAP ||
                product.webProductType?.lowercase(Locale.ROOT) != DROPSHIP
            ) {
                if (product.colors.size > selectedColorPosition && product.colors[selectedColorPosition].ccLevelMarketingFlags.isNotEmpty()) {
                    text = product.colors[selectedColorPosition].ccLevelMarketingFlags[0].content
                }
            } else {
                if (product.isExcludedFromPromotion == true && showPromotionExclusion) {
                    text = EXCLUDED_FROM_PROMOTIONS
                }
            }
            text
        }
    }

    // Picks the lowest-priority-value override whose originalFlag equals the marketing flag, or
    // null when none matches. It is held in plain state filled when product.id changes, so it
    // reflects the flag as it stood at that moment.
    val override: AmsFlagOverride? by remember(product.id) {
        mutableStateOf(
            marketingFlagsOverride
                .sortedWith(compareBy { it.priority })
                .firstOrNull { it.originalFlag == marketingFlag })
    }

    // First badge of the selected color, converted to sentence case. The getOrNull chain yields ""
    // when the position, the badge list or its content is missing.
    val badgeText: String by remember(product.id) {
        derivedStateOf {
            product.colors.getOrNull(selectedColorPosition)?.badges?.getOrNull(0)?.content?.toCase(
                CaseType.SENTENCE
            ) ?: ""
        }
    }

    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current

    // Compares the simpleId of the product id with the simpleId of each favorite id. As a side
    // effect, every evaluation writes the match result onto product.isFavorite.
    val isFavoriteInListFavoriteById by remember(product, favoriteIds) {
        derivedStateOf {
            val simpleModelId = StyleIdWrapper(product.id).simpleId
            val simpleFavoriteIds = favoriteIds.map { StyleIdWrapper(it).simpleId }
            val found = simpleFavoriteIds.contains(simpleModelId)

            product.isFavorite = found

            return@derivedStateOf found
        }
    }

    // Recreated whenever the list match changes, starting true if either the model flag or the
    // list says favorite. Local toggles overwrite it until that key changes again.
    var isaFavorite by remember(isFavoriteInListFavoriteById) {
        mutableStateOf(product.isFavorite || isFavoriteInListFavoriteById)
    }

    // Keyed on the colors list, so a new list from the caller replaces the local list and its
    // selection.
    LaunchedEffect(product.colors) {
        allColors = product.colors
    }

    ProductListItem(
        currentBrand = currentBrand,
        colorList = productColors,
        name = productTitle,
        color = selectedColor,
        plusCount = plusCount,
        priceRange = priceRange,
        isSingleImage = isSingleImage,
        description = marketingFlag,
        override = override,
        showReviews = showReviews,
        reviewScoreAvailable = product.isReviewScoreAvailable,
        reviewScore = product.reviewScore.toDouble(),
        reviewCount = product.reviewCount ?: "",
        isFavorite = isaFavorite,
        onFavouriteClick = {
            isaFavorite = toggleFavoriteStatus(product, isaFavorite, onFavoriteClick)
        },
        onColorSwatchClicked = { colorModel, position, colorImage ->
            val updatedColorList = product.colors
            updatedColorList.forEach {
                // Selection is written onto the model's own ColorModel objects by id comparison,
                // so only colors sharing the tapped id end up selected. The same list object is
                // then assigned to allColors.
                it.isSelected = it.id == colorModel.id
            }
            allColors = updatedColorList
            onProductClick(product, position, colorImage, productPosition, emptyList())
        },
        onProductClick = {
            onProductClick(product, selectedColorPosition, it, productPosition, emptyList())
        },
        onImageLongClick = { imagesModel ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            context.showImageLongPressContextMenuPLP(
                imagesModel,
                product,
                onFavoriteClick = { isaFavorite = toggleFavoriteStatus(product, isaFavorite, onFavoriteClick) },
                onShareClick = { onShareClick(product) }
            )
        },
        onImageClick = { imageModel ->
            val fileName = imageModel.path.fileNameFromPath()
            val fileNames = selectedColor.pictureIds.firstOrNull { it.contains(fileName) } ?: emptyList()
            onProductClick(product, selectedColorPosition, imageModel, productPosition, fileNames)
        },
        isPeekSlided = isPeekSlided,
        updatePeekSlided = updatePeekSlided,
        isOutOfStock = product.outOfStock,
        productPosition = productPosition,
        badgeText = badgeText,
        isSalePrice = isSalePrice
    )
}

/**
 * Flips the favorite flag, stores it on the model, then reports it through onFavoriteClick, and
 * also flips it when the callback is null. The Boolean passed to the callback is true only once
 * per model: on the first toggle of an out-of-stock item whose banner has not been shown yet. It
 * returns the stored flag so the caller's state matches the model.
 */
private fun toggleFavoriteStatus(
    productItem: ProductItemUiModel,
    isFavorite: Boolean,
    onFavoriteClick: ((ProductItemUiModel, Boolean) -> Unit)?
): Boolean {
    productItem.isFavorite = !isFavorite

    if (productItem.outOfStock && !productItem.outOfStockBannerShowed) {
        // The banner flag is set before the callback runs, so later toggles of the same item
        // always pass false.
        productItem.outOfStockBannerShowed = true
        onFavoriteClick?.invoke(productItem, true)
    } else {
        onFavoriteClick?.invoke(productItem, false)
    }

    return productItem.isFavorite
}

/**
 * Flag text shown for dropship products excluded from promotions when showPromotionExclusion is
 * set.
 */
private const val EXCLUDED_FROM_PROMOTIONS = "Excluded from promotions"
/**
 * Compared against webProductType after lowercasing with Locale.ROOT, so any casing of the type
 * matches.
 */
private const val DROPSHIP = "dropship"
/**
 * Inclusive minimum review count for showing the rating row; a count of 10 qualifies.
 */
private const val MINIMUM_REVIEWS_COUNT = 10
private const val MAXIMUM_SWATCH_RESOLUTION = 72
