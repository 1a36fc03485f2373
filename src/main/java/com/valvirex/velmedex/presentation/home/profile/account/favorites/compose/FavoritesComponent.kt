/*
 * Renders the favorites screen sections as Compose UI: a two-column grid of items, an out-of-stock
 * list in two styles, an empty or error placeholder, and a loaded-of-total counter. Each public
 * composable takes a list of FavoritesUiItemModel and callbacks, and holds no state of its own.
 * Taps, long presses, heart taps and view-more taps go straight back to the caller, which owns the
 * list, the total count and the PageSeeMoreType. Logos, colours, shapes and spacing depend on a
 * brand, read from a passed brand or from the global BrandManager current brand. Fonts, sizes and
 * corner radii come from the custom theme in localCustomTheme, and private helpers for a row, its
 * price line and the counter are shared by the public sections.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.framework.utils.Brand as FrameworkBrand
import com.valvirex.velmedex.framework.utils.presentationBrand
import com.valvirex.velmedex.framework.utils.isBR
import com.valvirex.velmedex.framework.utils.isGP
import com.valvirex.velmedex.framework.utils.isON
import com.valvirex.velmedex.presentation.certona.compose.ProductCardPrice
import com.valvirex.velmedex.presentation.certona.compose.ProductImage
import com.valvirex.velmedex.presentation.certona.compose.ProductName
import com.valvirex.velmedex.presentation.home.profile.account.favorites.PageSeeMoreType
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.BlueA1 as blueA1
import com.valvirex.velmedex.presentation.utils.compose.clickEventsWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen15dp as dimen15dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen166dp as dimen166dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen175dp as dimen175dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen44dp as dimen44dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen56dp as dimen56dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen88dp as dimen88dp
import com.valvirex.velmedex.presentation.utils.compose.GrayF7 as grayF7
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import com.valvirex.velmedex.presentation.utils.compose.letterSPacing002em
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing02sp
import com.valvirex.velmedex.presentation.utils.compose.WhiteF2 as whiteF2
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.favoritesColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.customBrowseCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.favoritesFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.favoritesFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.favoritesFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme

/**
 * Weights for the out-of-stock row: the image takes about a third and the text column about two
 * thirds of the width left after the fixed spacer.
 */
private const val IMAGE_OOS_WEIGHT = 0.33f
private const val OOS_ITEM_INFO_WEIGHT = 0.66f
/**
 * Row width fractions and cell weights for the grid; the half value applies only when a row holds
 * a single item.
 */
private const val HALF_COLUMN = 0.5f
private const val FULL_COLUMN = 1f
/**
 * Items per grid row; the favorites list is chunked by this count.
 */
private const val GRID_SPAN_COUNT = 2
/**
 * Used two ways: the first out-of-stock section shows its button only when totalCount exceeds it,
 * and both sections pass it into the button label string as a format argument.
 */
private const val ITEMS_TO_LOAD_MORE = 5
private const val SIZE_ONE = 1

/**
 * Lays favorites out two per row with plain loops rather than a lazy list, so every item is
 * composed at once and nothing here scrolls. Example: five favorites chunk into rows of 2, 2 and
 * 1, each followed by a 24dp spacer, then a counter showing five of five.
 */
@Composable
fun FavoritesGrid(
    favorites: List<FavoritesUiItemModel>,
    onProductClick: (productId: String, brand: Brand) -> Unit,
    onFavoriteClick: (FavoritesUiItemModel) -> Unit,
    onImageLongClick: (FavoritesUiItemModel) -> Unit
) {
    // chunked keeps the list order and leaves a shorter final chunk when the size is odd; an empty
    // list produces no rows and only the counter.
    favorites.chunked(GRID_SPAN_COUNT).forEach { rowItems ->
        Row(
            modifier = Modifier
                .padding(horizontal = dimen16dp, vertical = 0.dp)
                .fillMaxWidth(if (rowItems.size == SIZE_ONE) HALF_COLUMN else FULL_COLUMN),
            horizontalArrangement = Arrangement.spacedBy(dimen8dp),
            verticalAlignment = Alignment.Top
        ) {
            // The description is built per item from the regular price, which may be null, and the
            // current price, and is handed to the price composable rather than to the image.
            rowItems.forEach { model ->
                val productImageContentDescription =
                    ProductItemContentDescriptor().invoke(
                        price = model.priceRange.regular?.value,
                        priceDiscount = model.priceRange.current.value,
                        localContext = LocalContext.current
                    )
                // A lone item gets weight 0.5, but as the only weighted child of a half-width row
                // it still fills that row, so it ends up about one cell wide instead of stretching
                // across the screen. Paired items each get weight 1 and split the row equally
                // after the 8dp gap. A single tap passes the id and brand, and a long press passes
                // the whole model.
                Column(
                    modifier = Modifier
                        .weight(
                            if (rowItems.size == SIZE_ONE) HALF_COLUMN else FULL_COLUMN
                        )
                        .clickEventsWithoutIndication(
                            onSingleClick = {
                                onProductClick.invoke(
                                    model.id,
                                    model.brand
                                )
                            },
                            onLongClick = {
                                onImageLongClick.invoke(
                                    model
                                )
                            }
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Image and brand icon
                    Box(contentAlignment = Alignment.TopStart) {
                        // A null image URL becomes an empty string; the heart on the image calls
                        // onFavoriteClick with this model, and removal is left to the caller.
                        ProductImage(
                            imageUrl = model.imageUrl ?: "",
                            certonaScreen = CertonaScreen.FAVORITES,
                            isInFavoriteList = true,
                            onFavoriteDismiss = { onFavoriteClick.invoke(model) }
                        )
                        // The logo is drawn after the image inside the Box, so it sits on top of
                        // the image's bottom-left corner, inset 8dp. It has no content
                        // description, so accessibility services skip it.
                        Image(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(dimen8dp)
                                .size(dimen24dp),
                            painter = painterResource(getBrandLogo(model.brand)),
                            contentDescription = null
                        )
                    }
                    Spacer(Modifier.height(dimen8dp))
                    // Name
                    ProductName(model.name, CertonaScreen.FAVORITES)
                    Spacer(Modifier.height(dimen8dp))

                    // Price Section
                    ProductCardPrice(
                        price = model.priceRange,
                        contentDescription = productImageContentDescription
                    )
                }
            }
        }
        // The gap follows every row, including the last one before the counter.
        Spacer(Modifier.height(dimen24dp))
    }

    // Both arguments are the list size, so the grid always reports all of its items as loaded.
    TextItemCount(favorites.size, favorites.size)
}

/**
 * Picks a drawable id from the brand's presentation brand: the one brand compared here uses its
 * new logo resource, and every other brand uses its square icon. The grid and both out-of-stock
 * rows share this, so a change here shows in all three.
 */
private fun getBrandLogo(brand: Brand) = brand.presentationBrand.run {
    if (brand == Brand.Athleta) {
        newBrandLogoResource
    } else {
        squareBrandIcon
    }
}

/**
 * Out-of-stock section that draws every passed item with FavItemOOS, then the counter and, under
 * conditions, a view-more or view-less button. The loaded count is the list size, while totalCount
 * comes from the caller and defaults to 0. A caller that omits it gets a counter such as three of
 * 0, and the button never appears.
 */
@Composable
fun FavoritesOutOfStock(
    favorites: List<FavoritesUiItemModel> = listOf(),
    onProductClick: (productId: String, brand: Brand) -> Unit = { _, _ -> },
    onFavoriteClick: (FavoritesUiItemModel) -> Unit = {},
    onShowSimilarItemClick: (FavoritesUiItemModel) -> Unit,
    type: PageSeeMoreType? = PageSeeMoreType.MORE,
    onViewMoreClick: () -> Unit = {},
    totalCount: Int = 0
) {
    Column(
        modifier = Modifier
            .background(whiteF2)
            .padding(horizontal = dimen16dp, vertical = dimen24dp)
    ) {
        Text(
            stringResource(R.string.text_out_of_stock_favorites_title),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(dimen24dp))
        // Items are composed in a plain loop inside the Column, and nothing here limits how many
        // are shown, so paging depends entirely on the list the caller passes.
        favorites.forEach { model ->
            FavItemOOS(
                model = model,
                onProductClick = onProductClick,
                onFavoriteClick = onFavoriteClick,
                onShowSimilarItemClick = onShowSimilarItemClick
            )
        }
        // Text item count
        Spacer(Modifier.height(dimen24dp))
        // The loaded count comes from this list and the total from the caller, so the two can
        // differ while paging.
        TextItemCount(
            loadedItemCount = favorites.size,
            totalCount = totalCount
        )
        Spacer(modifier = Modifier.height(dimen16dp))
        // The button needs both a type other than NONE and more than ITEMS_TO_LOAD_MORE items in
        // total. A null type is not equal to NONE, so it also shows the button. Example:
        // totalCount 5 hides the button and 6 shows it.
        if (type != PageSeeMoreType.NONE && totalCount > ITEMS_TO_LOAD_MORE) {
            // The border colour comes from the global current brand, not from the items, so it may
            // not match the brands of the favorites shown.
            OutlinedButton(
                onClick = onViewMoreClick,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(dimen166dp),
                shape = RoundedCornerShape(
                    localCustomTheme.current.customVelmedexCornerRadius.browseCornerRadius.productCardImageCornerRadius
                ),
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = Color.White,
                    contentColor = Color.Black
                ),
                border = BorderStroke(
                    dimen1dp,
                    getShopSimilarItemsButtonColor()
                ),
                contentPadding = PaddingValues(
                    horizontal = dimen24dp,
                    vertical = dimen12dp
                )
            ) {
                // Only MORE selects the view-more label; LESS and a null type both fall through to
                // the view-less label. The text colour check reads the same global brand as the
                // border.
                Text(
                    stringResource(
                        if (type == PageSeeMoreType.MORE) {
                            R.string.text_favorites_view_more_products
                        } else {
                            R.string.text_favorites_view_less_products
                        },
                        ITEMS_TO_LOAD_MORE
                    ),
                    color = if (BrandManager.INSTANCE.currentBrand == FrameworkBrand.OldNavy)
                        blue64
                    else
                        Color.Black
                )
            }
        }
    }
}

/**
 * Draws one out-of-stock favorite as a row: the image on the left, then the logo, name, colour
 * label, price and an optional shop-similar button. The whole row is clickable to open the
 * product, while the heart on the image and the button have their own handlers.
 */
@Composable
private fun FavItemOOS(
    model: FavoritesUiItemModel,
    onProductClick: (productId: String, brand: Brand) -> Unit,
    onFavoriteClick: (FavoritesUiItemModel) -> Unit,
    onShowSimilarItemClick: (FavoritesUiItemModel) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(vertical = dimen16dp)
            .clickable { onProductClick.invoke(model.id, model.brand) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The two weights of 0.33 and 0.66 share the width left after the fixed 24dp spacer, about
        // one part to two.
        ProductImage(
            Modifier
                .weight(IMAGE_OOS_WEIGHT),
            model.imageUrl ?: "",
            CertonaScreen.FAVORITES_OOS,
            isInFavoriteList = true,
            onFavoriteDismiss = { onFavoriteClick.invoke(model) }
        )
        Spacer(Modifier.width(dimen24dp))
        Column(
            modifier = Modifier.weight(OOS_ITEM_INFO_WEIGHT),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Here the brand logo sits above the name in the text column instead of being overlaid
            // on the image as in the grid.
            Image(
                painter = painterResource(getBrandLogo(model.brand)),
                contentDescription = "",
                modifier = Modifier.size(dimen20dp)
            )
            Spacer(modifier = Modifier.height(dimen6dp))
            ProductName(model.name, CertonaScreen.FAVORITES_OOS)
            Spacer(modifier = Modifier.height(dimen8dp))
            // The color_label_title string is formatted with model.color as its single argument.
            Text(
                stringResource(R.string.color_label_title, model.color),
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.height(dimen8dp))
            // An empty content description is passed, so this row builds no spoken price text,
            // unlike the grid.
            ProductCardPrice(

                price = model.priceRange,
                contentDescription = ""

            )

            // We don't need to show "Shop similar item" pill if brand is not the current app brand
            if (model.brand.presentationBrand == BrandManager.INSTANCE.currentBrand) {
                Spacer(Modifier.height(dimen8dp))
                // Corner radius comes from the theme's product card image radius, so the button
                // corners match the image. The border colour follows the global current brand
                // through getShopSimilarItemsButtonColor.
                OutlinedButton(
                    onClick = { onShowSimilarItemClick.invoke(model) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(
                        localCustomTheme.current.customBrowseCornerRadius
                            .productCardImageCornerRadius
                    ),
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = Color.White
                    ),
                    border = BorderStroke(
                        dimen1dp,
                        getShopSimilarItemsButtonColor()
                    ),
                    contentPadding = PaddingValues(vertical = dimen8dp)
                ) {
                    ShopSimilarItemsText()
                }
            }
        }
    }
}

/**
 * Centred line that formats a loaded-of-total string from two counts, using the favorites theme
 * fonts so it matches the out-of-stock rows. Both counts are shown exactly as passed.
 */
@Composable
private fun TextItemCount(loadedItemCount: Int, totalCount: Int) {
    val fontFamilies = localCustomTheme.current.favoritesFontFamilies
    val fontWeights = localCustomTheme.current.favoritesFontWeights
    val fontSizes = localCustomTheme.current.favoritesFontSizes
    // Show count for the Loaded items and Total items
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(
                R.string.text_favorites_list_total_products,
                loadedItemCount,
                totalCount
            ),
            fontSize = fontSizes.oosSectionNormalFontSize,
            fontWeight = fontWeights.outOfStockItemFontWeight,
            fontFamily = fontFamilies.favoritesOosItem,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Maps the global current brand to a border colour for the out-of-stock buttons. The when has no
 * else branch, so it must cover every brand value; a new brand entry will not compile until it
 * gets a colour here.
 */
private fun getShopSimilarItemsButtonColor() = when (BrandManager.INSTANCE.currentBrand) {
    FrameworkBrand.GAP, FrameworkBrand.Athleta -> black
    FrameworkBrand.BananaRepublic -> grayGapCC
    FrameworkBrand.OldNavy -> blue64
}

/**
 * Placeholder for an empty or failed list: isError swaps both the title and the subtitle to the
 * error strings, and the default false shows the empty-list pair. A single isON check on the
 * global current brand controls two things together: 24dp vertical padding with an illustration
 * above the text, or 88dp padding with text only.
 */
@Composable
fun EmptyFavoritesContainer(isError: Boolean = false) {
    val fontWeight = localCustomTheme.current.customVelmedexFontWeights.browseCustomFontWeights.favoritesFontWeights
    Column(
        modifier = Modifier
            .padding(
                horizontal = dimen16dp,
                vertical = if (isON(BrandManager.INSTANCE.currentBrand)) {
                    dimen24dp
                } else {
                    dimen88dp
                }
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isON(BrandManager.INSTANCE.currentBrand)) {
            Image(
                painter = painterResource(id = R.drawable.ic_empty_favourite_products_old_navy),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(dimen24dp))
        }
        val title = if (isError)
            R.string.text_favorite_error_title else R.string.empty_favrt_title
        Text(
            text = stringResource(title),
            fontWeight = fontWeight.emptyTitleFontWeight,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(dimen16dp))
        val subTitle = if (isError) R.string.text_favorite_error_subtitle else R.string.empty_favrt_sub_title
        Text(
            text = stringResource(subTitle),
            style = MaterialTheme.typography.labelLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Alternate out-of-stock section, styled from theme font values and from the brand passed in
 * rather than the global current brand. Unlike FavoritesOutOfStock, it shows the view-more button
 * whenever type is not NONE, without checking totalCount. It also writes the counter inline
 * instead of calling TextItemCount.
 */
@Composable
fun FoundationFavoritesOutOfStock(
    favorites: List<FavoritesUiItemModel> = listOf(),
    brand: FrameworkBrand,
    onProductClick: (productId: String, brand: Brand) -> Unit = { _, _ -> },
    onFavoriteClick: (FavoritesUiItemModel) -> Unit = {},
    showSimilarItemClick: (FavoritesUiItemModel) -> Unit,
    type: PageSeeMoreType? = PageSeeMoreType.MORE,
    onViewMoreClick: () -> Unit = {},
    totalCount: Int = 0
) {
    val fontFamilies = localCustomTheme.current.favoritesFontFamilies
    val fontWeights = localCustomTheme.current.favoritesFontWeights
    val fontSizes = localCustomTheme.current.favoritesFontSizes

    // The background switches on the passed brand through isON. spacedBy puts 24dp between the
    // title, every item and the footer, so the items need no spacers of their own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(if (isON(brand)) grayF7 else whiteF2)
            .padding(horizontal = dimen16dp, vertical = dimen24dp),
        verticalArrangement = Arrangement.spacedBy(dimen24dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.text_out_of_stock_favorites_title),
            fontSize = fontSizes.oosSectionBigFontSize,
            fontWeight = fontWeights.outOfStockTitleFontWeight,
            fontFamily = fontFamilies.favoritesOosTitle,
            letterSpacing = fontSizes.oosSectionTitleLetterSpacing
        )

        // The show-similar callback is wrapped in a lambda that captures this model, so the item
        // only reports that it was tapped.
        favorites.forEach { model ->
            FoundationFavoriteOutOfStockItem(
                item = model,
                brand = brand,
                onShowSimilarClick = { showSimilarItemClick(model) },
                onProductClick = onProductClick,
                onFavoriteClick = onFavoriteClick
            )
        }
        // Text item count
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimen16dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(
                    R.string.text_favorites_list_total_products,
                    favorites.size,
                    totalCount
                ),
                fontSize = fontSizes.oosSectionNormalFontSize,
                fontWeight = fontWeights.outOfStockItemFontWeight,
                fontFamily = fontFamilies.favoritesOosItem,
                textAlign = TextAlign.Center
            )
            // A null type is not NONE, so it also shows the button; as in the other section, the
            // view-more label is chosen only for MORE.
            if (type != PageSeeMoreType.NONE) {
                // Shape, border and minimum height are all chosen from the passed brand. Both when
                // blocks must cover every brand value, so a new brand has to be added to each; two
                // brands get square corners and two get 6dp rounding.
                val buttonShape = when (brand) {
                    FrameworkBrand.GAP, FrameworkBrand.BananaRepublic -> RectangleShape
                    FrameworkBrand.Athleta -> RoundedCornerShape(dimen6dp)
                    FrameworkBrand.OldNavy -> RoundedCornerShape(dimen6dp)
                }
                // Minimum height is 56dp when isBR holds for the brand and 44dp otherwise. Because
                // 175dp is only a minimum width, a long label can make the button wider.
                val buttonModifier = Modifier
                    .padding(horizontal = dimen24dp)
                    .sizeIn(minWidth = dimen175dp, minHeight = if (isBR(brand)) dimen56dp else dimen44dp)

                val buttonBorder = when (brand) {
                    FrameworkBrand.Athleta -> BorderStroke(dimen1dp, Color.Black)
                    FrameworkBrand.BananaRepublic -> BorderStroke(dimen1dp, grayGapCC)
                    FrameworkBrand.GAP -> BorderStroke(dimen1dp, Color.Black)
                    FrameworkBrand.OldNavy -> BorderStroke(dimen1dp, blue64)
                }
                OutlinedButton(
                    onClick = onViewMoreClick,
                    modifier = buttonModifier,
                    shape = buttonShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White
                    ),
                    border = buttonBorder
                ) {
                    // The text colour follows isON for the passed brand, and ITEMS_TO_LOAD_MORE is
                    // the format argument for either label string.
                    Text(
                        text = stringResource(
                            if (type == PageSeeMoreType.MORE) {
                                R.string.text_favorites_view_more_products
                            } else {
                                R.string.text_favorites_view_less_products
                            },
                            ITEMS_TO_LOAD_MORE
                        ),
                        color = if (isON(brand)) blue64 else Color.Black,
                        fontSize = fontSizes.oosSectionViewMoreButtonFontSize,
                        fontWeight = fontWeights.outOfStockItemFontWeight,
                        fontFamily = fontFamilies.favoritesOosItem,
                        letterSpacing = fontSizes.oosSectionViewMoreButtonLetterSpacing
                    )
                }
            }
        }
    }
}

/**
 * One out-of-stock row: the logo, then a weighted text column, then a heart icon at the end. A tap
 * anywhere on the row opens the product, the heart calls onFavoriteClick with the item, and the
 * underlined shop-similar text calls onShowSimilarClick; none of these show a ripple.
 */
@Composable
private fun FoundationFavoriteOutOfStockItem(
    item: FavoritesUiItemModel,
    brand: FrameworkBrand,
    onShowSimilarClick: () -> Unit,
    onProductClick: (productId: String, brand: Brand) -> Unit = { _, _ -> },
    onFavoriteClick: (FavoritesUiItemModel) -> Unit = {}
) {
    val fontFamilies = localCustomTheme.current.favoritesFontFamilies
    val fontWeights = localCustomTheme.current.favoritesFontWeights
    val fontSizes = localCustomTheme.current.favoritesFontSizes
    val colors = localCustomTheme.current.favoritesColors

    val primaryCategoryId = item.primaryCategoryId
    // Hides the shop-similar text only when the item has a non-empty primaryCategoryId and its
    // brand code differs from the passed brand's code; every other case shows it. Example: a null
    // category shows it for any brand, a set category with the same brand code shows it, and a set
    // category with another brand's code hides it.
    val shouldShowShopSimilarText = !(
        !primaryCategoryId.isNullOrEmpty() &&
            item.brand.brandCode != brand.brandCode
        )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickableWithoutIndication { onProductClick.invoke(item.id, item.brand) },
        verticalAlignment = Alignment.Top
    ) {
        Image(
            modifier = Modifier.size(dimen20dp),
            painter = painterResource(getBrandLogo(item.brand)),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(dimen16dp))
        // Weight 1 gives the text column all the space between the fixed 20dp logo and the 15dp
        // heart, so long names wrap instead of pushing the heart out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimen8dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Letter spacing is set only when isGP holds for the passed brand; otherwise
            // Unspecified leaves the text style's default spacing.
            Text(
                text = item.name,
                fontSize = fontSizes.oosSectionNormalFontSize,
                fontWeight = fontWeights.outOfStockItemFontWeight,
                fontFamily = fontFamilies.favoritesOosItem,
                lineHeight = fontSizes.oosItemNameLineHeight,
                letterSpacing = if (isGP(brand)) letterSPacing002em else TextUnit.Unspecified
            )
            Text(
                text = stringResource(R.string.color_label_title, item.color),
                fontSize = fontSizes.oosItemColorTextFontSize,
                fontWeight = fontWeights.outOfStockItemFontWeight,
                fontFamily = fontFamilies.favoritesOosItem,
                letterSpacing = if (isGP(brand)) letterSpacing02sp else TextUnit.Unspecified
            )
            FoundationFavoriteOutOfStockPriceItem(priceRange = item.priceRange)
            if (shouldShowShopSimilarText) {
                Text(
                    modifier = Modifier.clickableWithoutIndication { onShowSimilarClick() },
                    color = colors.oosItemShowMoreTextButton,
                    text = stringResource(R.string.shop_similar_items),
                    fontSize = fontSizes.oosSectionBigFontSize,
                    fontWeight = fontWeights.outOfStockItemFontWeight,
                    fontFamily = fontFamilies.favoritesOosItem,
                    letterSpacing = fontSizes.oosItemShopSimilarLetterSpacing,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
        // The heart is always drawn filled, and its tint comes from a when that must cover every
        // value of the passed brand.
        Icon(
            modifier = Modifier
                .size(dimen15dp)
                .clickableWithoutIndication {
                    onFavoriteClick(item)
                },
            imageVector = Icons.Default.Favorite,
            contentDescription = null,
            tint = when (brand) {
                FrameworkBrand.Athleta, FrameworkBrand.BananaRepublic -> Color.Black
                FrameworkBrand.GAP -> blueA1
                FrameworkBrand.OldNavy -> blue64
            }
        )
    }
}

/**
 * Draws the price line. When a regular price exists, it comes first with a strike-through,
 * followed by the current price in the discount colour; without one, only the current price is
 * drawn, in black. Example: regular 50 and current 30 give a struck 50, an 8dp gap, then 30 in the
 * discount colour. A regular entry whose value is null still takes the struck branch, drawing
 * empty text and the spacer.
 */
@Composable
private fun FoundationFavoriteOutOfStockPriceItem(
    priceRange: PriceRange
) {
    val fontFamilies = localCustomTheme.current.favoritesFontFamilies
    val fontWeights = localCustomTheme.current.favoritesFontWeights
    val fontSizes = localCustomTheme.current.favoritesFontSizes
    val colors = localCustomTheme.current.favoritesColors

    val regularPricePrefix = priceRange.regular
    Row(verticalAlignment = Alignment.Top) {
        if (regularPricePrefix != null) {
            Text(
                text = regularPricePrefix.value.orEmpty(),
                color = colors.oosItemDiscountRegularPrice,
                fontSize = fontSizes.oosSectionNormalFontSize,
                fontWeight = fontWeights.outOfStockItemFontWeight,
                textDecoration = TextDecoration.LineThrough,
                fontFamily = fontFamilies.favoritesOosItem,
                letterSpacing = fontSizes.oosItemPriceLetterSpacing,
                lineHeight = fontSizes.oosItemPriceLineHeight
            )
            Spacer(modifier = Modifier.width(dimen8dp))
        }
        // The colour uses the same null check as the prefix, so the discount colour appears only
        // next to a struck regular price.
        Text(
            text = priceRange.current.value,
            color = if (regularPricePrefix != null) colors.oosItemDiscountCurrentPrice else Color.Black,
            fontSize = fontSizes.oosSectionNormalFontSize,
            fontWeight = fontWeights.outOfStockItemFontWeight,
            fontFamily = fontFamilies.favoritesOosItem,
            letterSpacing = fontSizes.oosItemPriceLetterSpacing,
            lineHeight = fontSizes.oosItemPriceLineHeight
        )
    }
}
