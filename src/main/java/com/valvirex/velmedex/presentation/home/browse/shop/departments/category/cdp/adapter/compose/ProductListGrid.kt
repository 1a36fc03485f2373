/*
 * Renders a paged product listing as a one- or two-column lazy grid, choosing a cell per row type:
 * product tiles, full-width category headers, and full-width or single-cell AMS blocks. Two
 * effects watch the grid: one reports each return to the very top, and one reports once whether
 * the first loaded data holds a dropship product. The refresh load state is relayed to the caller
 * on every pass over the grid content. A saved peek flag is shared by all product tiles, so the
 * first tile to slide switches it off for every tile.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.common.isZero
import com.valvirex.velmedex.framework.utils.common.nextInt
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

private const val SINGLE_GRID_COLUMNS = 1
private const val STANDARD_GRID_COLUMNS = 2
/**
 * Compared case-insensitively against each product's web product type.
 */
private const val DROPSHIP = "dropship"

@Composable
fun ProductListGrid(
    items: LazyPagingItems<ProductUiModel>,
    brand: Brand,
    marketingFlagsOverride: List<AmsFlagOverride>,
    showPrices: Boolean,
    isSingleColumn: Boolean,
    initialPeekSlided: Boolean,
    updatePeekSlided: () -> Unit,
    showBadges: Boolean,
    expandedIds: List<String> = emptyList(),
    onItemSelected: ((productUiModel: ProductUiModel.ProductItemUiModel, isSelected: Boolean) -> Unit)?,
    onProductClick: (
        product: ProductUiModel.ProductItemUiModel,
        globalIndex: Int,
        fixedImagesModel: ImagesModel,
        selectedColorPos: Int,
        visibleSwatchColorIds: List<String>,
    ) -> Unit,
    onShareClick: (ProductUiModel.ProductItemUiModel) -> Unit,
    onDataLoading: (isLoading: Boolean, items: List<ProductUiModel>) -> Unit,
    onAmsClick: (product: ProductUiModel) -> Unit = {},
    onAmsItemClick: (product: ProductUiModel) -> Unit = {},
    onScrolledTop: () -> Unit = {},
    onDataFirstLoad: (isDropShipPresent: Boolean) -> Unit = {},
    showSaleLabel: Boolean = false,
) {
    // Lets the grid take part in nested scrolling with a View-based parent that hosts this
    // composable.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    val listState = rememberLazyGridState()
    val coroutineScope = rememberCoroutineScope()
    // Saved across configuration changes and seeded only once from initialPeekSlided, so later
    // changes to that parameter are ignored here.
    val peekSlided = rememberSaveable { mutableStateOf(initialPeekSlided) }
    // One-shot latch: the first-load callback fires only once.
    val hasEmittedFirstLoad = rememberSaveable { mutableStateOf(false) }

    // Scroll-to-top: detect when list reaches the very first item
    LaunchedEffect(listState) {
        // distinctUntilChanged makes the callback fire only on the change into the top position.
        // It does not fire on every frame spent there. The first collection also fires it, because
        // a new list state starts at the top.
        snapshotFlow { scrolledToTheTop(listState) }
            .distinctUntilChanged()
            .collect { isTop -> if (isTop) onScrolledTop() }
    }

    // First-load drop-ship detection: examine PagingData on first non-empty emission
    LaunchedEffect(items.itemCount) {
        // The effect restarts whenever itemCount changes, so both the latch check and take(1) are
        // needed to keep the callback to a single call.
        snapshotFlow { items.itemCount }
            .distinctUntilChanged()
            .filter { it > 0 && !hasEmittedFirstLoad.value }
            .take(1)
            .collect {
                // Only pages already in the snapshot are scanned, so a dropship product that
                // arrives in a later page is never reported.
                val isDropShip = items.itemSnapshotList.items.any {
                    it is ProductUiModel.ProductItemUiModel &&
                        it.webProductType?.lowercase()?.equals(DROPSHIP, ignoreCase = true) == true
                }
                onDataFirstLoad(isDropShip)
                // Set after the callback and kept by rememberSaveable, so recreation does not
                // report again.
                hasEmittedFirstLoad.value = true
            }
    }

    val gridCells = GridCells.Fixed(if (isSingleColumn) SINGLE_GRID_COLUMNS else STANDARD_GRID_COLUMNS)
    LazyVerticalGrid(
        columns = gridCells,
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = dimen16dp,
            vertical = dimen16dp,
        ),
        verticalArrangement = Arrangement.spacedBy(dimen16dp),
        horizontalArrangement = Arrangement.spacedBy(dimen16dp),
    ) {
        // This runs whenever the grid content is rebuilt, so onDataLoading can receive the same
        // state several times. Errors report nothing, which leaves the caller's last loading state
        // in place.
        when (items.loadState.refresh) {
            is LoadState.Loading -> onDataLoading(true, emptyList())
            is LoadState.Error -> {}
            is LoadState.NotLoading -> {
                onDataLoading(false, items.itemSnapshotList.items)
                if (!hasEmittedFirstLoad.value) {
                    // Launched because scrollToItem suspends. It runs only until the first
                    // non-empty load is latched. That puts fresh results at the top, while later
                    // refreshes keep the scroll position.
                    coroutineScope.launch { listState.scrollToItem(0) }
                }
            }
        }

        // Category and full AMS rows span every column (one or two). Everything else, including
        // null placeholders, takes a single cell.
        items(
            count = items.itemCount,
            span = { index ->
                val item = items[index]
                GridItemSpan(
                    when (item) {
                        is ProductUiModel.ProductAmsFullUiModel,
                        is ProductUiModel.ProductCategoryUiModel,
                        -> maxLineSpan
                        else -> 1
                    },
                )
            },
        ) { index ->
            when (val product = items[index]) {
                is ProductUiModel.ProductItemUiModel -> {
                    // Position among product items only, so category and AMS rows do not shift it.
                    // For example, a tile at grid index 3 with one category row before it has
                    // indexOfFirst 2. The list is scanned once per composed tile.
                    val globalIndex = items.itemSnapshotList
                        .filterIsInstance<ProductUiModel.ProductItemUiModel>()
                        .indexOfFirst { it.id == product.id }
                        .nextInt()
                    FoundationProductListGridItem(
                        product = product,
                        currentBrand = brand,
                        productPosition = globalIndex,
                        marketingFlagsOverride = marketingFlagsOverride,
                        showPromotionExclusion = showPrices,
                        isSingleImage = isSingleColumn,
                        isPeekSlided = peekSlided.value,
                        favoriteIds = expandedIds,
                        updatePeekSlided = {
                            peekSlided.value = true
                            updatePeekSlided()
                        },
                        showReviews = showBadges,
                        onFavoriteClick = onItemSelected,
                        onProductClick = onProductClick,
                        onShareClick = onShareClick,
                        isSalePrice = showSaleLabel,
                    )
                }
                is ProductUiModel.ProductCategoryUiModel -> {
                    // Category headers take no callbacks and only display their data.
                    ProductListCategoryItem(categoryItem = product)
                }
                is ProductUiModel.ProductAmsFullUiModel -> {
                    // This is called from composition, not from a tap. It fires each time the row
                    // is composed, for example when it scrolls into view.
                    onAmsClick(product)
                    ProductListAmsFullItem(
                        amsFullItem = product,
                        onBannerClick = onAmsItemClick,
                    )
                }
                is ProductUiModel.ProductAmsSingleUiModel -> {
                    onAmsClick(product)
                    ProductListAmsSingleItem(
                        amsFullItem = product,
                        onBannerClick = onAmsItemClick,
                    )
                }
                // A null row is a placeholder for an item that has not loaded yet, and it draws
                // nothing.
                null -> {}
            }
        }
    }
}

/**
 * Both the first visible index and its pixel offset must be zero, so a partly scrolled first row
 * still counts as not at the top.
 */
private fun scrolledToTheTop(listState: LazyGridState): Boolean =
    listState.firstVisibleItemIndex.isZero() && listState.firstVisibleItemScrollOffset.isZero()
