/*
 * Holds file-private keys, URL pieces, header line limits and text labels, plus one public mutable
 * facet count.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.collectAsLazyPagingItems
import com.braze.Braze
import com.valvirex.common.utils.extensions.safeNavigate
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.databinding.FragmentProductListBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchService
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategorySearchProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.colors.ColorsLocalSourceImpl
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductsService
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.XApiProductListMapper
import com.valvirex.velmedex.framework.preferences.impl.PreviewInventoryAwarePreferencesImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.ProductListViewModelFactory
import kotlinx.coroutines.flow.filterNotNull
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose.ProductListGrid
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.listener.OnAppBarOffsetChangedListener
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.CyraLixFragment
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterCategory
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.SharedFilterViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.FilterBottomSheetDialog
import com.valvirex.velmedex.presentation.home.browse.shop.filter.delegate.FilterManager
import com.valvirex.velmedex.presentation.home.browse.shop.filter.delegate.FilterManagerImpl
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.custom.FacetInfo

private const val DEPARTMENT_ID = "department"

private const val SIZE_ID = "size"

private const val REVIEW_SCORE_ID = "reviewScore"

private const val SIZE_ID_PREFIX = "fit-"

private const val QUERY_PARAM_CAT_ID = "cid"

private const val INLINE_HEADER_MAX_LINES = 1

private const val ENLARGED_HEADER_MAX_LINES = 2

private const val DIVISION_PATH = "division.do"

private const val STYLE_ID_PREFIX = "style"

private const val SUB_CATEGORY_NAME = "sub_category_name"

private const val CATEGORY_NAME = "category_name"

private const val FEATURED = "featured"

private const val UNIVERSAL_LINK = "Deeplink"

/**
 * Both the analytics label for the favourites tap and the comesFromScreen value the favourites
 * destination gets.
 */
private const val FAVORITES = "Favorites"

private const val FAVORITES_OOS = "My Favorites: OOS_shop similar"

private const val SIDE_BY_SIDE = "side by side"

private const val FULL_WIDTH = "full width"

/**
 * Display name of the category the strip's sort item opens the sheet on, paired with
 * FilterKey.SORTBY's id.
 */
private const val SORT_BY = "Sort By"

/**
 * A public top-level var rather than a constant, so any code in the program can change it. Every
 * reader sees the same single value, which starts at 4.
 */
var EXPOSED_FACETS_COUNT: Int = 4

/**
 * Product list (product_list_dest), opened by search with a keyword and by the shop tab's
 * categories with a category id. It hands the arguments to the activity's ProductListViewModel,
 * loads the list's facets and its total, and shows them in the header and the exposed facets
 * strip. The strip's filter, sort and facet items open the filter sheet (FilterBottomSheetDialog)
 * through a FilterManager, on its main list or on that facet's screen; applying it reloads the list.
 * Its static department state is shared with the filter sheet. A tile's heart adds the
 * shown colour to the shopper's favourites, or removes it, through the activity's
 * FavoritesViewModel. A refused load shows the error screen, whose refresh loads the list again.
 */
class ProductListFragment : Fragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that may arrive later read
     * this field with safe calls instead of using binding.
     */
    private var _binding: FragmentProductListBinding? = null
    private val binding get() = _binding!!

    /**
     * Read in onViewCreated, in loadProductList and in the navigation helpers; comesFromSearch
     * picks the search backend and the analytics event.
     */
    private val args: ProductListFragmentArgs by navArgs()

    // The activity creates this view model in initViewModels; the same factory serves it otherwise.
    private val viewModel: ProductListViewModel by activityViewModels {
        // The factory lambda runs only when the activity has no ProductListViewModel yet, and the
        // cast throws ClassCastException in any host but HomeActivity.
        val activity = requireActivity() as HomeActivity
        ProductListViewModelFactory(activity, null, activity)
    }

    // HomeActivity creates it too, and shows the mini favourite for each product added through it.
    private val favoritesViewModel: FavoritesViewModel by lazy {
        // Lazy, so the provider is first asked when initObservers reads it, after the fragment is
        // attached and requireActivity can succeed.
        ViewModelProvider(requireActivity())[FavoritesViewModel::class.java]
    }

    /**
     * Read from HomeContainer on each access, not stored.
     */
    private val shopAnalytics get() = HomeContainer.shopAnalytics

    /**
     * Fragment-scoped, unlike the list view model, so each product list screen keeps its own
     * filter sheet state across view recreation.
     */
    private val sharedFilterViewModel: SharedFilterViewModel by viewModels()

    /**
     * One per fragment instance; initFilterSheet initialises it again with the new
     * viewLifecycleOwner whenever the view is rebuilt.
     */
    private val filterManager: FilterManager = FilterManagerImpl()

    // One column (large images) or two, as the grid selector sets it
    private var isSingleColumn by mutableStateOf(false)

    // The backend's favourite ids, which the tiles composed from then on show as favourites
    private var favoriteIds by mutableStateOf(emptyList<String>())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the filter manager is initialised before the strip's callbacks can reach
        // it, and the observers are in place before loadProductList shows the loader that their
        // handlers hide.
        initToolbar()
        initFacets()
        initFilterSheet()
        initProductGrid()
        initObservers()
        // The listener is given this fragment; toggleElevatedHeaderState is public and returns
        // early when there is no view, so a late offset change does nothing.
        binding.appBar.addOnOffsetChangedListener(OnAppBarOffsetChangedListener(this))
        loadProductList()
        // On recreation the fragment manager restores the child by itself, so the size fragment is
        // added only on a fresh start and never twice.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.size_inclusivity_fragment_container, CyraLixFragment.newInstance(args.categoryId)).commit()
        }
        // A list opened from search reports the search variant of the screen event; both carry the
        // title from getTitle.
        if (args.comesFromSearch) {
            shopAnalytics.trackProductListSearchScreenDisplayed(PlpConstants.CATEGORY, getTitle())
        } else {
            shopAnalytics.trackProductListScreenDisplayed(PlpConstants.CATEGORY, getTitle())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super runs first here; the grid and sheet compositions are disposed by their strategy
        // when the view's lifecycle is destroyed.
        _binding = null
    }

    /**
     * keyword wins whenever it is not null, even when empty; otherwise the child category name
     * unless blank, else the department category. For example, keyword null and childCategoryName
     * "  " give departmentCategory.
     */
    private fun getTitle(): String = args.keyword ?: args.childCategoryName.ifBlank { args.departmentCategory }

    /**
     * Both headers get the same title, subtitle and actions, so switching between them on scroll
     * changes only which one is visible.
     */
    private fun initToolbar() {
        val title = getTitle()
        with(binding.productListActionBar) {
            textTitleId.text = title
            textSubtitleId.text = args.departmentName
            imagePlpHeaderBack.setOnClickListener { goBack() }
            imagePlpHeaderSearch.setOnClickListener { goToSearch() }
            imagePlpHeaderFavorites.setOnClickListener { goToFavorites() }
        }
        with(binding.productListActionBarElevated) {
            titleText.text = title
            subtitleText.text = args.departmentName
            backButton.setOnClickListener { goBack() }
            searchButton.setOnClickListener { goToSearch() }
            favoritesButton.setOnClickListener { goToFavorites() }
        }
        // Starts with the plain header shown and the elevated one hidden.
        toggleElevatedHeaderState(false)
    }

    private fun initFacets() {
        // Starts the strip empty; showFacets fills it once a total arrives.
        binding.containerCdpFilterSort.exposedFacets.updateFacets(emptyList(), true)
    }

    /** The filter sheet, shown over the list while the shared filter view model says so */
    private fun initFilterSheet() {
        // openStoreSelector is handed to the manager along with both view models and this view's
        // lifecycle.
        filterManager.initFilterManager(requireContext(), viewModel, sharedFilterViewModel, viewLifecycleOwner, args.comesFromSearch, ::openStoreSelector)
        with(binding.containerCdpFilterSort.exposedFacets) {
            onFilterClick = { filterManager.showBottomSheet() }
            // The sort item opens the sheet straight on the sort screen by passing a category
            // keyed by FilterKey.SORTBY's id.
            onSortClick = { filterManager.showBottomSheet(exposedFacet = FilterCategory(FilterKey.SORTBY.id(), SORT_BY)) }
            // A facet item opens the sheet on that facet, by the id and name showFacets gave it.
            onFacetClick = { id, name -> filterManager.showBottomSheet(exposedFacet = FilterCategory(id, name)) }
        }
        val sheet = ComposeView(requireContext()).apply {
            // The composition is disposed when the lifecycle of the view tree it is attached to is
            // destroyed, so it ends with this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VelmedexTheme {
                    // Almost every sheet callback goes to filterManager; a null store id from the
                    // sheet opens the selector with 0.
                    FilterBottomSheetDialog(
                        viewModel = viewModel,
                        filterViewModel = sharedFilterViewModel,
                        currentBrand = BrandManager.INSTANCE.currentBrand,
                        onFilterEntryClick = filterManager::onDepartmentSelected,
                        onTagRemoveRequested = filterManager::onTagRemoved,
                        onStoreSelected = { openStoreSelector(it ?: 0) },
                        onPickupToggled = filterManager::onPickUpChange,
                        onSoldOutToggled = filterManager::onSoldOutChange,
                        onFilterCategoryClick = filterManager::onCategoryFilterClicked,
                        onCategorySelected = filterManager::onCategoryClick,
                        onSizeSelected = filterManager::onSizeClick,
                        onColorSelected = filterManager::onColorClick,
                        onFlexFacetSelected = filterManager::onFlexFacetClick,
                        onSortSelected = filterManager::onSortOptionClick,
                        onReviewScoreSelected = filterManager::onRatingOptionClick,
                        onPriceRangeChanged = filterManager::onPriceRangeChange,
                        onFilterKeySelected = filterManager::clearFiltersByType,
                        onClear = filterManager::resetFilter,
                        onBack = filterManager::onClose,
                        onResultCountChanged = filterManager::onShowResults,
                    )
                }
            }
        }
        // Added as the root's last child, after the inflated layout.
        binding.root.addView(sheet)
    }

    /** The products' grid, in the list's container; the selector above it picks one or two columns */
    private fun initProductGrid() {
        // Null emissions are dropped, so the paging collector only gets real PagingData.
        val products = viewModel.productPagingData.filterNotNull()
        val grid = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VelmedexTheme {
                    // isSingleColumn and favoriteIds are Compose state read here, so setting
                    // either one recomposes the grid with the new columns or favourites. The
                    // loading callback reaches the loader through _binding with safe calls, so a
                    // report after the view is gone does nothing.
                    ProductListGrid(
                        items = products.collectAsLazyPagingItems(),
                        brand = BrandManager.INSTANCE.currentBrand,
                        marketingFlagsOverride = emptyList(),
                        showPrices = false,
                        isSingleColumn = isSingleColumn,
                        initialPeekSlided = false,
                        updatePeekSlided = {},
                        showBadges = true,
                        expandedIds = favoriteIds,
                        onItemSelected = ::onFavoriteClick,
                        onProductClick = { product, _, _, _, _ -> goToProductDetail(product) },
                        onShareClick = {},
                        onDataLoading = { isLoading, _ -> _binding?.loaderLayout?.root?.isVisible = isLoading },
                    )
                }
            }
        }
        // Fills the container, so the grid gets its full size.
        binding.constraintProductListRecycler.addView(grid, MATCH_PARENT, MATCH_PARENT)
        with(binding.containerItemsGrid) {
            btnSingleGrid.setOnClickListener { selectGrid(true) }
            btnStandardGrid.setOnClickListener { selectGrid(false) }
        }
        // Each new view starts with two columns, whatever was chosen before.
        selectGrid(false)
    }

    /**
     * Updates the Compose state and both selection markers together, so the grid and the selector
     * always agree.
     */
    private fun selectGrid(singleColumn: Boolean) {
        isSingleColumn = singleColumn
        binding.containerItemsGrid.viewSingleGridSelected.isVisible = singleColumn
        binding.containerItemsGrid.viewStandardGridSelected.isVisible = !singleColumn
    }

    private fun initObservers() {
        // Seeded before observing, so the first composition already has the stored favourites; the
        // observer ignores its value and rereads the preference, copying it into a list.
        favoriteIds = favoritesViewModel.getLeanFavoritesFromPreference().toList()
        favoritesViewModel.leanFavoritesUpdated.observe(viewLifecycleOwner) { favoriteIds = favoritesViewModel.getLeanFavoritesFromPreference().toList() }
        // The total both hides the loader and drives the header. The plural form and the number
        // come from the same total: in English 1 picks the singular, 0 or 12 the plural. The
        // filter badge counts the applied query params.
        viewModel.totalResults.observe(viewLifecycleOwner) { total ->
            binding.loaderLayout.root.isVisible = false
            binding.containerItemsGrid.txtItemCount.text =
                resources.getQuantityString(R.plurals.text_cdp_item_count, total, total)
            binding.containerCdpFilterSort.exposedFacets.setFiltersCount(viewModel.filterQueryParams.size)
            showFacets()
        }
        // An error only hides the loader here; the error screen is driven by errorTrigger through
        // the delegated ErrorTriggerView.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.loaderLayout.root.isVisible = false
        }
        initErrorObservers(listOf(viewModel.errorTrigger), viewLifecycleOwner)
    }

    /** The first facets of the loaded filters, between the filter and the sort items */
    private fun showFacets() {
        // Filters without an id or a name are dropped before counting, then at most
        // EXPOSED_FACETS_COUNT are kept in their order. For example, with the default 4 and six
        // filters of which one has a blank name, the first four of the remaining five are shown.
        val facets = viewModel.availableFilters
            .filter { !it.id.isNullOrBlank() && !it.name.isNullOrBlank() }
            .take(EXPOSED_FACETS_COUNT)
            .map { FacetInfo(id = it.id.orEmpty(), displayName = it.name.orEmpty()) }
        binding.containerCdpFilterSort.exposedFacets.updateFacets(facets, true)
    }

    /**
     * The list view model is activity-scoped and may still hold another list's use case, filters
     * and sort, so each load resets them before setting this list's arguments.
     */
    private fun loadProductList() {
        binding.loaderLayout.root.isVisible = true
        viewModel.productListUseCase = createProductListUseCase()
        viewModel.clearFilterParams()
        // A list loaded afresh has no filters applied, so the sheet opens with none of another list's tags
        viewModel.updateFilterTags(mutableListOf())
        viewModel.categoryId = args.categoryId
        viewModel.departmentName = args.departmentName
        viewModel.sortByDir = args.sortByDir
        viewModel.sortByField = args.sortByField
        // Clears any sort option chosen on a previous list.
        viewModel.onSortOptionSelected.value = null
        // Search lists use the Bloomreach parameters, category lists the XAPI ones; both start
        // with no filter params and no pick-up store. redirectEnabled goes through toBoolean,
        // which is true only for the text "true" in any case.
        viewModel.searchParams = if (args.comesFromSearch) {
            SearchParamsFactory.BLOOMREACH(
                brand = BrandManager.INSTANCE.currentBrand.getBrandShortName(),
                keyword = args.keyword,
                categoryId = args.categoryId,
                sortByDir = args.sortByDir,
                sortByField = args.sortByField,
                filterQueryParams = emptyList(),
                isPickupActiveWithStore = false,
                onPickupInfoRetrieved = "",
                redirectEnabled = args.redirectEnabled.toBoolean(),
                ccsToBoost = args.ccsToBoost,
                includeMarketingFlagsDetails = false
            )
        } else {
            SearchParamsFactory.XAPI(
                keyword = args.keyword,
                categoryId = args.categoryId,
                hasUserRemovedTag = false,
                onSortOptionSelected = args.sortByField.orEmpty(),
                filterQueryParams = emptyList(),
                isPickupActiveWithStore = false,
                onPickupInfoRetrieved = "",
                showSortByRating = false,
                ccsToBoost = args.ccsToBoost
            )
        }
        // The list first: its pager adds a search's department to the filters, whose request gives the count
        viewModel.getProductsList()
        viewModel.getFiltersSuspend()
        // The pick-up store is loaded only when pick-up is visible, through the store use case
        // from UseCasesInjection.
        if (viewModel.isPickUpVisible()) viewModel.loadPickupStore(UseCasesInjection.storeUseCase)
    }

    /** The pick-up store selector; the store picked there becomes the brand's store, read back on return */
    private fun openStoreSelector(storeId: Int) {
        findNavController().safeNavigate(ProductListFragmentDirections.actionProductListDestToStoreSelectorDest(storeId = storeId))
    }

    /**
     * The same product list use case as HomeContainer assembles for the featured screen, from the
     * app container's network client and identifier provider.
     */
    private fun createProductListUseCase(): ProductListUseCase {
        // The application context, so what the sources keep is not the activity.
        val context = requireContext().applicationContext
        val appContainer = BaseInjection.appContainer
        // Both services come from the same network client and share its identifier provider; the
        // repository then gets both sources, the colours source and three mappers.
        val productListSource = ProductListDataSourceImpl(
            appContainer.gapNetworkClient.create(ProductsService::class.java),
            appContainer.uniqueIdentifierProvider,
            PreviewInventoryAwarePreferencesImpl(context)
        )
        val categorySearchSource = CategoryProductSearchDataSourceImpl(
            appContainer.gapNetworkClient.create(CategoryProductSearchService::class.java),
            appContainer.uniqueIdentifierProvider
        )
        val repository = ProductListRepositoryImpl(
            productListSource,
            categorySearchSource,
            XApiProductListMapper(),
            ColorsLocalSourceImpl(context),
            BloomReachProductListMapper(),
            CategorySearchProductListMapper(
                ProductListFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper),
                ProductDetailFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper),
                BrandManager.INSTANCE.currentBrand.getBrandShortName()
            )
        )
        // ProductListFeatureFlagHelperImpl is built twice over the same feature flag helper, once
        // inside the category search mapper and once for the use case.
        return ProductListUseCase(
            repository,
            ProductListMapper(appContainer.isPlpDarkThemeEnabled, HomeContainer.priceRangeMapper),
            ProductListFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper)
        )
    }

    private fun goBack() {
        shopAnalytics.trackBackButtonTappedFromProductList()
        findNavController().navigateUp()
    }

    private fun goToProductDetail(product: ProductUiModel.ProductItemUiModel) {
        viewModel.navigateWhileKeepingData()
        findNavController().safeNavigate(
            ProductListFragmentDirections.actionProductListDestToProductDetailDest(
                productId = product.id,
                name = product.name,
                keyword = args.keyword,
                isFromSearch = args.comesFromSearch,
                comesFromPLP = true
            )
        )
    }

    /**
     * The tile has stored the new state on the product; the favourite is its shown colour's
     * customer choice. showOutOfStockBanner is set on the first toggle of a sold-out product.
     */
    private fun onFavoriteClick(product: ProductUiModel.ProductItemUiModel, showOutOfStockBanner: Boolean) {
        // The favourite is the selected colour, else the first colour, else the product itself.
        // For example, colours [c1, c2 selected] favourite c2; an empty colour id or no colours
        // use product.id.
        val colour = product.colors.firstOrNull { it.isSelected } ?: product.colors.firstOrNull()
        // originalPrice is the regular price when there is one, else the current; discountedPrice
        // is the current price only when a regular price exists. For example, regular 50 and
        // current 30 give 50 and 30; no regular and current 30 give 30 and null.
        val priceRange = product.priceRange
        favoritesViewModel.onFavoriteClicked(
            productId = favoritesViewModel.getProductIdForFavorites(colour?.id?.ifEmpty { null } ?: product.id),
            isFavorite = product.isFavorite,
            productName = product.name,
            imageUrl = product.imageUrl,
            originalPrice = (priceRange.regular ?: priceRange.current).value,
            discountedPrice = priceRange.current.value.takeIf { priceRange.regular != null },
            productBrand = BrandManager.INSTANCE.currentBrand,
            braze = Braze.getInstance(requireContext()),
            productSource = PlpConstants.CATEGORY,
            showOutOfStockBanner = showOutOfStockBanner,
            outOfStock = product.outOfStock,
            styleId = product.styleId
        )
    }

    /**
     * The current keyword and source go back to search, so it reopens with the same text.
     */
    private fun goToSearch() {
        findNavController().safeNavigate(
            ProductListFragmentDirections.actionProductListDestToSearchDest(
                fromProductList = true,
                searchText = args.keyword,
                searchSource = args.searchSource
            )
        )
    }

    private fun goToFavorites() {
        shopAnalytics.trackFavoritesTapped(PlpConstants.CATEGORY, FAVORITES)
        findNavController().safeNavigate(
            ProductListFragmentDirections.actionProductListDestToMyFavoritesDest(comesFromPLP = true, comesFromScreen = FAVORITES)
        )
    }

    /** Shows the elevated header while the app bar is collapsed, the plain one otherwise */
    fun toggleElevatedHeaderState(isCollapsed: Boolean) {
        // A local binding that returns early once the view is gone, since this public method may
        // be called outside the view's lifetime.
        val binding = _binding ?: return
        binding.productListActionBarElevated.root.isVisible = isCollapsed
        binding.productListActionBar.root.isVisible = !isCollapsed
    }

    /**
     * Companion state belongs to the class, so it is shared by every product list instance and
     * lasts as long as the process; nothing in this class resets it.
     */
    companion object {
        /** The department the user picked in the filter sheet, kept while the list is shown */
        var selectedDepartmentTagsList: FilterEntryModel? = null

        var hasUserSelectedDepartment: Boolean = false

        /**
         * Setters over the two public vars, which can also be written directly.
         */
        fun setDepartmentSelected(isSelected: Boolean) {
            hasUserSelectedDepartment = isSelected
        }

        fun setSelectedDepartment(department: FilterEntryModel?) {
            selectedDepartmentTagsList = department
        }
    }
}
