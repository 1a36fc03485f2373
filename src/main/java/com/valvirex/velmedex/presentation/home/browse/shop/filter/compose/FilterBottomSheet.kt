/*
 * Renders the product-list filter sheet. It reads facet, sort, loader, store and result-count
 * streams from ProductListViewModel, feeds facets and sort options into SharedFilterViewModel, and
 * draws whichever sub-screen the shared model's UI state selects. The shared model owns the
 * filter, toolbar and UI state flows; this code derives the toolbar title, badge count and
 * right-hand action label from them and pushes those values back. FilterBottomSheet is a generic
 * modal sheet wrapper that hosts a Scaffold with toolbar, CTA bar and an undo snackbar. Most user
 * actions go straight to caller-supplied callbacks, all of which default to no-ops.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterCategory
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import com.valvirex.velmedex.presentation.home.browse.shop.filter.SharedFilterViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation.FoundationFilterBottomSection
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation.FoundationFilterToolbar
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.price.FilterPriceScreen
import com.valvirex.velmedex.presentation.home.browse.shop.filter.state.UiState
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.LoaderSpinner
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

import kotlinx.coroutines.launch

/**
 * Facet id that is always removed from the facet list before parsing, whatever the rating flags
 * say.
 */
private const val NEW_STYLE = "newStyle"
/**
 * Facet id that is dropped from the list unless category or search rating facets are enabled in
 * the product list view model.
 */
private const val REVIEW_SCORE = "reviewScore"
/**
 * Index passed to both scrollToItem calls, so every sub-screen opens at its top.
 */
private const val SCROLL_FIRST_ITEM_INDEX = 0

/**
 * Reads the brand from the BrandManager singleton each time it is called; FilterBottomSheet uses
 * this for its container colour, not the brand passed into FilterBottomSheetDialog.
 */
private fun getCurrentBrand(): Brand = BrandManager.INSTANCE.currentBrand

/**
 * Hosts the whole filter flow. When the shared model's showFilters is true, facets and sort
 * options are parsed into it, and the sheet shows the sub-screen chosen by its UI state. Toolbar,
 * CTA and snackbar behaviour are derived from the filter tags and selections.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheetDialog(
    viewModel: ProductListViewModel,
    filterViewModel: SharedFilterViewModel,
    currentBrand: Brand,
    onFilterEntryClick: (FilterEntryModel) -> Unit = {},
    onTagRemoveRequested: (HorizontalFilterTag) -> Boolean = { false },
    onStoreSelected: (Int?) -> Unit = {},
    onPickupToggled: (Boolean) -> Unit = {},
    onSoldOutToggled: (Boolean) -> Unit = {},
    onTagClick: (HorizontalFilterTag) -> Unit = {},
    onFilterCategoryClick: (FilterCategory) -> Unit = {},
    onCategorySelected: (FilterEntryModel) -> Unit = {},
    onSizeSelected: (category: FilterEntryModel, subcategory: String, style: String) -> Unit = { _, _, _ -> },
    onColorSelected: (FilterEntryModel) -> Unit = {},
    onFlexFacetSelected: (FilterEntryModel, flexFacetId: String) -> Unit = { _, _ -> },
    onSortSelected: (SortOption) -> Unit = {},
    onReviewScoreSelected: (FilterEntryModel) -> Unit = {},
    onPriceRangeChanged: (Float, Float) -> Unit = { _, _ -> },
    onFilterKeySelected: (filterKey: FilterKey, filterCategory: FilterCategory?) -> Unit = { _, _ -> },
    onClear: () -> Unit = {},
    onTagsChanged: (List<HorizontalFilterTag>) -> Unit = {},
    onBack: () -> Unit = {},
    onFilterVisibilityChanged: (Boolean) -> Unit = {},
    onFiltersOpened: () -> Unit = {},
    onResultCountChanged: (Int) -> Unit = {}
) {
    // Facets come from a StateFlow and need no initial value. The sort and total-result flows are
    // cold, so they get explicit initial values (empty list and 0).
    val filterByFacets = viewModel.onFilterFacetOptions.collectAsStateWithLifecycle()
    val viewModelSortOptions = viewModel.onFilterSortOptions.collectAsStateWithLifecycle(initialValue = emptyList())
    val loaderState = viewModel.onDisplayLoader.observeAsState(initial = false)
    // Null until pickup info arrives; the store CTA then passes a null id to onStoreSelected.
    val storeState: State<Store?> = viewModel.onPickupInfoRetrieved.observeAsState()
    val totalResults = viewModel.onFilterTotalResults.collectAsStateWithLifecycle(initialValue = 0)
    // Drives three things: facet parsing, the sheet's presence and the show effect below.
    val show = filterViewModel.showFilters.observeAsState(false)
    val isSortAppliedByUserState = filterViewModel.isSortAppliedByUser.observeAsState(false)

    // Facet and sort data are pushed to the shared model only while the sheet is shown, and every
    // composition in that state parses the current values again.
    if (show.value) {
        val filterByFacets = filterByFacets.value
        // Example: with both rating flags off, facet ids [size, reviewScore, newStyle] become
        // [size, newStyle] here and [size] after the next filter.
        val filedBySearchFacets: List<FilterModel> = if (viewModel.isCategoryFacetRatingEnabled() || viewModel.isSearchFacetRatingEnabled()) {
            filterByFacets
        } else {
            filterByFacets.filter { filterModel ->
                filterModel.id != REVIEW_SCORE
            }
        }
        val firedBySearchFacetsWithoutNewStyle = filedBySearchFacets.filter { filterModel ->
            filterModel.id != NEW_STYLE
        }
        // The callback forwards tags that the shared model reports as clicked to onTagClick;
        // setSortOptions below uses the same forwarding.
        filterViewModel.parseFilters(response = firedBySearchFacetsWithoutNewStyle) { filter ->
            onTagClick(filter)
        }
        val sortOptions = viewModelSortOptions.value
        filterViewModel.setSortOptions(options = sortOptions) { filter ->
            onTagClick(filter)
        }
    }

    // uiState picks the sub-screen, filters holds option lists and applied tags, and toolbar holds
    // the title and count pushed further down.
    val uiState = filterViewModel.uiState.collectAsState()
    val filterState = filterViewModel.filters.collectAsState()
    val toolbarState = filterViewModel.toolbar.collectAsState()

    // Skipping the partial state makes show() expand the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Set to true by a tag deletion that leaves other tags behind; FilterBottomSheet resets it to
    // false once the snackbar finishes.
    val showSnackBar = remember { mutableStateOf(false) }

    // Answers whether the current sub-screen has any selection, recomputing only when the states
    // it reads change. Sizes are nested maps flattened two levels. SortBy uses the user-applied
    // flag instead of option selection. Main only checks whether any tags are applied.
    val hasSelectedTags = remember {
        derivedStateOf {
            when (uiState.value) {
                is UiState.Colors -> filterState.value.colorOptions.any { it.isSelected }
                is UiState.Size -> filterState.value.sizeOptions.values.flatMap { it.values }
                    .flatten().any { it.isSelected }
                is UiState.Price -> filterState.value.priceOptions.any { it.isSelected }
                is UiState.ReviewScore -> filterState.value.reviewScoreOptions.any { it.isSelected }
                is UiState.SortBy -> isSortAppliedByUserState.value
                is UiState.FlexFacet -> filterState.value.flexFacetOptions[uiState.value.getFlexFacetId()]?.any { it.isSelected } == true
                is UiState.Category -> filterState.value.categoryOptions.any { it.isSelected }
                is UiState.Main -> filterState.value.tags.isNotEmpty()
            }
        }
    }

    // A null filter key means the main screen. Keys without a dedicated string fall back to their
    // enum name. Every title, including the flex facet name, goes through the same
    // uppercase-then-title-case conversion.
    val title: String =
        when (uiState.value.getFilterKey()) {
            null -> stringResource(R.string.filters)
            FilterKey.REVIEWSCORE -> stringResource(R.string.customer_rating_title)
            FilterKey.SORTBY -> stringResource(R.string.sort_dialog_title)
            FilterKey.FLEX_FACETS -> uiState.value.getFlexFacetName()
            else -> uiState.value.getFilterKey()?.name ?: ""
        }.uppercase().toCase(CaseType.TITLE)

    // Badge count rules: main counts all tags; flex facets count selected options of the current
    // facet id, and a missing id gives null, which orZero turns into 0; category counts STYLE and
    // CATEGORY tags together; other keys count tags with a matching key. Example: tags keyed
    // [STYLE, CATEGORY, COLOR] give 2 on the category screen and 1 on the color screen.
    val count = when (uiState.value.getFilterKey()) {
        null -> filterState.value.tags.size
        FilterKey.FLEX_FACETS -> filterState.value.flexFacetOptions[uiState.value.getFlexFacetId()]?.count { it.isSelected }
        FilterKey.CATEGORY -> filterState.value.tags.count { it.filterKey in setOf(FilterKey.STYLE, FilterKey.CATEGORY) }
        else -> filterState.value.tags.count { it.filterKey == uiState.value.getFilterKey() }
    }.orZero()

    // Sort offers a reset, the main screen clears everything, and the other screens clear only
    // their own key.
    val rightText = when (uiState.value) {
        is UiState.SortBy -> stringResource(R.string.reset)
        is UiState.Main -> stringResource(R.string.clear_all)
        else -> stringResource(R.string.clear)
    }
    // Pushed to the shared model on every composition; the toolbar reads them back through
    // toolbarState rather than using the local values.
    filterViewModel.updateBottomSheetToolbarTitle(title)
    filterViewModel.updateBottomSheetToolbarCount(count)
    filterViewModel.updateBottomSheetRightText(rightText)

    // One list state and one grid state are shared by all sub-screens. Colors uses the grid, the
    // other list screens use the list, and Price receives neither.
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()

    // Keyed on the UI state value, so each move between sub-screens resets both scroll positions.
    LaunchedEffect(uiState.value) {
        listState.scrollToItem(SCROLL_FIRST_ITEM_INDEX)
        gridState.scrollToItem(SCROLL_FIRST_ITEM_INDEX)
    }

    // True once the visible content has been scrolled off its top. Colors and Price read the grid
    // state, and every other screen reads the list state.
    val canScrollBackward = remember {
        derivedStateOf {
            when (uiState.value) {
                is UiState.Colors, is UiState.Price -> gridState.canScrollBackward
                else -> listState.canScrollBackward
            }
        }
    }

    // show the bottom sheet
    LaunchedEffect(show.value) {
        // Launched in the remembered composition scope, not the effect's own, so the show
        // animation is not cancelled when the effect restarts on a new show value.
        coroutineScope.launch {
            sheetState.show()
        }
    }

    if (show.value) {
        // Invoked during every composition in which the sheet is visible.
        onFiltersOpened()

        FilterBottomSheet(
            toolBar = {
                FoundationFilterToolbar(
                    count = toolbarState.value.count,
                    showFoundationTitle = uiState.value is UiState.Main,
                    showDivider = canScrollBackward.value,
                    categoryTitle = toolbarState.value.title,
                    currentBrand = currentBrand,
                    onRightButtonClick = {
                        coroutineScope.launch {
                            // The hide animation finishes before onBack runs, so the caller sees
                            // the sheet already closed.
                            sheetState.hide()
                            onBack()
                        }
                    },
                    onLeftButtonClick = { filterViewModel.navigateToMain() }
                )
            },
            ctaSection = {
                FoundationFilterBottomSection(
                    itemCount = totalResults.value.orZero(),
                    showClearAll = uiState.value is UiState.Main,
                    isParentLayer = hasSelectedTags.value && (uiState.value is UiState.Main ||
                        filterState.value.tags.any { it.filterKey == uiState.value.getFilterKey() }),
                    currentBrand = currentBrand,
                    { onResultCountChanged(totalResults.value) },
                    {
                        // Acts only when the current screen has a selection. Main clears
                        // everything. Single-key screens pass their own key with no category, and
                        // category passes CATEGORY. The flex facet screen passes FLEX_FACETS with
                        // the main option whose filterId matches the current facet id; if none
                        // matches, it passes null.
                        if (hasSelectedTags.value) {
                            when (uiState.value) {
                                is UiState.Main -> onClear()
                                is UiState.ReviewScore, is UiState.Size, is UiState.Colors, is UiState.Price, is UiState.SortBy ->
                                    uiState.value.getFilterKey()?.let { onFilterKeySelected(it, null) }
                                is UiState.Category -> onFilterKeySelected(FilterKey.CATEGORY, null)
                                else -> onFilterKeySelected(
                                    FilterKey.FLEX_FACETS,
                                    filterState.value.mainOptions.firstOrNull {
                                        // Case-insensitive, so a facet id and a filterId that
                                        // differ only in letter case still match.
                                        uiState.value.getFlexFacetId().equals(it.filterId, ignoreCase = true)
                                    }
                                )
                            }
                        }
                    }
                )
            },
            state = sheetState,
            showSnackBar = showSnackBar.value,
            onShowSnackBar = {
                showSnackBar.value = it
            },
            onDismissSnackBar = {
                filterViewModel.removedTags = mutableListOf()
            },
            onSnackBarAction = {
                val removedTags = filterViewModel.removedTags
                filterViewModel.setFilterTags(removedTags.distinct())
                onTagsChanged(removedTags)
                onResultCountChanged(totalResults.value.orZero())
            },
            onDismissRequest = onBack
        ) { padding ->
            Box(
                modifier = Modifier.padding(padding)
            ) {
                // Exhaustive over the UiState subtypes, so adding a new state requires a branch
                // here as well as in hasSelectedTags and rightText.
                when (val state = uiState.value) {
                    is UiState.Main -> MainFiltersScreen(
                        filters = filterState.value.mainOptions,
                        departments = filterState.value.departments,
                        tags = filterState.value.tags,
                        store = storeState.value,
                        currentBrand = currentBrand,
                        listState,
                        onDepartmentSelected = onFilterEntryClick,
                        onTagRemoved = { _, tag ->
                            if (tag.filterKey == FilterKey.SORTBY) {
                                // Removing the sort tag clears the user-applied flag, so the
                                // SortBy screen stops counting as having a selection.
                                filterViewModel._isSortAppliedByUser.value = false
                            }
                            val onClearTags = onTagRemoveRequested(tag)
                            val remainingTags = filterState.value.tags - tag
                            if (onClearTags && remainingTags.isNotEmpty()) {
                                // When the caller reports that the removal clears tags and other
                                // tags remain, the full current list is saved for undo, the
                                // snackbar is requested and setFilterTags is called with no
                                // arguments. Undo restores the saved list without duplicates and
                                // notifies the caller; dismissing the snackbar empties the saved
                                // list. Example: with tags [A, B], removing A saves [A, B].
                                filterViewModel.removedTags = filterState.value.tags.toMutableList()
                                showSnackBar.value = true
                                filterViewModel.setFilterTags()
                            } else {
                                // Reached when the callback returns false, or when the removed tag
                                // was the only one; for example, removing A from [A] simply
                                // removes A.
                                filterViewModel.removeTag(tag)
                            }
                        },
                        onStoreClick = { onStoreSelected(storeState.value?.id) },
                        showPickUp = viewModel.isPickUpVisible(),
                        pickUpChecked = viewModel.isPickUpActive,
                        onPickUpChange = onPickupToggled,
                        showSoldOut = viewModel.isValidCategoryId(),
                        soldOutChecked = viewModel.onSoldOutFiltering,
                        onSoldOutChange = onSoldOutToggled,
                        onFilterClick = onFilterCategoryClick
                    )

                    is UiState.Category -> FilterCategoryScreen(
                        categoryOptions = filterState.value.categoryOptions,
                        listState,
                        onCategorySelected = onCategorySelected
                    )

                    is UiState.Size -> FilterSizeScreen(
                        sizes = filterState.value.sizeOptions,
                        listState,
                        currentBrand = currentBrand,
                        onClick = onSizeSelected
                    )

                    is UiState.Colors -> FilterColorScreen(
                        colors = filterState.value.colorOptions,
                        scrollState = gridState,
                        onClick = onColorSelected
                    )

                    is UiState.Price -> FilterPriceScreen(
                        prices = filterState.value.priceOptions,
                        onRangeChange = onPriceRangeChanged
                    )

                    is UiState.ReviewScore -> FilterReviewScoreScreen(
                        ratingOptions = filterState.value.reviewScoreOptions,
                        onClick = onReviewScoreSelected,
                        brand = currentBrand
                    )

                    is UiState.SortBy -> FilterSortByScreen(
                        sortingOptions = filterState.value.sortByOptions,
                        onClick = {
                            filterViewModel._isSortAppliedByUser.value = true
                            onSortSelected(it)
                        },
                        brand = currentBrand
                    )


                    is UiState.FlexFacet -> {
                        // If the current facet id has no option list, the sheet body stays empty
                        // apart from the spinner.
                        val selectedFlexFacet = uiState.value.getFlexFacetId()
                        val options = filterState.value.flexFacetOptions[selectedFlexFacet]
                        if (options != null) {
                            FilterFlexFacetsScreen(
                                options = options,
                                listState,
                                flexFacetId = selectedFlexFacet,
                                onFilterEntryClick = onFlexFacetSelected
                            )
                        }
                    }
                }
                // Drawn after the sub-screen inside the same padded box, so it overlays whichever
                // screen is active.
                LoaderSpinner(loaderState.value, false)
            }
        }
    }
    // Reports visibility on every composition, whether or not the sheet is shown.
    onFilterVisibilityChanged(show.value)
}

/**
 * Modal sheet shell with no drag handle, a top margin and a brand-dependent container colour. A
 * transparent Scaffold inside it places the toolbar, CTA bar, content and snackbar host. While
 * showSnackBar is true it shows one undo snackbar, reports the outcome through onDismissSnackBar
 * or onSnackBarAction, then asks the caller to reset the flag through onShowSnackBar(false).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    toolBar: @Composable () -> Unit,
    ctaSection: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(),
    showSnackBar: Boolean = false,
    onShowSnackBar: (Boolean) -> Unit = {},
    onDismissSnackBar: () -> Unit = {},
    onSnackBarAction: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Remembered here, so the host survives recompositions and only this composable controls it;
    // callers can only toggle showSnackBar.
    val snackBarHostState = remember { SnackbarHostState() }
    ModalBottomSheet(
        modifier = modifier.padding(top = dimensionResource(id = R.dimen.margin_all_50)),
        onDismissRequest = onDismissRequest,
        sheetState = state,
        containerColor = if (getCurrentBrand() == Brand.Athleta) colorResource(id = R.color.subtle_gray) else Color.White,
        dragHandle = {}
    ) {
        Scaffold(
            modifier = modifier,
            topBar = toolBar,
            bottomBar = ctaSection,
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState)
            },
            containerColor = Color.Transparent,
            content = content
        )
    }

    // Resolved during composition because stringResource cannot be called inside the suspending
    // effect.
    val snackBarMessage = stringResource(R.string.text_cdp_filter_some_filters_removed)
    val snackBarUndoLabel = stringResource(R.string.text_cdp_filters_removed_undo_action)
    // showSnackbar suspends until the snackbar times out, is dismissed or its action is pressed.
    // Resetting the flag afterwards lets a later true value restart the effect.
    LaunchedEffect(showSnackBar) {
        if (showSnackBar) {
            when (snackBarHostState.showSnackbar(
                message = snackBarMessage,
                actionLabel = snackBarUndoLabel,
                duration = SnackbarDuration.Short
            )) {
                // Dismissed covers both a timeout and a swipe; only pressing the undo label gives
                // ActionPerformed.
                SnackbarResult.Dismissed -> onDismissSnackBar()
                SnackbarResult.ActionPerformed -> onSnackBarAction()
            }
            onShowSnackBar(false)
        }
    }
}
