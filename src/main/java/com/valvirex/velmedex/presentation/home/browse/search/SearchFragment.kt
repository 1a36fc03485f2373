/*
 * The search screen and its private top-level constants; because they are private, no other file
 * can reference them.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valvirex.common.utils.extensions.safeNavigate
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.FragmentSearchBinding
import com.valvirex.velmedex.databinding.ItemTrendingSearchChipBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestionResponse
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.search.RecentSearch
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.search.adapter.RecentSearchesAdapter
import com.valvirex.velmedex.presentation.home.browse.search.adapter.SearchAutoSuggestAdapter
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import io.constructor.core.ConstructorIo
import search.BloomReachSearchAutoSuggestViewModel

/**
 * Request code given to requestPermissions and matched in onRequestPermissionsResult to recognise
 * the camera answer.
 */
private const val REQUEST_CAMERA_PERMISSION = 109

/**
 * Horizontal margin in dp, turned into pixels with the screen density: at density 3.0 it takes 96
 * px off the row width.
 */
private const val CHIP_GROUP_H_MARGIN = 32.0

/**
 * Only the first ten trending searches are laid out or offered under See more.
 */
private const val MAX_TRENDING_SEARCHES = 10

/**
 * With Uri.fromParts this gives data of the form package:<application id>, which the app details
 * settings screen needs.
 */
private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"

/**
 * Minimum trimmed length that asks for suggestions; at 1, any text with a non-space character
 * does.
 */
private const val FIRST_SUGGESTION = 1

/**
 * Serves as the empty size, as the first index when adding chips and as the resource id 0 that
 * means no drawable.
 */
private const val ZERO_SIZE = 0

/**
 * Rows of trending chips shown before See more is offered.
 */
private const val ROW_LIMIT = 2

private const val SEARCH = "Search"

/**
 * The search screen (search_dest): a search field, the brand's recent searches and the trending
 * searches; what is typed brings the brand's search suggestions (by department where the flag is
 * on). A search, a suggestion, a recent search or a trending chip opens the product list for that keyword;
 * the barcode icon opens the scanner once the camera may be used.
 */
class SearchFragment : Fragment() {

    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!

    /**
     * searchText fills the field on arrival and searchSource is passed on to the product list.
     */
    private val args: SearchFragmentArgs by navArgs()

    /**
     * Lazy because requireContext only works once attached; the first read happens when the view
     * model factory runs.
     */
    private val database by lazy { VelmedexDatabase.getDatabase(requireContext().applicationContext) }

    private val viewModel: SearchViewModel by viewModels {
        viewModelFactory { initializer { SearchViewModel(database.recentSearchDao()) } }
    }

    private val autoSuggestViewModel: BloomReachSearchAutoSuggestViewModel by viewModels { BloomReachViewModelFactory(this) }

    /**
     * Scoped to the activity, so trending searches loaded by another screen of the same activity
     * are seen here.
     */
    private val departmentsSharedViewModel: DepartmentsSharedViewModel by activityViewModels()

    private lateinit var recentSearchesAdapter: RecentSearchesAdapter

    private lateinit var autoSuggestAdapter: SearchAutoSuggestAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters are built again on each onViewCreated because onDestroyView detaches them
        // from their lists.
        recentSearchesAdapter = RecentSearchesAdapter(RecentSearchClearedRef(this), ProductListNavigationRef(this))
        // The department flag is read once per view, so a change to it shows on the next view
        // creation.
        autoSuggestAdapter = SearchAutoSuggestAdapter(
            SearchByDepartmentRef(this),
            ProductListNavigationRef2(this),
            ProductListFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper).isAutoSuggestionDepartmentEnabled()
        )
        with(binding) {
            imageBack.setOnClickListener { findNavController().popBackStack() }
            val barcodeScanner = BarcodeScannerRef(this@SearchFragment)
            imageBarcodeScan.setOnClickListener { barcodeScanner() }
            containerRecentSearch.recycler.layoutManager = LinearLayoutManager(requireContext())
            containerRecentSearch.recycler.adapter = recentSearchesAdapter
            containerRecentSearch.textClearAll.setOnClickListener { viewModel.deleteAll() }
            recyclerAutoSuggest.layoutManager = LinearLayoutManager(requireContext())
            recyclerAutoSuggest.adapter = autoSuggestAdapter
            // Stays hidden until showSuggestions has at least one item to show.
            recyclerAutoSuggest.visibility = View.GONE
            searchViewSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Blank or whitespace-only submits do nothing; returning true tells SearchView
                    // the submit is handled either way.
                    val keyword = query?.trim().orEmpty()
                    if (keyword.isNotEmpty()) {
                        goToProductListFragment(keyword, BLANK_DEPARTMENT, SearchTypeAnalytic.Natural_Search)
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    val typed = newText?.trim().orEmpty()
                    // Each change with a non-space character sends a suggestion request; clearing
                    // the field gets no request, so the list is emptied here directly.
                    if (typed.length >= FIRST_SUGGESTION) {
                        autoSuggestViewModel.insert(typed, ConstructorIo.getClientId(), ConstructorIo.getSessionId())
                    } else {
                        showSuggestions(emptyList())
                    }
                    return true
                }
            })
            // Set after the listener, so the prefilled text also asks for suggestions; false keeps
            // it from being submitted.
            args.searchText?.let { searchViewSearch.setQuery(it, false) }
        }
        // The emitted value is ignored; showRecentSearches reads filteredRecentSearches from the
        // view model instead.
        viewModel.recentSearchLiveData.observe(
            viewLifecycleOwner,
            SearchFragmentObserverAdapter { showRecentSearches() }
        )
        // Only true values open the dialog.
        viewModel.onShowRationaleDialog.observe(viewLifecycleOwner) { if (it) showRationaleDialog() }
        departmentsSharedViewModel.trendingSearches.observe(viewLifecycleOwner) { showTrendingSearches(it) }
        autoSuggestViewModel.suggestions.observe(viewLifecycleOwner) { showSuggestions(it) }
    }

    /**
     * Lists [suggestions] for what the search field holds now; none (or an empty field) hides the list.
     */
    private fun showSuggestions(suggestions: List<SuggestionResponse>) {
        // The field is read again when the suggestions arrive: if it was cleared meanwhile, the
        // answer is dropped and the list hidden.
        val query = binding.searchViewSearch.query?.toString()?.trim().orEmpty()
        val shown = if (query.length >= FIRST_SUGGESTION) suggestions else emptyList()
        autoSuggestAdapter.setData(query, shown)
        autoSuggestAdapter.notifyDataSetChanged()
        binding.recyclerAutoSuggest.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showRecentSearches() {
        val searches = viewModel.filteredRecentSearches
        recentSearchesAdapter.setData(searches)
        // The separator between trending and recent searches is hidden together with the recent
        // list.
        val visibility = if (searches.size > ZERO_SIZE) View.VISIBLE else View.GONE
        binding.containerRecentSearch.root.visibility = visibility
        binding.separatorTrendingRecent.visibility = visibility
    }

    private fun showTrendingSearches(searches: List<String>) {
        val trending = binding.containerTrendingSearch
        val chipGroup = trending.chipGroupTrendingSearches
        // Each emission rebuilds the chips from nothing, so old chips never pile up.
        chipGroup.removeAllViews()
        val trendingSearches = searches.take(MAX_TRENDING_SEARCHES)
        trending.root.visibility = if (trendingSearches.isEmpty()) View.GONE else View.VISIBLE
        if (trendingSearches.isEmpty()) return
        val visibleCount = visibleChipCount(trendingSearches)
        // Starting at index 0 adds every chip that fits in the allowed rows.
        expandTrendingSearches(ZERO_SIZE, trendingSearches.take(visibleCount), chipGroup)
        if (visibleCount < trendingSearches.size) {
            trending.textSeeMoreLess.visibility = View.VISIBLE
            // The tag goes with the See more text and down arrow set next: the list starts
            // collapsed.
            trending.textSeeMoreLess.tag = false
            updateToggleText(R.string.text_see_more, R.string.accessibility_text_see_more, R.drawable.ic_arrow_down_black)
            // The toggle gets the full list and visibleCount, the same split that
            // expandTrendingSearches and collapseTrendingSearches use to add and remove the chips
            // past the fitted ones.
            val toggle = TrendingSearchToggle(trending.textSeeMoreLess, this, chipGroup, visibleCount, trendingSearches)
            trending.textSeeMoreLess.setOnClickListener { toggle() }
        } else {
            trending.textSeeMoreLess.visibility = View.GONE
        }
    }

    /**
     * How many chips fit in ROW_LIMIT rows of the screen's width (less the chip group's margins).
     */
    private fun visibleChipCount(searches: List<String>): Int {
        val metrics = resources.displayMetrics
        // Example: 1080 px wide at density 3.0 gives a row of 984 px.
        val rowWidth = metrics.widthPixels - (CHIP_GROUP_H_MARGIN * metrics.density).toInt()
        var rows = 1
        var used = 0
        // Chips of 400, 400, 300, 500 and 600 px on a 984 px row: 400 and 400 fill row one, 300
        // and 500 fill row two, and 600 would start row three, so 4 is returned.
        searches.forEachIndexed { index, search ->
            val chip = trendingChip(search, binding.containerTrendingSearch.chipGroupTrendingSearches)
            chip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The used > 0 check lets a chip wider than a whole row sit alone in a row rather than
            // count an empty row first.
            if (used + chip.measuredWidth > rowWidth && used > 0) {
                rows++
                used = 0
            }
            if (rows > ROW_LIMIT) return index
            used += chip.measuredWidth
        }
        return searches.size
    }

    /**
     * Not attached on inflation; the caller adds it to the group. A click searches the chip's text
     * as a trending search with no department.
     */
    private fun trendingChip(search: String, group: ChipGroup): Chip =
        ItemTrendingSearchChipBinding.inflate(layoutInflater, group, false).chip.apply {
            text = search
            isCheckable = false
            setOnClickListener {
                goToProductListFragment(search, BLANK_DEPARTMENT, SearchTypeAnalytic.Trending_Search)
            }
        }

    /**
     * Adds the chips of [trendingSearches] from [visibleCount] on.
     */
    fun expandTrendingSearches(visibleCount: Int, trendingSearches: List<String>, group: ChipGroup) {
        // Chips are appended after any already in the group, in list order.
        trendingSearches.drop(visibleCount).forEach { group.addView(trendingChip(it, group)) }
    }

    /**
     * Keeps only the first [visibleCount] chips.
     */
    fun collapseTrendingSearches(group: ChipGroup, visibleCount: Int) {
        // Does nothing when the group has visibleCount chips or fewer.
        if (group.childCount > visibleCount) {
            group.removeViews(visibleCount, group.childCount - visibleCount)
        }
    }

    fun updateToggleText(@StringRes text: Int, @StringRes accessibilityText: Int, @DrawableRes icon: Int) {
        with(binding.containerTrendingSearch.textSeeMoreLess) {
            setText(text)
            contentDescription = getString(accessibilityText)
            // Only the right-hand drawable is set; 0 for the others means none.
            setCompoundDrawablesWithIntrinsicBounds(ZERO_SIZE, ZERO_SIZE, icon, ZERO_SIZE)
        }
    }

    fun getServiceLocator(): AppConfig = AppConfig.getOrCreate(requireContext())

    fun getAppConfig(): Brand = BrandManager.INSTANCE.currentBrand

    fun getAccountUseCase(): AccountUseCase = AppContainer.getInstance(requireContext().applicationContext).accountUseCase

    fun onRecentSearchCleared(recentSearch: RecentSearch) {
        viewModel.delete(recentSearch)
    }

    fun onSearchByDepartment(keyword: String, department: String, searchTypeAnalytic: SearchTypeAnalytic) {
        goToProductListFragment(keyword, department, searchTypeAnalytic)
    }

    /**
     * Keeps [keyword] (with its [department], if any) among the recent searches and opens its
     * product list.
     */
    fun goToProductListFragment(keyword: String, department: String, searchTypeAnalytic: SearchTypeAnalytic) {
        // Saved with the current brand's name before navigating, so the recent list holds it on
        // return.
        viewModel.insert(keyword, department, BrandManager.INSTANCE.currentBrand.brandName)
        // departmentSearch is true only for a non-empty department; free text and trending chips
        // pass BLANK_DEPARTMENT and give false.
        findNavController().safeNavigate(
            SearchFragmentDirections.toProductListDest(
                keyword = keyword,
                departmentName = department,
                comesFromSearch = true,
                departmentSearch = department.isNotEmpty(),
                searchType = searchTypeAnalytic.value,
                searchSource = args.searchSource
            )
        )
    }

    fun goToBarcodeScanner() {
        // With the camera allowed the scanner opens at once; after an earlier refusal the
        // rationale path is taken through the view model, whose onShowRationaleDialog is observed
        // in onViewCreated; otherwise the system asks.
        when {
            hasCameraPermission() -> findNavController().safeNavigate(SearchFragmentDirections.toBarcodeScanner())
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> RationaleDialogRef(viewModel)()
            else -> requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera is requested, so the first result decides; an empty result array gives
        // null and no navigation.
        if (requestCode == REQUEST_CAMERA_PERMISSION &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            findNavController().safeNavigate(SearchFragmentDirections.toBarcodeScanner())
        }
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * The camera was refused before: the app's settings page is where it can be allowed.
     */
    private fun showRationaleDialog() {
        // The positive button opens this app's details page in system settings; what the user does
        // there is not checked on return.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.search_camera_permission_rationale)
            .setPositiveButton(R.string.search_camera_permission_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts(APPLICATION_DETAILS_SETTINGS_URI_SCHEME, requireContext().packageName, null))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onDestroyView() {
        // Adapters are detached while the binding still exists, so the lists no longer hold them
        // once the view is gone.
        binding.containerRecentSearch.recycler.adapter = null
        binding.recyclerAutoSuggest.adapter = null
        _binding = null
        super.onDestroyView()
    }
}

/**
 * The empty string stands for no department throughout this file.
 */
private const val BLANK_DEPARTMENT = ""
