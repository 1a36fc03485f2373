/*
 * Renders the marketplace item details screen in Compose. MarketplaceDetailsFlow reads the view
 * model's UI state and refresh flag, asks the view model to load the item once, and passes plain
 * values to MarketplaceDetailsScreen, which holds no state of its own. The screen turns
 * pull-to-refresh into an upstream event that carries the item id. It shows the item name once a
 * model exists and draws a loader over the list while loading.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.LoaderSpinner
import com.valvirex.velmedex.presentation.home.profile.account.PullToRefreshContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.MarketplaceDetailsViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceDetailsUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model.MarketplaceDetailsUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables.BenefitsSectionTitle
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.components.ToolbarScreen

@Composable
fun MarketplaceDetailsFlow(
    viewModel: MarketplaceDetailsViewModel,
    modifier: Modifier = Modifier,
    currentBrand: Brand,
    itemId: String = "",
    onUpstreamEvent: (MarketplaceDetailsUpStreamEvent) -> Unit
) {

    // Both flows are collected only while the lifecycle is at least STARTED, so updates pause in
    // the background and resume on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isComposeScreenRefreshing.collectAsStateWithLifecycle()

    // The Unit key runs this once per entry into composition, so recompositions do not reload. A
    // later change to itemId does not rerun it either.
    LaunchedEffect(Unit) {
        viewModel.initUiState(itemId)
    }

    // The screen gets values instead of the view model, so previews can drive it with a hand-built
    // state.
    MarketplaceDetailsScreen(
        modifier = modifier,
        uiState = uiState,
        isRefreshing = isRefreshing,
        currentBrand = currentBrand,
        itemId = itemId,
        onUpstreamEvent = onUpstreamEvent,
    )
}

@Composable
fun MarketplaceDetailsScreen(
    modifier: Modifier = Modifier,
    uiState: MarketplaceDetailsUiState,
    isRefreshing: Boolean,
    currentBrand: Brand,
    itemId: String,
    onUpstreamEvent: (MarketplaceDetailsUpStreamEvent) -> Unit = { }
) {
    // Refresh does not call the view model directly: the event goes to the caller with the item
    // id, and the spinner follows isRefreshing from the view model.
    PullToRefreshContainer(
        refreshing = isRefreshing,
        onRefresh = { onUpstreamEvent(MarketplaceDetailsUpStreamEvent.OnScreenRefreshed(itemId)) },
        modifier = modifier.fillMaxWidth()
    ) {

        ToolbarScreen(
            title = stringResource(R.string.text_market_place_details_title)
        ) {

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {

                    // With no item model the list stays empty, leaving only the toolbar and the
                    // loader.
                    uiState.marketPlaceItemUiModel?.let {

                        item {
                            BenefitsSectionTitle(
                                modifier = Modifier.padding(
                                    start = dimen16dp,
                                    top = dimen8dp,
                                    bottom = dimen8dp
                                ),
                                it.name
                            )
                        }

                    }

                }

                // This is declared after the LazyColumn inside the Box, so it draws on top of the
                // list.
                LoaderSpinner(visible = uiState.isLoading)
            }

        }

    }
}

@Preview
@Composable
fun MarktetplaceDetailsPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        // Only isLoading is set, so the loader stays hidden, while isRefreshing true shows the
        // refresh indicator.
        val state = MarketplaceDetailsUiState(isLoading = false)
        MarketplaceDetailsScreen(
            uiState = state,
            isRefreshing = true,
            currentBrand = brand,
            itemId = "",
            onUpstreamEvent = { }
        )
    }
}
