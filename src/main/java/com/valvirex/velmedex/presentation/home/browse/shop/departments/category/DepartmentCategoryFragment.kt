/*
 * File-private constants: image heights per device type, margins, source and screen labels, list
 * positions, a not-found sentinel, a tab item count, an experiment identifier and department name
 * strings.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category

import com.valvirex.velmedex.presentation.home.prominence.showPromoProminences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.databinding.FragmentDepartmentCategoryBinding
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.DepartmentCategoryAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.DepartmentCategoryTabAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.model.CategoriesUiData
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl

private const val IMAGE_HEIGHT_PHONE = 260
private const val IMAGE_HEIGHT_TAB = 520
private const val MARGIN_16 = 16
private const val NO_MARGIN = 0
/**
 * Used as the screen source in analytics and search, and as the plpSource when the navigation
 * argument is empty.
 */
private const val CATEGORY_SOURCE_SHOP = "Shop"
private const val MY_FAVORITES = "MyFavorites"
private const val CATEGORY = "Category"
private const val DIVISION = "Division"
/**
 * Fallback tab when neither the selected id nor the stored tab index fits the department list.
 */
private const val FIRST_POSITION = 0
private const val EXCLAMATION = "!"
private const val BR_TOTAL_ITEMS_TAB = 3
private const val INDEX_NOT_FOUND = -1
private const val SHOP_NAV_REDESIGN_EXPERIMENT_ID = "28091390331"
private const val DEPARTMENT_BOTTOMS = "Bottoms"
private const val DEPARTMENT_NEW_ARRIVALS = "new arrivals"
private const val DEPARTMENT_WOMEN = "women"
private const val ZERO = 0

/**
 * Categories tab (categories_dest): the departments as tabs on top and, for the selected one, its
 * hero image and its categories as an expandable list. Departments and categories come from the
 * activity's DepartmentsSharedViewModel, which HomeActivity fills. A category opens its product
 * list; a category with a deep link hands it to HomeActivity.
 */
class DepartmentCategoryFragment : Fragment() {

    private var _binding: FragmentDepartmentCategoryBinding? = null
    private val binding get() = _binding!!

    private val args: DepartmentCategoryFragmentArgs by navArgs()

    /**
     * Activity-scoped, the same instance as the departments screen's, so the departments, the
     * current tab and the last selected parent set on either screen are shared.
     */
    private val viewModel: DepartmentsSharedViewModel by activityViewModels()

    private val homeSharedViewModel: HomeSharedViewModel by activityViewModels()

    private val shopAnalytics: ShopEventsAnalytics get() = HomeContainer.shopAnalytics

    /**
     * Read when the tabs and the category list are built, for the brand they show.
     */
    private val brandManager = BrandManager.INSTANCE

    private var tabAdapter: DepartmentCategoryTabAdapter? = null

    /**
     * Held by the fragment, not the view, so it survives view recreation when the fragment comes
     * back from the back stack.
     */
    private var selectedDepartmentId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDepartmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeded from the argument only while empty, so coming back from a product list keeps the
        // department the user last picked instead of the one this screen was opened with.
        if (selectedDepartmentId.isEmpty()) selectedDepartmentId = args.departmentId
        initToolbar()
        // The tab adapter must exist before the observers run, since showDepartments submits to it
        // and selectDepartment highlights through it; both use safe calls and would otherwise skip
        // silently.
        initTabs()
        initObservers()
        shopAnalytics.trackCategoriesScreenDisplayed(CATEGORY, CATEGORY_SOURCE_SHOP, "")
    }

    private fun initToolbar() {
        with(binding.toolbarDepartment) {
            imageBackArrow.setOnClickListener {
                shopAnalytics.trackBackButtonTappedFromDepartmentCategory()
                findNavController().navigateUp()
            }
            imageHomepageHeaderSearch.setOnClickListener {
                navigate(DepartmentCategoryFragmentDirections.actionCategoriesDestToSearchDest(searchSource = CATEGORY_SOURCE_SHOP))
            }
            imageHomepageHeaderFavorites.setOnClickListener {
                shopAnalytics.trackFavoritesTapped(CATEGORY, CATEGORY_SOURCE_SHOP)
                navigate(DepartmentCategoryFragmentDirections.actionCategoriesDestToMyFavouriteDest(comesFromScreen = MY_FAVORITES))
            }
        }
    }

    private fun initTabs() {
        // The tab callback's second and third values are ignored; only the department id and its
        // position are used.
        val adapter = DepartmentCategoryTabAdapter(brandManager.currentBrand) { refId, _, _, index ->
            selectDepartment(refId, index)
        }
        tabAdapter = adapter
        binding.recyclerVariant.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerVariant.adapter = adapter
        // The category list gets its layout manager now, but its adapter only when showCategories
        // runs.
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun initObservers() {
        viewModel.showProgressBar.observe(viewLifecycleOwner) { isLoading -> showShimmer(isLoading == true) }
        // flattenDepartments is posted once the department tree is linked, so the categories of
        // a department can be looked up from then on.
        viewModel.flattenDepartments.observe(viewLifecycleOwner) { showDepartments(viewModel.getAvailableCategories()) }
        // Either signal redraws the tabs from getAvailableCategories and selects again, so a
        // department may be selected and fetched more than once.
        viewModel.onDepartmentCategoriesReady.observe(viewLifecycleOwner) { showDepartments(viewModel.getAvailableCategories()) }
        viewModel.onSetUpCategoriesUi.observe(viewLifecycleOwner) { showCategories(it) }
        // Only promotions flagged for the categories page are shown, with a null displayPages or
        // categories counting as not flagged.
        homeSharedViewModel.getPromoProminences().observe(viewLifecycleOwner) { promoProminences ->
            showPromoProminences(promoProminences.filter { it.displayPages?.categories?.display == true })
        }
    }

    /** The home feed's prominence banner, for the promotions shown on categories: as on home, its details link opens the details sheet. */
    private fun showPromoProminences(promoProminences: List<PromoProminence>) {
        binding.promoProminenceBanner.showPromoProminences(this, homeSharedViewModel, promoProminences) { description ->
            navigate(DepartmentCategoryFragmentDirections.actionDepartmentCategoryDestToPromoProminenceBottomSheetDest(productDescription = description))
        }
    }

    private fun showDepartments(departments: List<Division>) {
        // The list is submitted even when empty, which clears the tabs; with nothing to select,
        // the method stops there.
        tabAdapter?.submitList(departments)
        if (departments.isEmpty()) return
        // Picks the tab by the remembered id, else by the stored tab index if it is still in
        // range, else the first. For example, with three departments, an unknown id and currentTab
        // 5, the index is 0; with currentTab 1 it is 1.
        val index = departments.indexOfFirst { it.id == selectedDepartmentId }
            .takeIf { it != INDEX_NOT_FOUND } ?: viewModel.currentTab.takeIf { it in departments.indices } ?: FIRST_POSITION
        // A department with a null id is selected and fetched as an empty id.
        selectDepartment(departments[index].id.orEmpty(), index)
    }

    /**
     * Both a tab tap and showDepartments land here, so the id, the shared view model's tab index
     * and the tab highlight change together before the department's info is requested.
     */
    private fun selectDepartment(departmentId: String, index: Int) {
        selectedDepartmentId = departmentId
        viewModel.currentTab = index
        tabAdapter?.selectionUpdated(index)
        viewModel.fetchDepartmentInfo(departmentId)
    }

    private fun showCategories(categoriesUiData: CategoriesUiData) {
        // Arriving category data ends the loading state, whatever showProgressBar last said.
        showShimmer(false)
        binding.toolbarDepartment.toolbarTitle.text = categoriesUiData.departmentName
        val imageUrl = categoriesUiData.departmentImageUrl
        // An absent or empty image URL hides the hero image rather than loading nothing into it.
        if (imageUrl.isNullOrEmpty()) {
            binding.imageDepartmentCategory.visibility = View.GONE
        } else {
            binding.imageDepartmentCategory.visibility = View.VISIBLE
            binding.imageDepartmentCategory.loadImageFromUrl(imageUrl)
        }
        // A new adapter is built for every category payload, so any expansion state it holds
        // starts over; the positions it reports go to the shared view model through
        // onExpandedPosition. A tapped category takes its department name from this payload.
        binding.recycler.adapter = DepartmentCategoryAdapter(
            brandCode = brandManager.currentBrand.brandCode,
            departmentName = categoriesUiData.departmentName,
            shopAnalytics = shopAnalytics,
            list = categoriesUiData.categoriesList,
            onCategoryCallback = { parentRef, subRef, parentCategory, subCategory ->
                goToProductList(categoriesUiData.departmentName, parentRef, subRef, parentCategory, subCategory)
            },
            onExpandedPosition = { viewModel.updateLastSelectedParent(it) },
            onDeepLinkTriggered = ::onDeepLinkTriggered
        )
    }

    private fun goToProductList(
        departmentName: String,
        parentRef: String?,
        subRef: String?,
        parentCategory: String?,
        subCategory: String?
    ) {
        // The sub-category's ref is used when present, else the parent's: subRef "s2" with
        // parentRef "p1" gives "s2", subRef null gives "p1", and both null pass a null categoryId.
        // The department sent is the one selected at the time of the tap.
        navigate(
            DepartmentCategoryFragmentDirections.actionCategoriesDestToProductListDest(
                categoryId = subRef ?: parentRef,
                departmentName = departmentName,
                departmentCategory = parentCategory.orEmpty(),
                childCategoryName = subCategory.orEmpty(),
                departmentParentCategory = parentRef,
                plpSource = args.plpSource.ifEmpty { CATEGORY_SOURCE_SHOP },
                department = selectedDepartmentId,
                navType = viewModel.getNavType()
            )
        )
    }

    /**
     * Category rows with a link: the old deep link when there is one, else the new one.
     */
    private fun onDeepLinkTriggered(deepLink: String?, newDeepLink: String?, isGiftCard: Boolean, isRedirectPath: Boolean) {
        // A non-empty deepLink wins; an empty or null one falls back to newDeepLink, and when that
        // is null too the tap does nothing. For example, deepLink "" and newDeepLink "x" hand on
        // "x". The link only reaches HomeActivity; under any other activity the cast gives null
        // and nothing happens.
        val link = deepLink?.takeIf { it.isNotEmpty() } ?: newDeepLink ?: return
        (activity as? HomeActivity)?.handleDeepLinkUri(Uri.parse(link))
    }

    private fun showShimmer(isLoading: Boolean) {
        // The shimmer and the scroll content are never shown together.
        binding.shimmerDepartmentCategory.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.scrollDepartmentCategory.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Navigation happens only if the current destination owns the action, so taps arriving after
     * this screen has been left are ignored.
     */
    private fun navigate(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    override fun onDestroyView() {
        // Listeners and both adapters are released before the binding is cleared, because every
        // line here reads it.
        with(binding.toolbarDepartment) {
            imageBackArrow.setOnClickListener(null)
            imageHomepageHeaderSearch.setOnClickListener(null)
            imageHomepageHeaderFavorites.setOnClickListener(null)
        }
        binding.recycler.adapter = null
        binding.recyclerVariant.adapter = null
        tabAdapter = null
        _binding = null
        super.onDestroyView()
    }
}
