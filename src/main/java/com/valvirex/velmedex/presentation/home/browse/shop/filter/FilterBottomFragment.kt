/*
 * Runs the product-list filter sheet as a bottom-sheet dialog. It holds a main filter list in a
 * child container, pushes detail screens onto the child back stack, and shows department chips, a
 * strip of removable tags, pickup and sold-out switches, and an apply button that shows the result
 * count. Child screens report picks through the public on*Selected callbacks. These callbacks edit
 * the shared companion `filterTags` list and push matching params into the activity-scoped
 * ProductListViewModel. Its `filters()` LiveData then runs onFiltersLoaded, which rebuilds the
 * filter list, syncs tags with the server response, and refreshes counts and visibility.
 * Cancelling restores the state captured in setupObservers, while applying hands the current tags
 * over and dismisses the sheet.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import brandconfig.BrandManager
import com.fullstory.FS
import com.fullstory.FSPage
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.FragmentBottomFilterBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel.PickupState
import com.valvirex.velmedex.presentation.home.browse.shop.filter.color.FilterColorBottomFragment
import com.valvirex.velmedex.presentation.home.browse.shop.filter.other.FilterSelectorBottomFragment
import com.valvirex.velmedex.presentation.home.browse.shop.filter.other.reviewscore.FilterReviewScoreFragment
import com.valvirex.velmedex.presentation.home.browse.shop.filter.other.sortby.FilterSortByFragment
import com.valvirex.velmedex.presentation.home.browse.shop.filter.price.FilterPriceDarkFragment
import com.valvirex.velmedex.presentation.home.browse.shop.filter.size.FilterSizeBottomFragment
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import com.valvirex.common.ui.toolbar.ToolbarSingleTitle
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.valvirex.velmedex.framework.utils.Brand
import core.FilterParams
import app.error.ErrorHandler
import errors.ErrorHandlerDelegate
import errors.ErrorHandlerOwner
import errors.ErrorTriggerViewModel
import filteradapters.DepartmentsFilterAdapter
import filteradapters.FilterTagsAdapter
import filtering.FilterArgs
import filtering.FilterItem
import filtering.FilterListView
import filtering.FilterParam
import filtering.FilterSelectionListener
import filtering.FilterSelectionViewModel
import filtering.FilterTag
import browse.filter.FilterTagsViewModel
import filtering.FilterTitleListener
import beltato.BeltatoManager
import beltato.BeltatoPageType
import beltato.BeltatoRestrictionState
import beltato.BeltatoScreen
import app.beltato.BeltatoTracker
import granifytracking.BeltatoTrackerDelegate
import kotlinx.coroutines.launch
import loader.LoaderDelegate
import loader.LoaderOwner
import okhttp3.internal.filterList
import pickup.toPickupDetails
import productlist.FilterTagFactory
import app.analytics7.ProductListFragmentArgs
import screens.ScreenProvider
import screens.ScreenViewModel
import session.SessionViewModel
import systembars.applyDarkSystemBars
import systembars.setLightStatusBar
import textcase.TextCase
import textcase.formatCase
import textcase.isNumeric
import uikit.setAccessibilityHint
import uikit.setActionWithColor
import uikit.setStyledAction
import uikit.showAndGetSnackbarWithAction
import utils.appLocale
import utils.capitalizeWords
import utils.resolveAttribute
import utils.setSafeOnClickListener
import views.hide
import views.show
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.LinkedList
import java.util.Locale

/**
 * Child filter screens and the toolbar call back into this sheet through the listener interfaces
 * it implements. The loader, error-handler and page-tracking interfaces are forwarded to the three
 * delegate fields below.
 */
class FilterBottomFragment : BottomSheetDialogFragment(), ScreenProvider, ErrorHandlerOwner, FilterSelectionListener,
    LoaderOwner, ToolbarSingleTitle.Listener, FilterTitleListener, BeltatoTracker {

    /**
     * Kept so that the one-shot touch listener set in showFiltersRemovedSnackbar can dismiss the
     * snackbar it shows.
     */
    private var snackbar: Snackbar? = null
    /**
     * Captured in setupObservers when the sheet opens. cancelFilters writes it back to the view
     * model and to ProductListFragment. The department adapter compares it with the current
     * department tag so that re-picking the same department skips the department reload.
     */
    private var initialDepartmentTag: FilterTag? = null
    /**
     * Assigned in onCreateView. Any read through `binding` before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentBottomFilterBinding
    /**
     * Snapshot of the view model's pickup flag, refreshed on every updatePickupStore pass that
     * passes the flag check. cancelFilters pushes this value back, so a pickup toggle made inside
     * the sheet is undone on cancel.
     */
    private var isPickupChecked: Boolean = false
    /**
     * Sort option as it stood when the sheet opened. cancelFilters writes it back into the view
     * model's sortOption LiveData.
     */
    private var selectedSortOption: SortOption? = null
    /**
     * Stays null until the global-layout listener in onViewCreated fills it, and that listener is
     * only added above SDK 34. While it is null, viewHeight falls back to the full screen height.
     */
    private var windowInsets: Insets? = null
    private lateinit var departmentsFilterAdapter: DepartmentsFilterAdapter
    /**
     * Backing map for fragmentRefs. Detail screens are held through WeakReference, so this map
     * does not keep a detail screen alive once it leaves the child back stack.
     */
    private var filterFragments: EnumMap<FilterKey, WeakReference<Fragment>>? = null
    private var pendingReset = false
    private val errorHandlerDelegate = ErrorHandlerDelegate()
    private val loadingDelegate = LoaderDelegate()
    private val trackingHelper = BeltatoTrackerDelegate()
    /**
     * Returned unchanged by currentScreen().
     */
    private val defaultScreenState = ScreenViewModel.Screen.ProductFilter
    /**
     * Navigation arguments of type ProductListFragmentArgs. The code reads `searchTerm` and
     * `isSearch` from them.
     */
    private val filterConfigViewModel by navArgs<ProductListFragmentArgs>()
    /**
     * Navigation arguments of type FilterArgs. They supply `isSearchResult` and the id and name of
     * a filter to open right away.
     */
    private val filterFlagsViewModel by navArgs<FilterArgs>()
    private val filterTagFactory by lazy { FilterTagFactory() }
    /**
     * Reuses filterFragments if it is already set, otherwise creates an EnumMap keyed by FilterKey
     * and stores it back. Because the delegate is lazy, every later read returns the first map it
     * produced.
     */
    private val fragmentRefs by lazy {
        filterFragments ?: EnumMap<FilterKey, WeakReference<Fragment>>(FilterKey::class.java).also { filterFragments = it }
    }

    // Tags that were dropped by the latest filter response; offered back through the snackbar
    private val visibleTags by lazy { mutableListOf<FilterTag>() }
    /**
     * Cleared and refilled on each buildFilterMap call. After the priority items are taken out,
     * whatever remains becomes the tail of the submitted filter list.
     */
    private val availableFilters: MutableList<FilterItem> = ArrayList()
    /**
     * Activity-scoped, so its state is shared with the product list screen and outlives this
     * sheet.
     */
    private val productListViewModel: ProductListViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()
    private val appConfig by lazy { AppConfig.getInstance(requireContext()) }
    private val filterStateViewModel: ScreenViewModel by activityViewModels()
    /**
     * Full display height taken from system resources, not from this window. viewHeight subtracts
     * insets from it.
     */
    private val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
    /**
     * The adapter's remove callback passes the adapter position and the tag to onTagRemoved. Both
     * theme flag and feature flags come from AppConfig, so the adapter is first created only after
     * a context is attached.
     */
    private val filterTagsAdapter by lazy {
        FilterTagsAdapter(
            appConfig.isDarkFilterTheme(),
            { position, tag -> onTagRemoved(position, tag) },
            featureFlags = appConfig.featureFlags()
        )
    }
    /**
     * Copy of the shared tag list taken in setupObservers. onCancel and onBackToMain pass it to
     * setAppliedTags to restore what was applied before the sheet opened.
     */
    private val initialTags: MutableList<FilterTag> = ArrayList()
    /**
     * Last filter list delivered by the view model. onSortBySelected replays it through
     * onFiltersLoaded without a new request.
     */
    private var filterModels = ArrayList<FilterModel>()
    /**
     * Page session that is started in onResume and ended in onPause.
     */
    private var fsPage: FSPage = FS.page("Product Filter")
    /**
     * Last non-empty department list passed to setupDepartments. showMainFilters re-shows the
     * department picker only when this list is non-empty and no department is selected.
     */
    private var departmentEntries = ArrayList<FilterEntryModel>()
    var priceRange: Pair<String, String> = Pair("", "")
    /**
     * Looks up whatever fragment sits in the filter container and casts it to MainFiltersFragment.
     * Because the result is cached, the first access, which happens through filterListView in
     * buildFilterMap, must occur while the main screen is the one in the container.
     */
    private val mainFiltersFragment by lazy {
        childFragmentManager.findFragmentById(binding.filterContainer.id) as MainFiltersFragment
    }
    /**
     * Scoped to this sheet through a factory that calls the no-argument constructor. It holds the
     * applied flag, the tags handed over on apply, and the department tag that was just removed.
     */
    private val filterResultsViewModel: FilterTagsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FilterTagsViewModel() as T
        }).get(FilterTagsViewModel::class.java)
    }
    /**
     * Scoped to this sheet. postFilterData publishes size, color, price, sort and other filter
     * data into it, and every selection callback records the last selected entry here.
     */
    val filterSelectionViewModel: FilterSelectionViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FilterSelectionViewModel() as T
        }).get(FilterSelectionViewModel::class.java)
    }

    /**
     * Picks a color resource id per brand. It tints the close icon and forms the apply button
     * background in the light theme. The `when` has no else branch, so it must name every Brand
     * value.
     */
    private val brandPrimaryColor: Int = when (BrandManager.getInstance().currentBrand()) {
        Brand.Athleta -> R.color.athleta_primary_color
        Brand.OldNavy -> R.color.old_navy_primary_color
        Brand.GAP -> R.color.gap_primary_color
        Brand.BananaRepublic -> R.color.banana_republic_dark_background_color
    }

    /**
     * Color resource for the sold-out switch track, applied with SRC_IN in setupSoldOutFilter.
     */
    private val brandColor: Int = when (BrandManager.getInstance().currentBrand()) {
        Brand.Athleta -> R.color.athleta_sold_out_filter_track_color
        Brand.OldNavy -> R.color.old_navy_sold_out_filter_track_color
        Brand.GAP -> R.color.gap_sold_out_filter_track_color
        Brand.BananaRepublic -> R.color.banana_republic_sold_out_filter_track_color
    }

    private val binding: FragmentBottomFilterBinding
        get() = _binding

    /**
     * Screen height minus the `b` and `d` values of the insets once they are known. For example,
     * 2400 with values 80 and 120 gives 2200. It sets both the root's minimum height and the
     * sheet's peek height.
     */
    private val viewHeight: Int
        get() = windowInsets?.let { wi ->
            screenHeight - wi.b - wi.d
        } ?: screenHeight

    /**
     * The main screen seen through the FilterListView interface. Reading it forces the lazy lookup
     * in mainFiltersFragment.
     */
    private val filterListView: FilterListView
        get() = mainFiltersFragment

    /**
     * Wires LiveData observers and takes the opening snapshots that cancel and back-to-main later
     * restore. It must run after the binding exists and after the main screen has been added,
     * because it reads views and the child back stack.
     */
    private fun setupObservers() {
        setupSoldOutFilter()
        if (productListViewModel.isPickupEnabled()) {
            // Fills the pickup header from the current store right away. Barcode searches register
            // no store observer, so for them this call is the only fill.
            updatePickupStore(productListViewModel.pickupStore().value)
            // For barcode searches no store or pickup-state observer is added, so later store
            // changes neither refresh the header nor trigger reloads.
            if (!isBarcodeSearch()) {
                productListViewModel.pickupStore().observe(viewLifecycleOwner) { store -> updatePickupStore(store) }
                productListViewModel.pickupState().observe(viewLifecycleOwner) { state -> onPickupStateChanged(state) }
            }
        }
        productListViewModel.totalResults().observe(viewLifecycleOwner) { totalResults -> updateApplyButton(totalResults) }
        productListViewModel.filters().observe(viewLifecycleOwner) { filters -> onFiltersLoaded(filters) }
        // Seeds this sheet's tag view model with the tags applied before opening, or with an empty
        // list when none have been applied.
        filterResultsViewModel.setTags(productListViewModel.appliedTags().value ?: LinkedList())
        // Clears a cancelled flag left over from an earlier sheet, because cancelFilters sets it
        // to true.
        productListViewModel.setFiltersCancelled(false)
        // Snapshot for cancelFilters.
        selectedSortOption = productListViewModel.sortOption().value
        // Copies tag references, not tag objects. updateTag edits tag objects in place, so those
        // edits show through this snapshot too.
        initialTags.addAll(filterTags)
        // Replaces, rather than appends to, the initial params with the params active at open
        // time, and records the query to go with them.
        productListViewModel.initialFilterParams().clear()
        productListViewModel.initialFilterParams().addAll(productListViewModel.filterParams())
        productListViewModel.setInitialQuery(productListViewModel.currentQuery())
        initialDepartmentTag = productListViewModel.selectedDepartmentTag()
        // Tags left from an earlier session have their params re-added through getFiltersFromTags,
        // which also starts a product reload.
        if (filterTags.isNotEmpty()) {
            getFiltersFromTags()
        }
        productListViewModel.loading().observe(viewLifecycleOwner) { isLoading -> showLoading(isLoading) }
        // Pending changes start empty on each open. closeFilters clears them again on the way out.
        productListViewModel.pendingChanges().clear()
        // Re-evaluates pickup header visibility on every child back-stack change, because detail
        // screens hide the header. This only happens for one brand or when the dark-filter or
        // pickup-toggle flag is on.
        childFragmentManager.addOnBackStackChangedListener {
            if (BrandManager.getInstance().currentBrand() == Brand.BananaRepublic ||
                productListViewModel.isDarkFilterEnabled() || productListViewModel.isPickupToggleEnabled()
            ) {
                updatePickupVisibility()
            }
        }
    }

    private fun setupTagsRecycler() {
        binding.recyclerFilterTags.apply {
            // Adds a left margin between tag chips, taken from the margin_all_5 dimension.
            addItemDecoration(SpaceDecorator(marginLeft = resources.getDimension(R.dimen.margin_all_5).toInt()))
            adapter = filterTagsAdapter
        }
    }

    /**
     * True only for search results when the view model's flag of the same name is on. The result
     * is passed to removeFilter, clearFilterTags and FilterParams.buildSize, which choose the
     * param form from it.
     */
    private fun isBloomReach(): Boolean {
        return filterFlagsViewModel.isSearchResult && productListViewModel.isBloomReachEnabled()
    }

    /**
     * True when the child back stack is non-empty and its top entry is not the main screen. An
     * empty stack gives false.
     */
    private fun isDetailScreenShown(): Boolean {
        return childFragmentManager.backStackEntryCount >= 1 && currentFragmentName() != "FirstFragment"
    }

    // A search term of 13 digits is a scanned barcode
    private fun isBarcodeSearch(): Boolean {
        if (filterFlagsViewModel.isSearchResult) {
            val searchTerm = filterConfigViewModel.searchTerm
            if (searchTerm != null && Regex("^[0-9]{13}$").matches(searchTerm)) {
                return true
            }
        }
        return false
    }

    private fun showLoading(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) showLoader() else hideLoader()
    }

    /**
     * StoreSelected and StoreChanged reload products unless reloads are disabled, then refresh the
     * title because pickup adds one to the count. StoreMissing opens the store selector with id 0.
     * Every state, including the ignored ones, refreshes the pickup accessibility text.
     */
    private fun onPickupStateChanged(state: PickupState) {
        when (state) {
            PickupState.StoreSelected -> {
                if (!productListViewModel.isReloadDisabled()) {
                    lifecycleScope.launch { productListViewModel.loadProducts() }
                }
                updateTitle()
            }
            PickupState.StoreMissing -> openStoreSelector(0)
            PickupState.StoreChanged -> {
                if (!productListViewModel.isReloadDisabled()) {
                    lifecycleScope.launch { productListViewModel.loadProducts() }
                }
                updateTitle()
            }
            else -> Unit
        }
        updatePickupAccessibility()
    }

    /**
     * Handles the × on a chip. It first clears the last selected entry and tells the open detail
     * screen, if it is still alive, to unselect the tag. Then it asks the view model to drop the
     * matching param for the tag's key. Only SORTBY resubmits the adapter here. For the other keys
     * the strip keeps its current list until onFiltersLoaded resubmits it.
     */
    private fun onTagRemoved(position: Int, filterTag: FilterTag) {
        filterSelectionViewModel.setLastSelectedEntry(null)
        removeTagFromFragment(filterTag)
        when (filterTag.key) {
            // Removing a department resets both the view model's and ProductListFragment's
            // department state and records the removed tag. syncTagsWithFilters later uses that
            // record to offer the dropped tags back.
            FilterKey.DEPARTMENT -> {
                productListViewModel.setSelectedDepartmentTag(null)
                filterResultsViewModel.setRemovedDepartmentTag(filterTag)
                productListViewModel.setDepartmentChanged(true)
                ProductListFragment.setDepartmentSelected(false)
                ProductListFragment.setSelectedDepartment(null)
                productListViewModel.setShouldReloadDepartments(true)
                productListViewModel.clearDepartment()
                productListViewModel.removeDepartmentFilter().observe(viewLifecycleOwner) { }
                // Removing the department empties every tag. The removeAt below is then skipped
                // because the tag is no longer in the list.
                filterTags.clear()
            }
            FilterKey.PRICE -> {
                // The stored price range is cleared before the price param is removed.
                productListViewModel.clearPriceRange()
                productListViewModel.removeFilter(filterTag, isBloomReach()).observe(viewLifecycleOwner) { }
            }
            FilterKey.SORTBY -> {
                productListViewModel.resetSortBy().observe(viewLifecycleOwner) { }
            }
            else -> {
                productListViewModel.removeFilter(filterTag, isBloomReach()).observe(viewLifecycleOwner) { }
            }
        }

        // indexOf matches by equals and removes only the first equal entry.
        val tagIndex = filterTags.indexOf(filterTag)
        if (tagIndex >= 0) {
            filterTags.removeAt(tagIndex)
        }

        if (filterTag.key == FilterKey.SORTBY) {
            filterTagsAdapter.submitList(filterTags)
            // `position` is the adapter position from the chip callback, so the removal animation
            // follows the adapter's list, not the index found in filterTags.
            filterTagsAdapter.notifyItemRemoved(position)
            updateTitle()
        }
    }

    /**
     * Detail screens are pushed with a null back-stack name. This lets currentFragmentName tell
     * them apart from the main screen, and a back press pops only the detail screen.
     */
    private fun openFilterFragment(filterFragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .addToBackStack(null)
            .replace(binding.filterContainer.id, filterFragment)
            .commit()
    }

    /**
     * Clears every filter and department choice and reloads products. removeTagsFromFragments must
     * run before filterTags.clear because it iterates that list. The department is marked as
     * changed and departments are flagged for reload so the picker comes back.
     */
    private fun resetFilter() {
        removeTagsFromFragments()
        filterTags.clear()
        productListViewModel.setDepartmentChanged(false)
        productListViewModel.clearFilters()
        pendingReset = true
        productListViewModel.setSelectedDepartmentTag(null)
        productListViewModel.setDepartmentChanged(true)
        ProductListFragment.setSelectedDepartment(null)
        ProductListFragment.setDepartmentSelected(false)
        productListViewModel.setShouldReloadDepartments(true)
        updateTitle()
        lifecycleScope.launch { productListViewModel.loadProducts() }
        // Setting the switch to checked fires its listener from setupSoldOutFilter only if it was
        // unchecked. In that case the listener replaces the sold-out param with "true".
        // setShowSoldOut(true) then covers the case where it was already checked.
        binding.soldOutFilter.switchSoldOut.isChecked = true
        productListViewModel.setShowSoldOut(true)
    }

    /**
     * Does nothing for a null or empty list. Otherwise it builds the department adapter, shows the
     * picker when the main screen is on top, sizes the list, and submits the entries.
     */
    private fun setupDepartments(departmentTags: ArrayList<FilterEntryModel>?) {
        if (departmentTags != null && departmentTags.isNotEmpty()) {
            // When the user picks a department, this adds its param, records a department tag in
            // the view model, and prepends an equal tag to filterTags. If that department equals
            // the one present at open time, department reload is switched off.
            departmentsFilterAdapter = DepartmentsFilterAdapter(appConfig.isDarkFilterTheme()) { filter, _ ->
                if (filter.isSelectedByUser) {
                    val value = filter.value
                    if (value != null) {
                        productListViewModel.addFilterParam(
                            FilterParam(FilterParams.build(FilterKey.DEPARTMENT.id(), value), value)
                        ).observe(viewLifecycleOwner) { }
                        productListViewModel.setSelectedDepartmentTag(
                            FilterTag(FilterKey.DEPARTMENT, filter.label ?: "", value, HorizontalFilterTagType.DepartmentItemSelected)
                        )
                        filterTags.add(
                            FilterTag(FilterKey.DEPARTMENT, filter.label ?: "", value, HorizontalFilterTagType.DepartmentItemSelected)
                        )
                    }
                    ProductListFragment.setSelectedDepartment(filter)
                    ProductListFragment.setDepartmentSelected(true)
                    if (initialDepartmentTag != null) {
                        val currentTag = initialDepartmentTag
                        // Compares against the first DEPARTMENT tag in filterTags, which is the
                        // first one added, not necessarily the one just picked.
                        if (currentTag == filterTags.firstOrNull { it.key == FilterKey.DEPARTMENT }) {
                            productListViewModel.setShouldReloadDepartments(false)
                        }
                    }
                }
            }

            // The department picker is revealed only while the main screen is on top, so a late
            // filter response does not show it over a detail screen.
            if (currentFragmentName() == "FirstFragment") {
                updateTitle()
                binding.separator.show()
                binding.textSelectDepartment.show()
                binding.recyclerFilterDepartment.show()
            }

            // Sorts the caller's list in place by label, so the order inside the FilterModel
            // entries changes too.
            if (departmentTags.size > 1) departmentTags.sortBy { it.label }

            departmentEntries = departmentTags
            // Four or fewer departments wrap their content width for two of the brands and stretch
            // to the constraints for the others. Five or more always stretch.
            if (departmentTags.size <= 4) {
                when (BrandManager.getInstance().currentBrand()) {
                    Brand.BananaRepublic, Brand.Athleta -> {
                        binding.recyclerFilterDepartment.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    }
                    else -> {
                        binding.recyclerFilterDepartment.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    }
                }
            } else {
                binding.recyclerFilterDepartment.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }

            departmentsFilterAdapter.submitEntries(departmentTags)

            if (departmentTags.isNotEmpty()) {
                // The separator follows the department list's visibility, except for one brand,
                // which never shows it here.
                if (binding.recyclerFilterDepartment.visibility == View.VISIBLE &&
                    BrandManager.getInstance().currentBrand() != Brand.GAP
                ) {
                    binding.separator.show()
                } else {
                    binding.separator.hide()
                }
            } else {
                binding.separator.hide()
            }

            // The adapter is attached after its entries have been submitted.
            binding.recyclerFilterDepartment.adapter = departmentsFilterAdapter
        }
    }

    private fun setupApplyButton() {
        // applyPendingFilters runs before applyFilters because applyFilters calls closeFilters,
        // which clears the pending changes. In the opposite order nothing would be left to apply.
        binding.buttonFilterApply.setSafeOnClickListener {
            productListViewModel.applyPendingFilters()
            applyFilters()
            productListViewModel.trackApplyClicked()
        }
    }

    /**
     * Builds a detail-screen title. For example, "size" with 2 selected becomes "SIZE (2)" for
     * most brands. For one brand it becomes the lower-cased name passed through capitalizeWords,
     * followed by " (2)". Zero selected leaves off the count.
     */
    private fun updateFilterTitle(selectedFilters: Int, filterName: String) {
        val title = when (BrandManager.getInstance().currentBrand()) {
            Brand.GAP -> filterName.lowercase(Locale.ROOT).capitalizeWords()
            else -> filterName.uppercase(Locale.ROOT)
        }
        binding.toolbar.setToolbarTitle(if (selectedFilters != 0) "$title ($selectedFilters)" else title)
    }

    /**
     * Builds three accessibility strings: one from the switch state, and two from whether the
     * displayed store name equals the choose-a-store placeholder. The switch gets the on/off
     * label, and the container gets a label that names the store plus a hint to select, choose or
     * change it.
     */
    private fun updatePickupAccessibility() {
        val storedStore = binding.pickupHeader.textStoreName.text
        val accessibilityLabel: String
        val hintLabel: String
        val switchLabel: String
        if (binding.pickupHeader.switchPickup.isChecked) {
            accessibilityLabel = getString(R.string.text_cdp_accessibility_pickup_switch_enabled)
            hintLabel = getString(R.string.text_cdp_accessibility_pickup_select_store)
            switchLabel = String.format(
                getString(R.string.text_cdp_accessibility_pickup_enabled_with_store),
                storedStore
            )
        } else {
            accessibilityLabel = getString(R.string.text_cdp_accessibility_pickup_switch_disabled)
            if (storedStore == getString(R.string.text_cpd_choose_a_store)) {
                hintLabel = getString(R.string.text_cdp_accessibility_pickup_choose_store)
                switchLabel = getString(R.string.text_cdp_accessibility_pickup_disabled_without_store)
            } else {
                hintLabel = getString(R.string.text_cdp_accessibility_pickup_change_store)
                switchLabel = String.format(
                    getString(R.string.text_cdp_accessibility_pickup_disabled_with_store),
                    storedStore
                )
            }
        }
        binding.pickupHeader.switchPickup.contentDescription = accessibilityLabel
        binding.pickupHeader.pickupGroupContainer.contentDescription = switchLabel
        binding.pickupHeader.pickupGroupContainer.setAccessibilityHint(hintLabel)
    }

    /**
     * True when `newTag` is a price tag and the list already holds a price tag. The key comparison
     * inside the lambda only repeats the check on `newTag`.
     */
    private fun LinkedList<FilterTag>.hasPriceTag(newTag: FilterTag): Boolean =
        firstOrNull { it.key == FilterKey.PRICE && newTag.key == it.key } != null

    /**
     * A null count is ignored. Zero shows the no-items text in an attention color, or white for
     * one brand, and disables the button. A positive count uses the plural resource, so 1 picks
     * the singular form and 42 the plural form with "42". The button is then re-enabled and given
     * an accessibility label.
     */
    private fun updateApplyButton(totalItems: Int?) {
        totalItems?.also { nonNullTotalItems ->
            val showFilterButton = binding.buttonFilterApply

            if (nonNullTotalItems == 0) {
                showFilterButton.text = getString(R.string.text_filter_no_items)
                if (BrandManager.getInstance().currentBrand() == Brand.GAP) {
                    showFilterButton.setTextColor(ContextCompat.getColor(requireContext(), com.garnora.granifysdk.R.color.white))
                } else {
                    showFilterButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.attention_color))
                }
                binding.buttonFilterApply.isEnabled = false
                showFilterButton.contentDescription = showFilterButton.text
            } else {
                showFilterButton.text = showFilterButton.resources.getQuantityString(
                    R.plurals.text_cdp_show_item_count,
                    nonNullTotalItems,
                    nonNullTotalItems
                )
                when (BrandManager.getInstance().currentBrand()) {
                    Brand.Athleta -> showFilterButton.setTextColor(ContextCompat.getColor(requireContext(), com.garnora.granifysdk.R.color.white))
                    Brand.OldNavy -> showFilterButton.setTextColor(ContextCompat.getColor(requireContext(), com.garnora.granifysdk.R.color.white))
                    Brand.BananaRepublic -> showFilterButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.banana_republic_dark_background_color))
                    else -> Unit
                }
                // The text appearance is applied after the per-brand text color.
                showFilterButton.setTextAppearance(R.style.TextAppearance_Filter_ApplyFilterButton)
                binding.buttonFilterApply.isEnabled = true
                showFilterButton.contentDescription = getString(
                    R.string.text_accessibility_showing_total_filtered_items,
                    showFilterButton.text
                )
            }
        }
    }

    /**
     * Matches on value only, ignoring the key. A tag whose value already appears under another key
     * therefore counts as present.
     */
    private fun LinkedList<FilterTag>.containsTag(newTag: FilterTag): Boolean =
        firstOrNull { it.value == newTag.value } != null

    private fun setupBackPressed() {
        // Tied to the view lifecycle, so the callback goes away with the view. On the main screen
        // back cancels and dismisses the sheet. On a detail screen it returns to the main screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if ("FirstFragment" == currentFragmentName()) {
                    cancelFilters()
                } else {
                    showMainFilters()
                }
            }
        })
    }

    /**
     * Restores the opening department, sort option and pickup flag, then dismisses. The restored
     * department is rebuilt as a FilterEntryModel from the tag, with a count of 0. The shared tags
     * are cleared after dismiss, and the selected-department flag is reset when there was no
     * department at open.
     */
    private fun cancelFilters() {
        productListViewModel.setFiltersCancelled(true)
        productListViewModel.setSelectedDepartmentTag(initialDepartmentTag)
        ProductListFragment.setSelectedDepartment(initialDepartmentTag?.let {
            FilterEntryModel(it.value, it.displayString, 0, "", true, true, facetId = it.facetId)
        })
        productListViewModel.sortOption().value = selectedSortOption
        productListViewModel.setPickupChecked(isPickupChecked)
        closeFilters()
        filterTags.clear()
        if (initialDepartmentTag == null) {
            ProductListFragment.setDepartmentSelected(false)
        }
    }

    private fun updatePickupVisibility() {
        // The pickup header stays hidden if any one of five conditions holds: a search with the
        // search provider flag on, the pickup toggle for one brand, neither dark filter nor pickup
        // toggle outside one brand, a detail screen on top, or pickup disabled. Otherwise it is
        // shown.
        val isVisible = if ((filterConfigViewModel.isSearch && productListViewModel.isBloomReachEnabled()) ||
            (productListViewModel.isPickupToggleEnabled() && BrandManager.getInstance().currentBrand() == Brand.OldNavy) ||
            (!productListViewModel.isDarkFilterEnabled() && !productListViewModel.isPickupToggleEnabled() &&
                BrandManager.getInstance().currentBrand() != Brand.BananaRepublic) ||
            isDetailScreenShown() || !productListViewModel.isPickupEnabled()
        ) {
            false
        } else {
            true
        }

        binding.pickupHeader.root.isVisible = isVisible
    }

    private fun updatePickupStore(store: Store?) {
        // The header is only filled under these flag and brand conditions. Otherwise this method
        // changes nothing, visibility included.
        if ((productListViewModel.isPickupEnabled() && appConfig.isDarkFilterTheme()) ||
            productListViewModel.isDarkFilterEnabled() ||
            (productListViewModel.isPickupToggleEnabled() && BrandManager.getInstance().currentBrand() != Brand.OldNavy)
        ) {
            // A null store gives empty pickup details and the choose-a-store placeholder as its
            // name.
            val pickupFormats = store?.pickupTypes ?: listOf()
            val pickUpDetailsText = pickupFormats.toPickupDetails(requireContext())
            val pickupStoreName = store?.storeName ?: getString(R.string.text_cpd_choose_a_store)
            isPickupChecked = productListViewModel.isPickupChecked()
            binding.pickupHeader.apply {
                textPickupDetails.text = pickUpDetailsText.formatCase(TextCase.TITLE)
                textStoreName.text = pickupStoreName.formatCase(TextCase.TITLE)
                if (BrandManager.getInstance().currentBrand() == Brand.BananaRepublic) {
                    textPickupDetails.setTextColor(resources.getColor(R.color.banana_republic_dark_primary_color, null))
                    textStoreName.setTextColor(resources.getColor(R.color.banana_republic_dark_primary_color, null))
                }
                // isChecked is set before the new listener is attached. The click listener passes
                // the current store id, or null when there is no store, to openStoreSelector.
                switchPickup.isChecked = isPickupChecked
                updatePickupAccessibility()
                pickupGroupContainer.setSafeOnClickListener { openStoreSelector(store?.id) }
                // Replaces any earlier listener. Each toggle marks pickup as changed, re-adds
                // params for tags the strip is not showing, switches pickup in the view model, and
                // refreshes the title.
                switchPickup.setOnCheckedChangeListener { _, isChecked ->
                    productListViewModel.setPickupChanged(true)
                    // Keep params for tags that the adapter is not showing
                    for (tag in filterTags) {
                        if (filterTagsAdapter.currentList.none { it.value == tag.value }) {
                            productListViewModel.filterParams().add(FilterParam(tag.key.getParam(tag, false), tag.value))
                        }
                    }
                    if (isChecked) {
                        productListViewModel.enablePickup()
                    } else {
                        productListViewModel.disablePickup()
                    }
                    updateTitle(false)
                }
            }

            updatePickupVisibility()
        }
    }

    /**
     * Runs at setup and again when returning from a detail screen, because onFilterClicked hides
     * the sold-out row. The row shows only when its feature flag is on, and the switch starts from
     * the view model's showSoldOut value.
     */
    private fun setupSoldOutFilter() {
        val soldOutFilter = binding.soldOutFilter
        soldOutFilter.textSoldOut.setTextAppearance(BrandManager.getInstance().currentBrand().percentageOffStyleByBrand)
        soldOutFilter.switchSoldOut.trackDrawable
            .setColorFilter(ContextCompat.getColor(requireContext(), brandColor), PorterDuff.Mode.SRC_IN)
        if (productListViewModel.isSoldOutFilterEnabled()) {
            soldOutFilter.root.show()
        } else {
            soldOutFilter.root.hide()
        }
        soldOutFilter.switchSoldOut.isChecked = productListViewModel.showSoldOut()
        // Each toggle replaces the sold-out param with the boolean as a string. For example,
        // switching off stores a param built from "wantsSoldOut" and "false".
        soldOutFilter.switchSoldOut.setOnCheckedChangeListener { _, isChecked ->
            productListViewModel.setShowSoldOut(isChecked)
            productListViewModel.replaceFilterParam(
                FilterParam(FilterParams.build("wantsSoldOut", isChecked.toString()), isChecked.toString())
            ).observe(viewLifecycleOwner) { }
        }
    }

    override fun currentScreen(): ScreenViewModel.Screen.ProductFilter = defaultScreenState

    /**
     * Styles the toolbar and connects it to this sheet. A null context or a missing close drawable
     * returns early, which also skips the title update at the end.
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            setShadowVisible(true)
            val toolbarContext = context ?: return
            background = ContextCompat.getDrawable(toolbarContext, R.drawable.bg_br_new_cream_round_top_corners)

            val close = AppCompatResources.getDrawable(context, R.drawable.ic_close_filters)
            if (BrandManager.getInstance().currentBrand() == Brand.BananaRepublic) {
                if (close == null) return
                // The close icon is wrapped before tinting. One brand uses its dark primary color
                // and the rest use brandPrimaryColor.
                DrawableCompat.setTint(
                    DrawableCompat.wrap(close),
                    ContextCompat.getColor(context, R.color.banana_republic_dark_primary_color)
                )
            } else {
                if (close == null) return
                DrawableCompat.setTint(DrawableCompat.wrap(close), ContextCompat.getColor(context, brandPrimaryColor))
            }
            setDrawableLeft(close)
            setDrawableLeftAccessibilityText(getString(R.string.text_accessibility_close))
            setTextRight(getString(R.string.clear_all_capitalized).formatCase(TextCase.SENTENCE))
            // Routes the toolbar callbacks, such as onTextRightClick and onDrawableLeftClick, to
            // this fragment.
            setListener(this@FilterBottomFragment)
        }
        updateTitle()
    }

    /**
     * For one brand only, this rewrites the department label's `t` and `v` layout params to 0 and
     * -1 and sets its left padding from padding_all_16.
     */
    private fun setupDepartmentTitle() {
        if (BrandManager.getInstance().currentBrand() == Brand.GAP) {
            binding.textSelectDepartment.apply {
                val layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.t = 0
                layoutParams.v = -1
                this.layoutParams = layoutParams

                this.setPadding(this.context.resources.getDimensionPixelSize(R.dimen.padding_all_16), this.paddingTop, this.paddingRight, this.paddingBottom)
            }
        }
    }

    /**
     * Opens the sheet fully and sets its peek height to viewHeight. The content view's parent must
     * be the view that BottomSheetBehavior is attached to, otherwise `from` throws.
     */
    private fun expandBottomSheet(contentView: View) {
        val parent = contentView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = viewHeight
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showFiltersRemovedSnackbar() {
        // Shows the removed-filters snackbar in the sheet's coordinator. The lambda passed before
        // the action block clears visibleTags. The undo action puts the stashed tags back into
        // filterTags, empties the stash and calls getFiltersFromTags, which re-adds their params
        // and reloads products.
        snackbar = binding.snackbarContainerCoordinator.showAndGetSnackbarWithAction(
            R.string.text_cdp_filter_some_filters_removed,
            binding.bottomSnackbarView,
            6000,
            if (BrandManager.getInstance().currentBrand() == Brand.Athleta) R.color.black_color else null,
            { visibleTags.clear() }
        ) {
            if (BrandManager.getInstance().currentBrand() == Brand.Athleta) {
                setStyledAction(R.string.text_cdp_filters_removed_undo_action, -1, true) {
                    filterTags.addAll(visibleTags)
                    visibleTags.clear()
                    getFiltersFromTags()
                }
            } else {
                setActionWithColor(R.string.text_cdp_filters_removed_undo_action, -1) {
                    filterTags.addAll(visibleTags)
                    visibleTags.clear()
                    getFiltersFromTags()
                }
            }
        }

        // The first touch anywhere on the sheet dismisses the snackbar
        binding.root.setOnTouchListener { touchedView, _ ->
            snackbar?.A()
            touchedView.setOnTouchListener(null)
            false
        }

        // For one brand the snackbar text gets a custom font. Each lookup goes through
        // `view?.run`, so nothing happens once the view is gone.
        if (BrandManager.getInstance().currentBrand() == Brand.BananaRepublic) {
            val lynstoneRegularTypeface = ResourcesCompat.getFont(requireContext(), R.font.lynstone_regular)
            view?.run {
                findViewById<TextView>(com.paypal.pyplcheckout.R.id.snackbar_text)?.typeface = lynstoneRegularTypeface
            }
        }

        if (BrandManager.getInstance().currentBrand() == Brand.Athleta) {
            view?.run {
                findViewById<TextView>(com.paypal.pyplcheckout.R.id.snackbar_text)?.setTextAppearance(R.style.TextAppearance_Snack_Bar_AT)
            }
            view?.run {
                findViewById<TextView>(com.paypal.pyplcheckout.R.id.snackbar_action)?.setTextAppearance(R.style.TextAppearance_Snack_Bar_AT)
            }
        }
    }

    /**
     * Merges tags built from the server filters and the current sort option into filterTags. An
     * existing price tag is updated in place, not duplicated. Other tags whose value is missing
     * are prepended, and a saved param is added unless a param with the same value already exists.
     */
    private fun syncTagsWithFilters(
        remoteFilters: ArrayList<FilterModel>,
        isBloomReachEnabled: Boolean
    ) {
        val remoteTags = filterTagFactory.createTags(remoteFilters, productListViewModel.sortOption().value)
        if (remoteTags.isNotEmpty()) {
            for (remoteTag in remoteTags) {
                if (filterTags.hasPriceTag(remoteTag)) {
                    val priceTagIndex = filterTags.indexOfFirst { it.key == FilterKey.PRICE }
                    if (priceTagIndex != -1) {
                        updateTag(priceTagIndex, remoteTag.displayString, remoteTag.value)
                    }
                    continue
                }
                if (!filterTags.containsTag(remoteTag)) {
                    filterTags.add(0, remoteTag)
                    val value = remoteTag.key.getParam(remoteTag, isBloomReachEnabled)
                    if (productListViewModel.filterParams().none { it.value == remoteTag.value }) {
                        productListViewModel.addSavedFilterParam(FilterParam(value, remoteTag.value))
                    }
                }
            }
        }

        // After a department removal is recorded, tags the server no longer reports are stashed
        // for undo along with the department tag. For example, 3 local tags against 2 remote ones
        // stashes the leftover tag plus the department. The sheet returns to the main screen,
        // offers the snackbar when the strip has more than one chip, and clears the shared tags.
        val departmentTag = filterResultsViewModel.removedDepartmentTag()
        if (departmentTag != null) {
            if (remoteTags.size <= filterTags.size) {
                visibleTags.addAll((filterTags - remoteTags) + departmentTag)
                if (currentFragmentName() != "FirstFragment") showMainFilters()
                if (filterTagsAdapter.itemCount > 1) showFiltersRemovedSnackbar()
                filterTags.clear()
                filterResultsViewModel.setRemovedDepartmentTag(null)
            }
        }
    }

    /**
     * Forwards to the tracking delegate configured in setupBeltato.
     */
    override fun trackBeltatoPage(
        context: Context,
        currentScreenName: String,
        page: BeltatoPageType,
        path: String,
        sliderMargin: SliderMargins?,
        scrollableView: ScrollableView?,
        restrictionState: BeltatoRestrictionState
    ) {
        trackingHelper.trackBeltatoPage(context, currentScreenName, page, path, sliderMargin, scrollableView, restrictionState)
    }

    private fun removeTagsFromFragments() = filterTags.forEach { tag -> removeTagFromFragment(tag) }

    /**
     * Rebuilds params from the current tags. Only PRICE, FLEX_FACETS, SIZE and COLOR tags produce
     * a param, and a tag whose value already appears among the params is skipped. Products are
     * reloaded even when there are no tags.
     */
    private fun getFiltersFromTags() {
        if (filterTags.isNotEmpty()) {
            for (tag in filterTags) {
                val filterValue = when (tag.key) {
                    FilterKey.PRICE -> FilterParams.build(FilterKey.PRICE.id(), tag.value)
                    FilterKey.FLEX_FACETS -> FilterParams.build(tag.facetId.toString(), tag.value)
                    FilterKey.SIZE -> FilterParams.buildSize(tag.group ?: "", tag.value, isBloomReach())
                    FilterKey.COLOR -> FilterParams.build(FilterKey.COLOR.id(), tag.value)
                    else -> null
                }
                if (filterValue != null) {
                    if (productListViewModel.filterParams().none { it.value == tag.value }) {
                        productListViewModel.addSavedFilterParam(FilterParam(filterValue, tag.value))
                    }
                }
            }
        }
        lifecycleScope.launch { productListViewModel.loadProducts() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeTagFromFragment(tag: FilterTag) {
        when (tag.key) {
            FilterKey.FLEX_FACETS -> {
                (fragmentRefs[FilterKey.FLEX_FACETS] as? WeakReference<FilterSelectorBottomFragment>)?.get()?.removeTag(tag)
            }
            FilterKey.CATEGORY -> {
                (fragmentRefs[FilterKey.CATEGORY] as? WeakReference<FilterSelectorBottomFragment>)?.get()?.removeTag(tag)
            }
            FilterKey.REVIEWSCORE -> {
                (fragmentRefs[FilterKey.REVIEWSCORE] as? WeakReference<FilterReviewScoreFragment>)?.get()?.removeTag(tag)
            }
            FilterKey.SIZE -> {
                (fragmentRefs[FilterKey.SIZE] as? WeakReference<FilterSizeBottomFragment>)?.get()?.removeTag(tag)
            }
            FilterKey.COLOR -> {
                (fragmentRefs[FilterKey.COLOR] as? WeakReference<FilterColorBottomFragment>)?.get()?.removeTag(tag)
            }
            else -> Unit
        }
    }

    /**
     * Edits the tag object in place, so the change is seen through every list that holds the same
     * object.
     */
    private fun updateTag(index: Int, displayString: String, value: String) {
        filterTags[index].displayString = displayString
        filterTags[index].value = value
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateSelectedCounts(filterMap: Map<String, Any>) {
        for (key in filterMap.keys) {
            when (key.lowercase(Locale.ROOT)) {
                FilterKey.SIZE.id() -> {
                    var count = 0
                    (filterMap[key] as MutableMap<String, MutableMap<String, List<FilterEntryModel>>>).forEach { (_, group) ->
                        group.forEach { (_, entries) ->
                            count += entries.filterList { isSelected }.size
                        }
                    }
                    productListViewModel.selectedFilterCounts()[FilterKey.SIZE] = count
                }
                FilterKey.FLEX_FACETS.id() -> {
                    val entries = filterMap[key] as ArrayList<FilterEntryModel>
                    productListViewModel.selectedFilterCounts()[FilterKey.FLEX_FACETS] = entries.count { it.isSelected }
                }
                FilterKey.REVIEWSCORE.id() -> {
                    val entries = filterMap[key] as ArrayList<FilterEntryModel>
                    productListViewModel.selectedFilterCounts()[FilterKey.REVIEWSCORE] = entries.count { it.isSelected }
                }
                FilterKey.CATEGORY.id() -> {
                    val entries = filterMap[key] as ArrayList<FilterEntryModel>
                    productListViewModel.selectedFilterCounts()[FilterKey.CATEGORY] = entries.count { it.isSelected }
                }
                FilterKey.COLOR.id() -> {
                    val entries = filterMap[key] as ArrayList<FilterEntryModel>
                    productListViewModel.selectedFilterCounts()[FilterKey.COLOR] = entries.count { it.isSelected }
                }
                FilterKey.PRICE.id() -> {
                    val entries = filterMap[key] as ArrayList<FilterEntryModel>
                    productListViewModel.selectedFilterCounts()[FilterKey.PRICE] = if (entries.any { it.isSelected }) 1 else 0
                }
            }
        }
    }

    /**
     * An empty back stack gives null. onViewCreated pushes the main screen under the name
     * "FirstFragment" first, and detail screens are pushed with a null name, so the top entry's
     * name tells the main screen from a detail screen.
     */
    private fun currentFragmentName(): String? {
        val index = childFragmentManager.backStackEntryCount - 1
        return if (index >= 0) {
            childFragmentManager.getBackStackEntryAt(index).name
        } else {
            null
        }
    }

    /**
     * Runs on every filters() emission. buildFilterMap runs first so the filter list is rebuilt.
     * Department setup and tag syncing get the full list, while the review-score filter is dropped
     * from the shown list unless its flag is on for the current search or category mode. The
     * visibility decisions come after syncTagsWithFilters so they see the merged tags.
     */
    private fun onFiltersLoaded(filters: ArrayList<FilterModel>) {
        filterModels = filters
        val isReviewScoreEnabledForCategory = appConfig.featureFlags().isReviewScoreFilterEnabledForCategory()
        val isReviewScoreEnabledForSearch = appConfig.featureFlags().isReviewScoreFilterEnabledForSearch()
        val shownFilters = if ((filterConfigViewModel.isSearch && isReviewScoreEnabledForSearch) ||
            (!filterConfigViewModel.isSearch && isReviewScoreEnabledForCategory)
        ) {
            filters
        } else {
            ArrayList(filters.filter { !it.id.equals("reviewScore") })
        }
        val filterMap = buildFilterMap(shownFilters)
        setupDepartmentFilters(filters)
        syncTagsWithFilters(filters, isBloomReach())
        postFilterData(filterMap)
        updateSelectedCounts(filterMap)
        // The tag strip shows only when there are tags and the main screen is on top. Otherwise
        // the strip and its separator are hidden.
        if (filterTags.isNotEmpty() and (currentFragmentName() == "FirstFragment")) {
            updateTitle()
            binding.recyclerFilterTags.show()
            binding.separator1.show()
        } else {
            binding.recyclerFilterTags.hide()
            binding.separator1.hide()
        }

        // Any department tag hides the department picker. Without one, the picker is shown only on
        // the main screen.
        if (filterTags.any { it.key == FilterKey.DEPARTMENT }) {
            binding.recyclerFilterDepartment.hide()
        } else if (currentFragmentName() == "FirstFragment") {
            binding.recyclerFilterDepartment.show()
        }

        // Hidden tags are left out of the strip, and the data-set-changed call rebinds every row.
        filterTagsAdapter.submitList(filterTags.filter { !it.isHidden })
        filterTagsAdapter.notifyDataSetChanged()

        if (filterTags.isNotEmpty()) {
            if (binding.recyclerFilterTags.visibility == View.VISIBLE &&
                BrandManager.getInstance().currentBrand() != Brand.GAP
            ) {
                binding.separator1.show()
            } else {
                binding.separator1.hide()
            }
        } else {
            binding.separator1.hide()
        }

        // The preselected filter from the navigation args opens once. The flag is reset even when
        // the id is empty.
        if (productListViewModel.shouldOpenPreselectedFilter()) {
            val filterId = filterFlagsViewModel.preselectedFilterId
            val filterName = filterFlagsViewModel.preselectedFilterName
            if (filterId.isNotEmpty()) {
                onFilterClicked(FilterItem(filterId, filterName))
            }
            productListViewModel.setShouldOpenPreselectedFilter(false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun postFilterData(filterMap: Map<String, Any>) {
        for (key in filterMap.keys) {
            when (key) {
                FilterKey.SIZE.id() -> filterSelectionViewModel.sizeFilters()
                    .postValue(filterMap[key] as MutableMap<String, MutableMap<String, List<FilterEntryModel>>>)
                FilterKey.COLOR.id() -> filterSelectionViewModel.colorFilters()
                    .postValue(filterMap[key] as ArrayList<FilterEntryModel>)
                FilterKey.PRICE.id() -> filterSelectionViewModel.priceFilters().value =
                    filterMap[key] as ArrayList<FilterEntryModel>
                FilterKey.SORTBY.id() -> filterSelectionViewModel.sortOptions().value =
                    filterMap[key] as MutableList<SortOption>
                else -> filterSelectionViewModel.otherFilters().postValue(filterMap)
            }
        }
    }

    /**
     * A price item carries the range label and a null count. Any other item joins the selected
     * labels with ", " and counts them, so "Red" and "Blue" give "Red, Blue" with count 2.
     */
    private fun createFilterItem(
        id: String,
        name: String,
        selectedFilters: List<FilterEntryModel>,
        type: SelectorType?,
        isFlexFacet: Boolean,
        selectedPriceFilterString: String
    ): FilterItem {
        val (selectedText, selectedCount) = if (id == FilterKey.PRICE.id()) {
            Pair(selectedPriceFilterString, null)
        } else {
            Pair(selectedFilters.joinToString { it.label.orEmpty() }, selectedFilters.size)
        }
        return FilterItem(id, name, selectedText, selectedCount, type, isFlexFacet)
    }

    /**
     * Rebuilds the toolbar title with a count. Words of the current title that read as numeric
     * once their parentheses are removed are dropped, and the new count is appended. For example,
     * "SIZE (2)" with 3 visible tags and pickup off becomes "SIZE (3)". With no tags and pickup
     * not counted, the plain filters string is used. `resetTitle` ignores the current title.
     */
    private fun updateTitle(resetTitle: Boolean = false) {
        // Pickup adds one to the count only outside search and only while it is checked.
        val pickupCount = if (productListViewModel.isPickupChecked() && !filterConfigViewModel.isSearch) 1 else 0
        val totalSelectedFilters = visibleTagCount()
        // Clear-all is enabled by visible tags only, so pickup alone leaves it disabled.
        binding.toolbar.setTextRightEnabled(totalSelectedFilters > 0)
        val splitTag = binding.toolbar.toolbarTitle.split(" ").toMutableList()
        var title = String()
        for (item in splitTag) {
            if (!item.removeSurrounding("(", ")").isNumeric()) {
                title = "$title$item "
            }
        }
        // Removes the last space character
        val trimmedTag = title.dropLast(1)
        val updatedTitle = when {
            totalSelectedFilters < 1 && (!productListViewModel.isPickupChecked() || filterConfigViewModel.isSearch) -> {
                getString(R.string.filters)
            }
            !resetTitle && trimmedTag.isNotEmpty() -> {
                "$trimmedTag (${totalSelectedFilters + pickupCount})"
            }
            else -> {
                "${getString(R.string.filters)} (${totalSelectedFilters + pickupCount})"
            }
        }

        binding.toolbar.setToolbarTitle(updatedTitle)

        if (BrandManager.getInstance().currentBrand() == Brand.BananaRepublic) {
            binding.toolbar.applyBananaRepublicStyle()
        }

        if (BrandManager.getInstance().currentBrand() == Brand.GAP) {
            binding.toolbar.setTextRightColor(ContextCompat.getColor(requireContext(), R.color.black_color))
            binding.toolbar.applyGapStyle()
        }

        if (BrandManager.getInstance().currentBrand() == Brand.Athleta) {
            binding.toolbar.applyAthletaStyle()
        }
    }

    private fun visibleTagCount(): Int = filterTags.filter { !it.isHidden }.size

    /**
     * Reads the entries labelled MIN_SELECTED and MAX_SELECTED, parses each as a double and
     * truncates it, so "25.99" gives 25. The integer parse is the fallback. If either bound is
     * missing or unparseable, the label is empty.
     */
    private fun priceRangeLabel(entries: ArrayList<FilterEntryModel>?): String {
        val min = entries?.firstOrNull { it.label == "MIN_SELECTED" }?.value?.let {
            it.toDoubleOrNull()?.toInt() ?: it.toIntOrNull()
        }
        val max = entries?.firstOrNull { it.label == "MAX_SELECTED" }?.value?.let {
            it.toDoubleOrNull()?.toInt() ?: it.toIntOrNull()
        }
        return if (min != null && max != null) filterTagFactory.formatPriceLabel(
            min,
            max
        ) else ""
    }

    /**
     * Turns selected fit entries into tag labels. A category name containing "inseam" gives
     * "<label> inseam". Anything else gives "<key>: <name> <label> " with a trailing space, for
     * example "regular: Waist 30 ". A null list gives null.
     */
    private fun fitLabels(
        facetDisplayText: String,
        flexFacetCategoryName: String?,
        flexFacetValue: List<FilterEntryModel>?
    ) = flexFacetValue?.map { filterEntryModel ->
            if (flexFacetCategoryName != null && flexFacetCategoryName.contains("inseam", ignoreCase = true)) {
                "${filterEntryModel.label} inseam"
            } else {
                "$facetDisplayText: $flexFacetCategoryName ${filterEntryModel.label} "
            }
        }

    private fun showMainFilters() {
        // The title is rebuilt from the plain filters string because the current title belongs to
        // the detail screen.
        updateTitle(true)
        binding.toolbar.setTextRight(getString(R.string.clear_all_capitalized).formatCase(TextCase.SENTENCE))
        if (productListViewModel.selectedDepartmentTag() == null && departmentEntries.isNotEmpty()) {
            binding.textSelectDepartment.show()
            binding.recyclerFilterDepartment.show()
            binding.separator.show()
        }
        binding.recyclerFilterTags.show()
        binding.separator1.show()

        // popBackStack is asynchronous, so right after this call currentFragmentName still reports
        // the detail entry.
        childFragmentManager.popBackStack()
    }

    private fun closeFilters() {
        // Pending changes are dropped before dismiss. That is why setupApplyButton applies them
        // first.
        productListViewModel.pendingChanges().clear()
        dismiss()
    }

    override fun removeLoader() {
        loadingDelegate.removeLoader()
    }

    override fun showLoader() {
        loadingDelegate.showLoader()
    }

    override fun hideLoader() {
        loadingDelegate.hideLoader()
    }

    private fun applyFilters() {
        // The tags are handed to both view models before dismissing. Pickup is tracked only if it
        // changed, and that flag is reset. Outside search the selected store id is sent along.
        filterResultsViewModel.setApplied(true)
        filterResultsViewModel.setTags(filterTags)
        productListViewModel.setFiltersApplied(true)
        productListViewModel.setAppliedTags(filterTags)
        closeFilters()
        if (productListViewModel.isPickupChanged()) {
            productListViewModel.setPickupChanged(false)
            productListViewModel.trackPickup(
                productListViewModel.isPickupChecked(),
                if (!filterConfigViewModel.isSearch) productListViewModel.selectedStoreId() else null
            )
        }
        productListViewModel.trackFiltersApplied()
    }

    /**
     * Marks filters as applied when this sheet's tag view model holds any tags. While the main
     * screen is on top it also restores the applied tags to the opening snapshot.
     */
    private fun onBackToMain() {
        if (filterResultsViewModel.tags().isNotEmpty()) productListViewModel.setFiltersApplied(true)
        if (currentFragmentName() == "FirstFragment") {
            productListViewModel.setAppliedTags(initialTags)
        }
    }

    private fun openStoreSelector(storeId: Int?) {
        // A null store id is sent as 0.
        val action = FilterBottomFragmentDirections.actionFilterToStoreSelector(storeId = storeId ?: 0)
        findNavController().navigate(action)
        productListViewModel.trackStoreSelectorOpened()
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("ClickableViewAccessibility")
    override fun onTextRightClick(currentFragmentName: String?) {
        // On the main screen this resets every filter. On a detail screen a "Clear all" label
        // still present means a full reset. Otherwise only the open screen's selection is cleared,
        // chosen by the `currentFragmentName` argument. An unmatched id falls through to the
        // flex-facet screen.
        if (currentFragmentName() != "FirstFragment") {
            if (binding.toolbar.textRight == getString(R.string.clear_all_capitalized).formatCase(TextCase.SENTENCE)) {
                resetFilter()
            } else if (currentFragmentName == FilterKey.FLEX_FACETS.id()) {
                (fragmentRefs[FilterKey.FLEX_FACETS] as WeakReference<FilterSelectorBottomFragment>).get()?.clearSelection(FilterKey.FLEX_FACETS)
            } else if (currentFragmentName == FilterKey.CATEGORY.id()) {
                (fragmentRefs[FilterKey.CATEGORY] as WeakReference<FilterSelectorBottomFragment>).get()?.clearSelection(FilterKey.CATEGORY)
            } else if (currentFragmentName == FilterKey.REVIEWSCORE.id()) {
                (fragmentRefs[FilterKey.REVIEWSCORE] as WeakReference<FilterReviewScoreFragment>).get()?.clearSelection()
            } else if (currentFragmentName == FilterKey.SIZE.id()) {
                (fragmentRefs[FilterKey.SIZE] as WeakReference<FilterSizeBottomFragment>).get()?.clearSelection()
            } else if (currentFragmentName == FilterKey.COLOR.id()) {
                (fragmentRefs[FilterKey.COLOR] as WeakReference<FilterColorBottomFragment>).get()?.clearSelection()
            } else if (currentFragmentName == FilterKey.PRICE.id()) {
                (fragmentRefs[FilterKey.PRICE] as WeakReference<FilterPriceDarkFragment>).get()?.clearSelection()
            } else if (currentFragmentName == FilterKey.SORTBY.id()) {
                (fragmentRefs[FilterKey.SORTBY] as WeakReference<FilterSortByFragment>).get()?.resetSelection()
            } else {
                (fragmentRefs[FilterKey.FLEX_FACETS] as WeakReference<FilterSelectorBottomFragment>).get()?.clearSelection(FilterKey.FLEX_FACETS)
            }
        } else {
            resetFilter()
        }
    }

    /**
     * Opens the detail screen for a filter. The screen type comes from the lower-cased id, and
     * each new instance is stored weakly under its key before it is pushed. Any id not listed gets
     * a selector stored under FLEX_FACETS, so only the latest such screen stays reachable for
     * clearing and tag removal.
     */
    override fun onFilterClicked(filter: FilterItem) {
        binding.soldOutFilter.root.hide()
        binding.toolbar.setToolbarTitle(filter.name.uppercase(Locale.ROOT))
        // The fragment id is lower-cased with the app locale, while the `when` below uses
        // Locale.ROOT.
        binding.toolbar.setFragmentId(filter.id.lowercase(appLocale()))
        val fragment: Fragment = when (filter.id.lowercase(Locale.ROOT)) {
            FilterKey.SIZE.id() -> {
                val sizeFragment = FilterSizeBottomFragment.newInstance(
                    this,
                    appConfig.isDarkFilterTheme()
                )
                fragmentRefs[FilterKey.SIZE] = WeakReference(sizeFragment)
                sizeFragment
            }
            FilterKey.COLOR.id() -> {
                val colorFragment = FilterColorBottomFragment.newInstance(this, appConfig.isDarkFilterTheme())
                fragmentRefs[FilterKey.COLOR] = WeakReference(colorFragment)
                colorFragment
            }
            FilterKey.PRICE.id() -> {
                val priceFragment = FilterPriceDarkFragment.newInstance(
                    this,
                    appConfig.isDarkFilterTheme()
                )
                fragmentRefs[FilterKey.PRICE] = WeakReference(priceFragment)
                priceFragment
            }
            FilterKey.CATEGORY.id() -> {
                val brandHasError = appConfig.isDarkFilterTheme()
                val categoryFragment = FilterSelectorBottomFragment.newInstance(this, brandHasError, filter)
                fragmentRefs[FilterKey.CATEGORY] = WeakReference(categoryFragment)
                categoryFragment
            }
            FilterKey.REVIEWSCORE.id() -> {
                val brandHasError = appConfig.isDarkFilterTheme()
                val reviewScoreFragment = FilterReviewScoreFragment.newInstance(this, brandHasError, filter)
                fragmentRefs[FilterKey.REVIEWSCORE] = WeakReference(reviewScoreFragment)
                reviewScoreFragment
            }
            FilterKey.SORTBY.id() -> {
                val brandHasError = appConfig.isDarkFilterTheme()
                val sortByFragment = FilterSortByFragment.newInstance(this, brandHasError, filter)
                fragmentRefs[FilterKey.SORTBY] = WeakReference(sortByFragment)
                sortByFragment
            }
            else -> {
                val brandHasError = appConfig.isDarkFilterTheme()
                val filterSelectorBottomFragment = FilterSelectorBottomFragment.newInstance(this, brandHasError, filter)
                val filterSelectorFragment = fragmentRefs
                filterSelectorFragment[FilterKey.FLEX_FACETS] = WeakReference(filterSelectorBottomFragment)

                filterSelectorBottomFragment
            }
        }
        openFilterFragment(fragment)

        if (BrandManager.getInstance().currentBrand() == Brand.BananaRepublic) {
            binding.toolbar.setIconLeft(R.drawable.ic_arrow_back_br)
        } else {
            binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        }

        // The right action reads "reset" for sort and "clear" for every other filter.
        val subTitleText = if (filter.id.lowercase(Locale.ROOT) != FilterKey.SORTBY.id()) {
            getString(R.string.clear)
        } else {
            getString(R.string.reset)
        }

        binding.toolbar.setTextRight(subTitleText)
        // Every main-only view, the pickup header included, is hidden while a detail screen is
        // shown. showMainFilters and the back-stack listener bring them back.
        binding.textSelectDepartment.hide()
        binding.recyclerFilterDepartment.hide()
        binding.recyclerFilterTags.hide()
        binding.separator.hide()
        binding.separator1.hide()
        binding.pickupHeader.root.hide()
    }

    fun observeErrors(errorTriggerViewModelList: List<ErrorTriggerViewModel>, lifecycleOwner: LifecycleOwner) {
        errorHandlerDelegate.observe(errorTriggerViewModelList, lifecycleOwner)
    }

    /**
     * Shows the department picker only when the server reports no selected department and no local
     * tag is a department. Otherwise the picker and its separator are hidden. If the department
     * filter has no entries, nothing is shown and nothing is hidden.
     */
    private fun setupDepartmentFilters(remoteFilter: ArrayList<FilterModel>) {
        val entries = remoteFilter.firstOrNull { it.id == FilterKey.DEPARTMENT.id() }?.entries
        val selectedDepartment = entries?.firstOrNull { it.isSelected }
        if (selectedDepartment == null && filterTags.none { tag -> tag.key == FilterKey.DEPARTMENT }) {
            setupDepartments(entries)
        } else {
            binding.textSelectDepartment.hide()
            binding.recyclerFilterDepartment.hide()
            binding.separator.hide()
        }
    }

    /**
     * Turns the server filters into a map keyed by id, and submits the ordered filter list to the
     * main screen. A department filter, an entry without an id, or one with no entries is left out
     * of both.
     */
    private fun buildFilterMap(filters: ArrayList<FilterModel>): Map<String, Any> {
        availableFilters.clear()
        val filterData = LinkedHashMap<String, Any>()
        val fitFilters = ArrayList<String>()
        var index = 0
        while (index < filters.size) {
            val vId = filters[index].vId
            // A filter whose vId and id both contain "fit" starts a run of consecutive fit
            // filters. They are grouped by the second '-'-separated part of the id, lower-cased,
            // so an id like "fit-regular-waist" groups under "regular". The groups map each filter
            // name to its entries and are stored under the size key with one SIZE item.
            if (vId != null && vId.contains("fit") && filters[index].id?.contains("fit") == true) {
                val fitData = LinkedHashMap<String, MutableMap<String, List<FilterEntryModel>>>()
                while (index < filters.size) {
                    val id = filters[index].id
                    if (id == null || !id.contains("fit")) break
                    val model = filters[index]
                    val key = model.id?.split('-')?.getOrNull(1)?.lowercase(appLocale()) ?: ""

                    if (fitData.containsKey(key)) {
                        fitData[key]?.put(model.name ?: "", model.entries ?: emptyList())
                    } else {
                        fitData[key] = mutableMapOf(Pair(model.name ?: "", model.entries ?: emptyList()))
                    }

                    val fitSelectedData = model.entries?.filter { it.isSelected }
                    val fitSelectedValues = fitLabels(key, model.name, fitSelectedData)
                    if (fitSelectedValues != null) fitFilters.addAll(fitSelectedValues)
                    index++
                }
                filterData[FilterKey.SIZE.id()] = fitData
                availableFilters.add(
                    FilterItem(
                        FilterKey.SIZE.id(),
                        FilterKey.SIZE.id(),
                        fitFilters.joinToString { it },
                        fitFilters.size
                    )
                )
                // `continue` skips the outer increment because the inner loop has already moved
                // past the fit run.
                continue
            }
            val id = filters[index].id
            if (id != null) {
                val entries = filters[index].entries
                if (id != FilterKey.DEPARTMENT.id() && entries != null && entries.isNotEmpty()) {
                    val selectedEntries = entries.filter { it.isSelected }

                    // The review-score filter takes its display name from a string resource, not
                    // from the server.
                    val name = if (filters[index].id == "reviewScore") {
                        getString(R.string.customer_rating_title)
                    } else {
                        filters[index].name ?: ""
                    }

                    availableFilters.add(
                        createFilterItem(
                            id,
                            name,
                            selectedEntries,
                            filters[index].type,
                            filters[index].isFlexFacet ?: false,
                            if (filters[index].id == FilterKey.PRICE.id()) priceRangeLabel(entries) else ""
                        )
                    )
                    filterData[id] = entries
                }
            }
            index++
        }

        // Sort by, category, style, size, price and color go first, then customer rating, then the rest
        val reviewList = mutableListOf<FilterItem>()
        val sortByList = mutableListOf<FilterItem>()
        // A sort entry with the current option's label is added when sort, dark filter or the
        // pickup toggle (outside one brand) is enabled, or for one brand.
        if (productListViewModel.isSortByEnabled() || productListViewModel.isDarkFilterEnabled() ||
            (productListViewModel.isPickupToggleEnabled() && BrandManager.getInstance().currentBrand() != Brand.OldNavy) ||
            BrandManager.getInstance().currentBrand() == Brand.BananaRepublic
        ) {
            filterData[FilterKey.SORTBY.id()] = productListViewModel.availableSortOptions()
            val sortOption = productListViewModel.sortOption().value
            sortByList.add(
                FilterItem(
                    FilterKey.SORTBY.id(),
                    "Sort By",
                    sortOption?.label,
                    selectorType = SelectorType.SINGLE
                )
            )
        }
        // Each priority item is the first one whose lower-cased name matches. The review-score
        // item is found only if its resource text lower-cases to "customer rating".
        availableFilters.firstOrNull { it.name.lowercase(Locale.ROOT) == "category" }?.let { sortByList.add(it) }
        availableFilters.firstOrNull { it.name.lowercase(Locale.ROOT) == "style" }?.let { sortByList.add(it) }
        availableFilters.firstOrNull { it.name.lowercase(Locale.ROOT) == "size" }?.let { sortByList.add(it) }
        availableFilters.firstOrNull { it.name.lowercase(Locale.ROOT) == "price" }?.let { sortByList.add(it) }
        availableFilters.firstOrNull { it.name.lowercase(Locale.ROOT) == "color" }?.let { sortByList.add(it) }
        availableFilters.firstOrNull { it.name.lowercase(Locale.ROOT) == "customer rating" }?.let { reviewList.add(it) }

        // removeAll works by equality, so the priority items are taken out of the rest before the
        // three parts are joined.
        availableFilters.removeAll(sortByList + reviewList)
        val reOrderedList = (sortByList + reviewList) + availableFilters
        filterListView.submitFilters(reOrderedList.toList())
        return filterData
    }

    /**
     * Must be called before any page tracking, which onResume sends.
     */
    fun setupBeltato(activity: FragmentActivity, navController: NavController) {
        trackingHelper.setup(activity, navController)
    }

    override fun setErrorHandler(errorHandler: ErrorHandler) {
        errorHandlerDelegate.setErrorHandler(errorHandler)
    }

    /**
     * A single-select category drops every other category tag first. The new tag is always
     * prepended, and the view model records the selection.
     */
    fun onCategorySelected(filterEntryModel: FilterEntryModel, selectorType: SelectorType) {
        filterSelectionViewModel.setLastSelectedEntry(filterEntryModel)
        if (selectorType == SelectorType.SINGLE) {
            filterTags.removeIf { tag -> tag.key == FilterKey.CATEGORY && tag.value != filterEntryModel.value }
        }
        filterTags.add(
            0,
            filterTagFactory.createCategoryTag(filterEntryModel.label ?: "", filterEntryModel.value ?: "")
        )
        productListViewModel.selectFilterEntry(filterEntryModel, selectorType).observe(viewLifecycleOwner) { }
    }

    /**
     * Prepends a color tag and adds its param. The same value picked twice is not checked for.
     */
    fun onColorSelected(filterEntryModel: FilterEntryModel) {
        filterSelectionViewModel.setLastSelectedEntry(filterEntryModel)
        filterTags.add(
            0,
            filterTagFactory.createColorTag(filterEntryModel.label ?: "", filterEntryModel.value ?: "")
        )
        productListViewModel.addFilterParam(
            FilterParam(
                FilterParams.build(FilterKey.COLOR.id(), filterEntryModel.value ?: ""),
                filterEntryModel.value ?: ""
            )
        ).observe(viewLifecycleOwner) { }
    }

    /**
     * Same flow as categories, but for flex facets. The tag keeps the entry's query name, or an
     * empty string when it has none.
     */
    fun onFlexFacetSelected(filterEntryModel: FilterEntryModel, selectorType: SelectorType) {
        filterSelectionViewModel.setLastSelectedEntry(filterEntryModel)
        if (selectorType == SelectorType.SINGLE) {
            filterTags.removeIf { tag -> tag.key == FilterKey.FLEX_FACETS && tag.value != filterEntryModel.value }
        }
        filterTags.add(
            0,
            filterTagFactory.createFlexFacetTag(
                filterEntryModel.label ?: "",
                filterEntryModel.value ?: "",
                queryName = filterEntryModel.queryName ?: ""
            )
        )
        productListViewModel.selectFilterEntry(filterEntryModel, selectorType).observe(viewLifecycleOwner) { }
    }

    /**
     * Records a PRICE_SELECTED marker entry. An existing price tag is edited in place after its
     * old param is removed, otherwise a new tag is prepended. Any param starting with the price id
     * is then dropped, so exactly one price param is added. The label and value both come from the
     * tag factory.
     */
    fun onPriceSelected(minPrice: Int, maxPrice: Int) {
        filterSelectionViewModel.setLastSelectedEntry(FilterEntryModel("PRICE_SELECTED", null, 0, null))
        val priceTagIndex = filterTags.indexOfFirst { it.key == FilterKey.PRICE }
        val displayString = filterTagFactory.formatPriceLabel(minPrice, maxPrice)
        val value = filterTagFactory.formatPriceValue(minPrice, maxPrice)
        if (priceTagIndex != -1) {
            val filterParams = productListViewModel.filterParams()
            filterParams.remove(filterParams.find {
                it.param == FilterParams.build(FilterKey.PRICE.id(), filterTags[priceTagIndex].value)
            })
            updateTag(priceTagIndex, displayString, value)
        } else {
            filterTags.add(0, filterTagFactory.createPriceTag(displayString, value))
        }
        productListViewModel.filterParams().removeIf { it.param.startsWith(FilterKey.PRICE.id()) }
        productListViewModel.addFilterParam(
            FilterParam(FilterParams.build(FilterKey.PRICE.id(), value), value)
        ).observe(viewLifecycleOwner) { }
    }

    /**
     * Review score is single-select, so any earlier review-score tag is removed before the new one
     * is prepended.
     */
    fun onReviewScoreSelected(filterEntryModel: FilterEntryModel) {
        filterSelectionViewModel.setLastSelectedEntry(filterEntryModel)
        filterTags.removeIf { tag -> tag.key == FilterKey.REVIEWSCORE }
        filterTags.add(
            0,
            filterTagFactory.createReviewScoreTag(filterEntryModel.label ?: "", filterEntryModel.value ?: "")
        )
        productListViewModel.selectFilterEntry(filterEntryModel, SelectorType.SINGLE).observe(viewLifecycleOwner) { }
    }

    /**
     * The back press goes through the callback from setupBackPressed. The icon goes back to close,
     * and the sold-out row and pickup header are re-evaluated because opening the detail screen
     * hid them.
     */
    override fun onDrawableLeftClick() {
        activity?.onBackPressed()
        binding.toolbar.setIconLeft(R.drawable.ic_close_filters)
        setupSoldOutFilter()
        if (BrandManager.getInstance().currentBrand() == Brand.BananaRepublic ||
            productListViewModel.isDarkFilterEnabled() || productListViewModel.isPickupToggleEnabled()
        ) {
            updatePickupVisibility()
        }
        onBackToMain()
    }

    /**
     * The caller's predicate receives each tag's value, key, parent and group. Only the first
     * match is removed, and its param is dropped in the view model.
     */
    fun removeFilterTag(
        filterEntryModel: FilterEntryModel,
        condition: (String, FilterKey, String?, String?) -> Boolean
    ) {
        filterSelectionViewModel.setLastSelectedEntry(filterEntryModel)
        val tagIndex = filterTags.indexOfFirst { condition(it.value, it.key, it.parent, it.group) }
        if (tagIndex > -1) {
            val filterTag = filterTags.removeAt(tagIndex)
            productListViewModel.removeFilter(filterTag, isBloomReach()).observe(viewLifecycleOwner) { }
        }
    }

    /**
     * The tag label reads "<group>: <parent> <label>", for example "Waist: Regular 30". The param
     * is built with buildSize.
     */
    fun onSizeSelected(filterEntryModel: FilterEntryModel, parentGroup: String, parent: String) {
        filterSelectionViewModel.setLastSelectedEntry(filterEntryModel)
        filterTags.add(
            0,
            filterTagFactory.createSizeTag(
                "$parentGroup: $parent ${filterEntryModel.label}",
                filterEntryModel.value ?: "",
                parentGroup,
                parent
            )
        )
        productListViewModel.addFilterParam(
            FilterParam(
                FilterParams.buildSize(parentGroup, filterEntryModel.value ?: "", isBloomReach()),
                filterEntryModel.value ?: ""
            )
        ).observe(viewLifecycleOwner) { }
    }

    /**
     * Drops the sort tag and replays the last filter list, so syncTagsWithFilters creates it again
     * from the view model's current sort option.
     */
    fun onSortBySelected(sortBy: SortOption) {
        filterTags.removeIf { tag -> tag.key == FilterKey.SORTBY }
        onFiltersLoaded(filterModels)
        productListViewModel.applySortBy().observe(viewLifecycleOwner) { }
    }

    fun setupLoader(viewGroup: ViewGroup) {
        loadingDelegate.attach(viewGroup)
    }

    /**
     * The caller transforms the current tag list, and the view model clears the tags it returns.
     */
    fun clearFilterTags(getClearedFilterTags: (LinkedList<FilterTag>) -> LinkedList<FilterTag>) {
        productListViewModel.clearFilterTags(getClearedFilterTags(filterTags), isBloomReach()).observe(viewLifecycleOwner) { }
    }

    override fun trackBeltatoCart(beltatoManager: BeltatoManager?, cartData: List<CartItem>, reviewList: List<ReviewSnippetResult>?) {
        trackingHelper.trackBeltatoCart(beltatoManager, cartData, reviewList)
    }

    /**
     * Called by detail screens. The right action is enabled only when something is selected.
     */
    override fun onFilterTitleChanged(filter: String, selectedFilters: Int, isSortBy: Boolean) {
        binding.toolbar.setTextRightEnabled(selectedFilters > 0)
        updateFilterTitle(selectedFilters, filter)
    }

    override fun onErrorShown() = errorHandlerDelegate.onErrorShown()

    override fun onErrorHidden() = errorHandlerDelegate.onErrorHidden()

    /**
     * Runs when the dialog is cancelled. It undoes in-sheet changes and restores the applied tags
     * captured at open.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelFilters()
        if (filterResultsViewModel.tags().isNotEmpty()) productListViewModel.setFiltersApplied(true)
        productListViewModel.setAppliedTags(initialTags)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container's background is swapped in the show listener, once the dialog's
        // content is in place.
        dialog.setOnShowListener {
            dialog.findViewById<View>(com.paypal.pyplcheckout.R.id.design_bottom_sheet)
                ?.setBackgroundResource(R.color.zxing_transparent)
        }
        return dialog
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_text_action, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without a parent. The minimum height starts from the full screen
        // height until insets are known.
        _binding = FragmentBottomFilterBinding.inflate(inflater)
        binding.root.minHeight = viewHeight

        // The light theme restyles the apply button, bottom bar and toolbar. In the dark theme
        // these keep their layout styling.
        if (!appConfig.isDarkFilterTheme()) {
            binding.buttonFilterApply.apply {
                setTextAppearance(R.style.TextAppearance_Filter_FilterButton)

                if (BrandManager.getInstance().currentBrand() == Brand.OldNavy) {
                    setBackgroundResource(R.drawable.bg_button_rectangle_corner_radius)
                } else {
                    setBackgroundResource(brandPrimaryColor)
                }
            }

            binding.layoutBottom.apply {
                setBackgroundColor(ContextCompat.getColor(requireContext(), com.garnora.granifysdk.R.color.white))
                if (BrandManager.getInstance().currentBrand() == Brand.Athleta) {
                    setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.subtle_gray))
                }
            }
            binding.toolbar.backgroundTintList = requireContext().getColorStateList(com.garnora.granifysdk.R.color.white)
        }

        // For one brand, this applies dark styling and dark system bars with a light status bar,
        // whatever the theme.
        if (BrandManager.getInstance().currentBrand() == Brand.BananaRepublic) {
            binding.viewShadow.setBackgroundResource(R.drawable.background_shadow_dark)
            binding.textSelectDepartment.setTextAppearance(R.style.ProductList_Filter_Tag_BR)
            binding.buttonFilterApply.setBackgroundColor(resources.getColor(R.color.banana_republic_dark_primary_color, null))
            applyDarkSystemBars()
            setLightStatusBar(true)
        }

        // Attaches the loader delegate to the layout's loader view.
        setupLoader(binding.loader.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the weak references for five keys. PRICE and SORTBY entries are left untouched.
        fragmentRefs.forEach { (filterKey, fragment) ->
            when (filterKey) {
                FilterKey.FLEX_FACETS -> {
                    fragment?.clear()
                }
                FilterKey.CATEGORY -> {
                    fragment?.clear()
                }
                FilterKey.REVIEWSCORE -> {
                    fragment?.clear()
                }
                FilterKey.SIZE -> {
                    fragment?.clear()
                }
                FilterKey.COLOR -> {
                    fragment?.clear()
                }
                else -> Unit
            }
        }

        filterFragments = null
    }

    override fun onPause() {
        // The screen state is cleared and the page session ended before super.onPause.
        filterStateViewModel.setScreen(ScreenViewModel.Screen.None)
        fsPage.end()
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The action view must be a MaterialButton, or the cast throws. Its click resets every
        // filter.
        menu.findItem(
            R.id.text_action
        ).actionView.apply {
            (this as MaterialButton).apply {
                isEnabled = true
                text = getString(R.string.clear_all_capitalized).formatCase(TextCase.SENTENCE)
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        requireContext().resolveAttribute(com.appsflyer.R.attr.colorPrimary)
                    )
                )
                setSafeOnClickListener {
                    resetFilter()
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        // Marks this as the current screen before resuming, starts the page session, and reports a
        // restricted page view.
        filterStateViewModel.setScreen(ScreenViewModel.Screen.ProductFilter)
        super.onResume()
        fsPage.start()
        trackBeltatoPage(
            requireContext(),
            "Product Filter",
            BeltatoPageType.OTHER,
            BeltatoScreen.FILTER_FRAGMENT.path,
            restrictionState = BeltatoRestrictionState.RESTRICTED
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Above SDK 34 the system-bar insets are read on every global layout. Each pass resets the
        // minimum height and expands the sheet again.
        if (Build.VERSION.SDK_INT > 34) {
            view.viewTreeObserver.addOnGlobalLayoutListener {
                windowInsets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.h())
                binding.root.minHeight = viewHeight
                expandBottomSheet(view)
            }
        }

        // On first creation the main screen is added under the name "FirstFragment", which every
        // screen check compares against. After recreation a detail screen left on top is popped,
        // so the sheet reopens on the main screen.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(binding.filterContainer.id, MainFiltersFragment.newInstance(this))
                .setReorderingAllowed(true)
                .addToBackStack("FirstFragment")
                .commit()
        } else if (currentFragmentName() != "FirstFragment") {
            childFragmentManager.popBackStack()
        }

        expandBottomSheet(view)
        // setupObservers must follow setupToolbar, because observer callbacks update the toolbar
        // title.
        setupToolbar()
        setupBackPressed()
        setupApplyButton()
        setupDepartmentTitle()
        setupObservers()
        setupTagsRecycler()
        observeErrors(listOf(productListViewModel), viewLifecycleOwner)
        setupBeltato(requireActivity(), findNavController())
    }

    /**
     * Held on the companion, so it outlives each sheet instance and is shared by every
     * FilterBottomFragment. A LinkedList makes the frequent add at index 0 cheap.
     */
    companion object {
        // Tags selected in the filter sheet, shared with the product list
        val filterTags: LinkedList<FilterTag> by lazy { LinkedList<FilterTag>() }
    }
}
