/*
 * Renders product recommendations as one or two horizontally scrolling rows with titles, backed by
 * CertonaViewModel. The entry composable gets the view model, starts loading once on the given
 * dispatcher, and observes the view model's result lists and scroll states. While the first result
 * list is empty, a shimmer is shown instead. Each row goes through Carousel, which overlays the
 * current favorites onto the item models, draws the title, then lays the items out in a keyed
 * LazyRow that hands each model to a product or header card. The remaining helpers pick the title
 * style, color, font and background by screen and brand.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvirex.velmedex.R
import com.valvirex.velmedex.di.containers.CertonaComposeContainer
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationInfo
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationUIModel
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl
import com.valvirex.velmedex.presentation.certona.viewmodel.CertonaViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.RecommendationsRequestParams
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontFamily
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLetterSpacing
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomLineHeight
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.PdpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.homeFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.pdpFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.PdpFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.pdpFontWeights
import com.valvirex.common.utils.extensions.secondOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * certonaKeyAsIndex picks what is drawn: 0 shows up to two carousels from info, a positive value
 * shows only the first entry of infoSecondCarousel, and a negative value matches neither branch,
 * so no carousel is drawn. When favorites is given, it overrides the favorites the view model
 * keeps from preferences.
 */
@Composable
fun CertonaProductCarousel(
    onProductClick: (scene7AssetId: String, brand: Brand, imageURL: String, pageName: String) -> Unit,
    onFavoriteClick: (item: Item, imageURL: String) -> Unit,
    certonaScreen: CertonaScreen,
    modifier: Modifier = Modifier,
    favorites: List<String>? = null,
    productId: String? = null,
    orderConfirmationParams: RecommendationsRequestParams? = null,
    myBagItems: List<CartItem>? = null,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    featureFlagHelper: CertonaFeatureFlagHelperImpl? = null,
    showFavorites: Boolean = true,
    showRatings: Boolean = true,
    showPrice: Boolean = true,
    showBadges: Boolean = true,
    certonaKeyAsIndex: Int = 0
) {
    // Container providing the CertonaViewModel factory
    val container = lazy {
        CertonaComposeContainer()
    }
    // Reading value here makes the lazy wrapper build the container at once, on every composition
    // of this function.
    val certonaViewModelFactory = container.value.certonaViewModelFactory
    // viewModel returns the instance already stored for the current ViewModelStoreOwner, so the
    // factory only matters the first time and loaded results survive recomposition.
    val viewModel: CertonaViewModel =
        viewModel(factory = certonaViewModelFactory)

    // Scroll states come from the view model rather than being remembered here, so row positions
    // last as long as the view model does. These two flows are collected only while the lifecycle
    // is at least STARTED.
    val leanFirstListState = viewModel.firstListState.collectAsStateWithLifecycle()
    val leanSecondListState = viewModel.secondListState.collectAsStateWithLifecycle()
    // Unlike the list states, these result flows are collected whenever this composable is in
    // composition, whatever the lifecycle state.
    val resultInfo = viewModel.info.collectAsState()
    val resultInfoSecondCarousel = viewModel.infoSecondCarousel.collectAsState()

    // Keyed on Unit, the load runs once when the composable enters composition and is not
    // restarted when a parameter changes later. It is cancelled if the composable leaves
    // composition.
    LaunchedEffect(Unit) {
        // Loading runs on ioDispatcher, IO by default and replaceable by callers. The current
        // resultInfo state is passed along with the request inputs.
        withContext(ioDispatcher) {
            certonaProductCarouselLoad(
                certonaViewModel = viewModel,
                certonaScreen = certonaScreen,
                productId = productId,
                orderConfirmationParams = orderConfirmationParams,
                myBagItems = myBagItems.orEmpty(),
                certonaKeyAsIndex = certonaKeyAsIndex,
                carousels = resultInfo
            )
        }
    }

    // shows shimmer when carousel is loading
    if (resultInfo.value.isEmpty()) {
        // This check looks at info alone, whatever certonaKeyAsIndex is.
        CarouselShimmer(certonaScreen)
    }

    if (resultInfo.value.isNotEmpty() && certonaKeyAsIndex == 0) {
        // Computed once for both rows, so they show the same favorite markers.
        val favoritesSet = getFavoritesSet(favorites, viewModel)

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            resultInfo.value.first().let {
                Carousel(
                    carousel = it,
                    certonaScreen = certonaScreen,
                    modifier = modifier,
                    onProductClick = onProductClick,
                    onFavoriteClick = onFavoriteClick,
                    state = leanFirstListState.value,
                    favorites = favoritesSet,
                    featureFlagHelper = featureFlagHelper,
                    showFavorites = showFavorites,
                    showRatings = showRatings,
                    showPrice = showPrice,
                    showBadges = showBadges
                )
            }

            // A second entry is optional. Only when it exists is a second row drawn, framed by
            // 24dp spacers and given the screen-specific background from getBackground.
            resultInfo.value.secondOrNull()?.let {
                Spacer(modifier = Modifier.height(dimen24dp))

                // The background wraps the whole row, title and products; the caller's modifier
                // still goes to the title only, as on the first row.
                Column(modifier = getBackground(certonaScreen)) {
                    Carousel(
                        carousel = it,
                        certonaScreen = certonaScreen,
                        modifier = modifier,
                        onProductClick = onProductClick,
                        onFavoriteClick = onFavoriteClick,
                        state = leanSecondListState.value,
                        favorites = favoritesSet,
                        featureFlagHelper = featureFlagHelper,
                        showFavorites = showFavorites,
                        showRatings = showRatings,
                        showPrice = showPrice,
                        showBadges = showBadges
                    )
                }

                Spacer(modifier = Modifier.height(dimen24dp))
            }
        }
    }

    // For a positive index, only the first entry of the second result list is shown, and it reuses
    // the first row's scroll state.
    if (resultInfoSecondCarousel.value.isNotEmpty() && certonaKeyAsIndex > 0) {
        val favoritesSet = getFavoritesSet(favorites, viewModel)

        resultInfoSecondCarousel.value.first().let {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Carousel(
                    carousel = it,
                    certonaScreen = certonaScreen,
                    modifier = modifier,
                    onProductClick = onProductClick,
                    onFavoriteClick = onFavoriteClick,
                    state = leanFirstListState.value,
                    favorites = favoritesSet,
                    featureFlagHelper = featureFlagHelper,
                    showFavorites = showFavorites,
                    showRatings = showRatings,
                    showPrice = showPrice,
                    showBadges = showBadges
                )
            }
        }
    }
}

/**
 * Returns the caller's list as a set whenever one is given, even an empty one, and falls back to
 * the view model's stored favorites only when favorites is null.
 */
@Composable
private fun getFavoritesSet(
    favorites: List<String>? = null,
    viewModel: CertonaViewModel
): Set<String> {
    return favorites?.toSet() ?: viewModel.getLeanFavoritesFromPreference().toSet()
}

/**
 * Draws one carousel as a title, a 12dp gap and the item row. Every row in this file is drawn
 * through here, so the favorites overlay is always applied before rendering.
 */
@Composable
fun Carousel(
    carousel: CertonaRecommendationInfo,
    certonaScreen: CertonaScreen,
    modifier: Modifier,
    onProductClick: (scene7AssetId: String, brand: Brand, imageURL: String, pageName: String) -> Unit,
    onFavoriteClick: (item: Item, imageURL: String) -> Unit,
    state: LazyListState? = null,
    favorites: Set<String>? = null,
    featureFlagHelper: CertonaFeatureFlagHelperImpl?,
    showFavorites: Boolean = true,
    showRatings: Boolean = true,
    showPrice: Boolean = true,
    showBadges: Boolean = true,
) {
    val context = LocalContext.current
    val updatedRecommendationUIModelList =
        getUpdatedRecommendationUIModelList(carousel, favorites)
    RenderCarouselTitle(modifier, carousel, certonaScreen)
    Spacer(modifier = Modifier.height(dimen12dp))
    renderCarouselItems(
        list = updatedRecommendationUIModelList,
        modifier = modifier,
        onProductClick = onProductClick,
        onFavoriteClick = onFavoriteClick,
        state = state,
        featureFlagHelper = featureFlagHelper,
        showFavorites = showFavorites,
        showRatings = showRatings,
        showPrice = showPrice,
        showBadges = showBadges,
        screen = certonaScreen
    )
}

/**
 * Rebuilds the item list so that each product's isFavorite matches favorites. The result is
 * remembered per favorites set and source list, so it is recomputed only when one of those keys
 * changes.
 */
@Composable
private fun getUpdatedRecommendationUIModelList( // if product is liked favorite is updated and UI changes like
    carousel: CertonaRecommendationInfo,
    favorites: Set<String>?
): List<CertonaRecommendationUIModel> {
    val originalList = carousel.recommendationUIModelList
    val updatedRecommendationUIModelList =
        remember(favorites, originalList) {
            derivedStateOf {
                carousel.recommendationUIModelList.map { item ->
                    if (item is CertonaRecommendationUIModel.ContentCertonaRecommendationUIModel) {
                        val newProductItem = item.productItem
                        // When favorites is null, this is null, so any product whose flag is true
                        // or false gets reset to null.
                        val isFav = favorites?.contains(newProductItem.id)
                        // Example: with favorites {"p1"} and product p1 at isFavorite false, isFav
                        // is true, so the flag is set and a copied model is returned.
                        if (newProductItem.isFavorite != isFav) {
                            newProductItem.isFavorite = isFav
                            // The flag is written on the existing productItem before copying, so
                            // the copy and the source model share the same updated product object.
                            val anotherItem = item.copy(productItem = newProductItem)
                            return@map anotherItem
                        }
                    }
                    // Header models, and products whose flag already matches, are returned as the
                    // same object.
                    item
                }
            }
        }
    return updatedRecommendationUIModelList.value
}

@Composable
private fun RenderCarouselTitle(
    modifier: Modifier,
    carousel: CertonaRecommendationInfo,
    certonaScreen: CertonaScreen
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty boxTitle leaves this column empty, but the 12dp spacer in Carousel still
        // follows it.
        if (carousel.boxTitle.isNotEmpty()) {
            Text(
                text = carousel.boxTitle,
                style = getCarouselTitleStyle(certonaScreen),
                modifier = Modifier.wrapContentSize()
            )
        }
    }
}

/**
 * Builds the title style from the theme: size from the home font sizes, weight from the PDP
 * weights, family by screen and color by brand.
 */
@Composable
fun getCarouselTitleStyle(certonaScreen: CertonaScreen): TextStyle {
    val pdpFontWeights: PdpFontWeights =
        LocalCustomTheme.current.pdpFontWeights
    val fontSize: TextUnit = getCarouselTitleFontSize()
    val fontFamily: FontFamily = getCarouselTitleFontFamily(certonaScreen)
    val fontWeight: FontWeight = pdpFontWeights.pdpTitleRecommendationFontWeight
    val color: Color = getCarouselTitleColor()

    // Letter spacing and line height come from the order-confirmation entries on every screen.
    val letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing
    val lineHeight = LocalCustomLineHeight.current.orderConfirmationHeaderLineHeight

    return TextStyle(
        fontSize = fontSize,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        fontWeight = fontWeight,
        color = color
    )
}

/**
 * Lays the items out in a LazyRow with 16dp start and 4dp end content padding. The screen is
 * passed through to the product cards.
 */
@Composable
private fun renderCarouselItems(
    list: List<CertonaRecommendationUIModel>,
    modifier: Modifier,
    onProductClick: (scene7AssetId: String, brand: Brand, imageURL: String, pageName: String) -> Unit,
    onFavoriteClick: (item: Item, imageURL: String) -> Unit,
    state: LazyListState?,
    featureFlagHelper: CertonaFeatureFlagHelperImpl?,
    showFavorites: Boolean = true,
    showRatings: Boolean = true,
    showPrice: Boolean = true,
    showBadges: Boolean = true,
    screen: CertonaScreen? = null
) {

    // Rows from CertonaProductCarousel always pass the view model's state. Without one, a new
    // LazyListState is built on this call and is not remembered.
    val listState = state ?: LazyListState()
    val paddingValues = PaddingValues(start = dimen16dp, end = dimen4dp)
    LazyRow(
        modifier = Modifier.wrapContentSize(),
        contentPadding = paddingValues,
        state = listState
    ) {
        // Keys come from getItemKey, and LazyRow requires them to be unique within the list.
        items(

            items = list,

            key = { getItemKey(it) }
        ) { item ->

            renderCarouselItem(
                item,
                onProductClick,
                onFavoriteClick,
                featureFlagHelper,
                showFavorites,
                showRatings,
                showPrice,
                showBadges,
                screen
            )
        }
    }
}

/**
 * A product key joins the id and the favorite flag, so liking product 123 turns "123_false" into
 * "123_true". The row then treats the toggled product as a new item and rebuilds its card. Headers
 * are keyed by title. Two products with the same id and flag, or two headers with the same title,
 * give the same key.
 */
private fun getItemKey(item: CertonaRecommendationUIModel) = when (item) {
    is CertonaRecommendationUIModel.ContentCertonaRecommendationUIModel -> item.productItem.id + "_" + item.productItem.isFavorite
    is CertonaRecommendationUIModel.HeaderCertonaRecommendationUIModel -> item.title
}

@Composable
private fun renderCarouselItem(
    model: CertonaRecommendationUIModel,
    onProductClick: (scene7AssetId: String, brand: Brand, imageURL: String, pageName: String) -> Unit,
    onFavoriteClick: (item: Item, imageURL: String) -> Unit,
    featureFlagHelper: CertonaFeatureFlagHelperImpl?,
    showFavorites: Boolean = true,
    showRatings: Boolean = true,
    showPrice: Boolean = true,
    showBadges: Boolean = true,
    screen: CertonaScreen? = null
) {
    // Product models become CertonaProductCard with all display flags and the screen. Header
    // models become CertonaHeaderCard.
    when (model) {
        is CertonaRecommendationUIModel.ContentCertonaRecommendationUIModel -> {
            CertonaProductCard(
                model = model,
                onProductClick = onProductClick,
                onFavoriteClick = onFavoriteClick,
                featureFlagHelper = featureFlagHelper,
                showPrice = showPrice,
                showMarketingFlag = showBadges,
                showRating = showRatings,
                screen = screen
            )
        }

        is CertonaRecommendationUIModel.HeaderCertonaRecommendationUIModel -> CertonaHeaderCard(
            model
        )
    }
}

/**
 * Only EMPTY_BAG gets a filled shimmer_color background, and only behind the second carousel.
 * Other screens get the empty Modifier, which changes nothing.
 */
@Composable
private fun getBackground(certonaScreen: CertonaScreen): Modifier =
    when (certonaScreen) {
        CertonaScreen.EMPTY_BAG -> Modifier.background(
            colorResource(id = R.color.shimmer_color)
        )

        else -> Modifier
    }

@Composable
fun getCarouselTitleFontSize() = LocalCustomTheme.current.homeFontSizes.homeCarouselTitleFontSize

/**
 * Reads the brand from BrandManager at composition time. This Brand is the framework type, not the
 * domain Brand passed to the click callbacks.
 */
@Composable
fun getCarouselTitleColor() = when (BrandManager.INSTANCE.currentBrand) {
    com.valvirex.velmedex.framework.utils.Brand.OldNavy -> blue64
    else -> black
}

/**
 * HOME uses the custom carouselTitle family and PRODUCT_DETAIL the PDP recommendation family.
 * Every other screen, including null, gets the medium font.
 */
@Composable
fun getCarouselTitleFontFamily(
    certonaScreen: CertonaScreen?,
): FontFamily {
    val pdpFontFamilies: PdpFontFamilies =
        LocalCustomTheme.current.pdpFontFamilies
    return when (certonaScreen) {
        CertonaScreen.HOME -> LocalCustomFontFamily.current.carouselTitle
        CertonaScreen.PRODUCT_DETAIL -> pdpFontFamilies.pdpRecommendationTitleFontFamily
        else -> LocalCustomFontFamily.current.mediumFont
    }
}
