/*
 * Renders the loyalty rewards marketplace in Compose, picking one of three layouts from the view
 * model's UI state: a loaded rewards grid, a shimmer placeholder while loading, or the same
 * shimmer with an error banner above it. MarketplaceFlow collects the UI state and the refresh
 * flag from MarketplaceViewModel, asks the view model to initialise once, and passes plain values
 * to the stateless MarketplaceScreen. User actions travel back only as MarketplaceUpstreamEvent
 * values through the onUpstreamEvent callback: pull to refresh, reward taps, and whatever the
 * sticky dropdown sends. The preview builds a sample model and renders the loaded layout once for
 * each brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.PullToRefreshContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.TopSectionHeaderImage
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUiState.ShowMarketPlaceUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceViewModel.MarketplaceUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceItemUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.NotificationBanner
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.UiBackground
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen54dp as dimen54dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.components.ToolbarScreen
import com.valvirex.velmedex.presentation.utils.compose.painter.toPainter
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.marketplaceFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.marketplaceFontWeights
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder

/**
 * Number of repeated shimmer rows drawn after the first placeholder row, each holding two
 * placeholders. The loading view therefore shows 1 + 3 = 4 rows, or eight placeholders.
 */
private const val SHIMMER_ELEMENTS_COUNT = 3

@Composable
fun MarketplaceFlow(
    viewModel: MarketplaceViewModel,
    modifier: Modifier = Modifier,
    onUpstreamEvent: (MarketplaceViewModel.MarketplaceUpstreamEvent) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops listening while in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val isRefreshing = viewModel.isComposeScreenRefreshing.collectAsStateWithLifecycle()

    // A constant key makes the effect run once when this composable enters composition, not on
    // every recomposition. It runs again only if the composable leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.initUiState()
    }

    // Only plain values and the callback go down, which keeps MarketplaceScreen free of the view
    // model so the preview can drive it directly.
    MarketplaceScreen(
        modifier = modifier,
        isRefreshing = isRefreshing.value,
        onUpstreamEvent = onUpstreamEvent,
        uiState = uiState.value
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketplaceScreen(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onUpstreamEvent: (MarketplaceUpstreamEvent) -> Unit,
    uiState: MarketplaceUiState
) {
    // Every branch wraps its content in PullToRefreshContainer, so a pull sends OnScreenRefreshed
    // even from the loading and error layouts.
    when (uiState) {
        is MarketplaceUiState.ShowMarketPlaceUiModel -> {
            val uiModel = uiState.uiModel

            val customTheme = LocalCustomTheme.current
            // Starts from headlineSmall and overrides size, weight and family with the marketplace
            // values for the current custom theme; the header receives the result as its title
            // style.
            val scrolledTitleTextStyle = MaterialTheme.typography.headlineSmall.copy(
                fontSize = customTheme.marketplaceFontSizes.marketplaceHeaderTitleFontSize,
                fontWeight = customTheme.marketplaceFontWeights.marketplaceHeaderTitleFontWeight,
                fontFamily = customTheme.marketplaceFontFamilies.headerFontFamily
            )
            PullToRefreshContainer(
                refreshing = isRefreshing,
                onRefresh = {
                    onUpstreamEvent(MarketplaceUpstreamEvent.OnScreenRefreshed)
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                ToolbarScreen(
                    title = stringResource(R.string.marketplace_title),
                    content = {
                        LazyColumn(modifier = modifier) {
                            // Image header section - includes large text
                            item {
                                TopSectionHeaderImage(
                                    imageTitle = uiModel.imageTitle,
                                    imageSubtitle = uiModel.imageSubTitle,
                                    titleFontStyle = scrolledTitleTextStyle,
                                    paddingTop = dimen54dp,
                                    paddingBottom = dimen16dp,
                                    painter = uiModel.background.toPainter()
                                )
                            }

                            // stickyHeader is why the function opts into
                            // ExperimentalFoundationApi. Once the header image scrolls away, the
                            // points and sort dropdown stay pinned at the top while the grid
                            // scrolls beneath.
                            stickyHeader {
                                MarketplaceDropDown(
                                    points = uiModel.activePoints,
                                    selectedOption = uiModel.selectedSortOrder,
                                    onSpinnerItemSelected = onUpstreamEvent
                                )
                            }

                            item {
                                MarketplaceListTitle(title = uiModel.marketplaceItemsTitle)
                            }

                            item {
                                Spacer(modifier = Modifier.height(16.dp))
                            }


                            // Splits the flat item list into grid rows of
                            // marketplaceItemsGridColumnsSize. For example, five items with size 2
                            // become [[0,1],[2,3],[4]], so the last row can be shorter. The size
                            // must be greater than zero, because chunked rejects zero or negative
                            // sizes.
                            val listOfChunkedItems = uiModel.marketplaceItems.chunked(
                                uiModel.marketplaceItemsGridColumnsSize
                            )
                            // The lambda parameter is the row index, not an item, and it is used
                            // to look up the chunk below. No keys are given, so rows are
                            // identified by position.
                            items(listOfChunkedItems.size) { item ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = dimen8dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    val currentChunkItems = listOfChunkedItems[item]
                                    // The trailing lambda turns the tapped item into an
                                    // OnRewardSelectedItem event and sends it upward.
                                    MarketplaceRowItemComponent(
                                        rowItems = currentChunkItems
                                    ) { selectedItem ->
                                        onUpstreamEvent(
                                            MarketplaceUpstreamEvent.OnRewardSelectedItem(
                                                selectedItem
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }

        is MarketplaceUiState.Loading -> {
            // While loading, only placeholders are shown, with no banner message.
            PullToRefreshContainer(
                refreshing = isRefreshing,
                onRefresh = {
                    onUpstreamEvent(MarketplaceUpstreamEvent.OnScreenRefreshed)
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                MarketplaceShimmerContent(modifier = modifier)
            }
        }

        is MarketplaceUiState.BannerError -> {
            PullToRefreshContainer(
                refreshing = isRefreshing,
                onRefresh = {
                    onUpstreamEvent(MarketplaceUpstreamEvent.OnScreenRefreshed)
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                // The error state resolves its string resource here and shows the shimmer layout
                // with that message in a banner above the list.
                MarketplaceShimmerContent(
                    modifier = modifier,
                    message = stringResource(uiState.messageRes)
                )
            }
        }
    }
}


@Composable
private fun MarketplaceListTitle(title: String) {
    val customTheme = LocalCustomTheme.current
    val fontWeights = customTheme.marketplaceFontWeights
    val fontSizes = customTheme.marketplaceFontSizes
    val fontFamilies = customTheme.marketplaceFontFamilies

    Text(
        text = title,
        modifier = Modifier.padding(horizontal = dimen16dp, vertical = dimen8dp),
        style = MaterialTheme.typography.headlineSmall.copy(
            fontSize = fontSizes.listTitleFontSize,
            fontWeight = fontWeights.listTitleWeight,
            fontFamily = fontFamilies.marketplaceFontFamily,
            letterSpacing = fontSizes.listTitleLetterSpacing
        )
    )
}

@Composable
private fun MarketplaceShimmerContent(
    modifier: Modifier = Modifier,
    message: String? = null
) {
    ToolbarScreen(
        title = stringResource(R.string.marketplace_title),
        content = {
            message?.let {
                // The banner is placed before the LazyColumn inside the toolbar content, outside
                // the scrolling list.
                NotificationBanner(text = it)
            }
            LazyColumn(modifier = modifier) {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    // Each placeholder gets weight(1f), so the two split the row width equally.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        MarketplaceShimmerItemComponent(modifier = Modifier.weight(1f))
                        MarketplaceShimmerItemComponent(modifier = Modifier.weight(1f))
                    }
                }

                // Repeats the two-placeholder row SHIMMER_ELEMENTS_COUNT times; the index is not
                // used.
                items(SHIMMER_ELEMENTS_COUNT) { item ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        MarketplaceShimmerItemComponent(modifier = Modifier.weight(1f))
                        MarketplaceShimmerItemComponent(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    )
}


@Composable
fun MarketplacePreview(
    @PreviewParameter(BrandPreviewProvider::class)
    brand: Brand
) {
    // Builds three sample rewards whose points come from it * 10 + 100, giving 100, 110 and 120,
    // each with matching display text and badge label.
    val itemList = List(3) {
        val points = it * 10 + 100
        MarketplaceItemUiModel(
            id = "$it",
            name = "Item $it name",
            imageUrl = "https://fastly.picsum.photos/id/26/4209/2769.jpg?hmac=vcInmowFvPCyKGtV7Vfh7zWcA_Z0kStrPDW3ppP0iGI",
            pointsRequired = points,
            pointsRequiredText = "$points Points",
            badge = "Badge $it",
        )
    }

    // A grid column size of 2 with three items renders as one full row of two and a second row of
    // one.
    val model = MarketplaceUiModel(
        imageTitle = "Your Points. \nYour Picks",
        background = UiBackground.FromResource(R.drawable.background_image_rewards_marketplace_gap),
        imageSubTitle = "Use your points to shop exclusive offers, products, and experiences just for our Rewards Members.",
        marketplaceItemsTitle = "All rewards",
        marketplaceItems = itemList,
        marketplaceItemsGridColumnsSize = 2,
        activePoints = "1,000",
        selectedSortOrder = SortOrder.Featured,
    )

    // BrandPreviewProvider supplies each brand, and BrandsPreview renders the screen under that
    // brand. isRefreshing is true so the refresh indicator shows, and events are ignored.
    BrandsPreview(brand) {
        MarketplaceScreen(
            modifier = Modifier.fillMaxSize(),
            isRefreshing = true,
            onUpstreamEvent = {

            },
            uiState = ShowMarketPlaceUiModel(uiModel = model)
        )
    }
}
