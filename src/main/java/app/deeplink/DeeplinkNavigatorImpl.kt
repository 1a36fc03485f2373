/*
 * Turns deep-link requests into navigation on a NavController. initialize must supply the
 * controller, the department list and the DepartmentMapper before any method that uses them is
 * called. Most methods pass a directions object to the controller's c0.
 * onDepartmentCategoryOrCDPLink first resolves the id through buildSearchModel and findDepartment
 * to decide between a division screen and a product list. AppConfig flags read at call time choose
 * between the dark and standard product and listing destinations.
 */
package app.deeplink

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.deeplink.DepartmentHierarchySearchModel
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedDirections
import app.browse.departments.DepartmentMapper
import app.directions.NavigationDirections
import app.ext.navigateSafely
import navigation.NavDirections

class DeeplinkNavigatorImpl : DeeplinkNavigator {
    /**
     * All three lateinit fields are set only by initialize. Using any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private lateinit var departmentsList: List<DepartmentModel>
    private lateinit var parentCategoryFinder: DepartmentMapper
    /**
     * Set to true by navigateToUrl. Other code can change it through setDeeplinkPending.
     */
    private var isDeeplinkPending = false

    /**
     * Overwrites all three fields, so calling it again swaps in a new controller and a new
     * department list.
     */
    fun initialize(
        navController: NavController,
        departmentsList: List<DepartmentModel>,
        parentCategoryFinder: DepartmentMapper
    ) {
        this.navController = navController
        this.departmentsList = departmentsList
        this.parentCategoryFinder = parentCategoryFinder
    }

    fun navigateToFeaturedShop() {
        navController.c0(FeaturedDirections.featuredShop())
    }

    fun navigateToShopHome() {
        navController.c0(NavigationDirections.toShopHome())
    }

    /**
     * Calls i0 and then c0 on the stored controller, in that order. onDepartmentCategoryOrCDPLink
     * makes the same i0 call before a category listing when solrSearch is true.
     */
    fun navigateWithAction(action: NavDirections) {
        navController.i0()
        navController.c0(action)
    }

    fun navigateToDivision(divisionId: String) {
        navController.c0(NavigationDirections.toDivision(divisionId))
    }

    fun navigateToGiftCardsLanding() {
        navController.c0(NavigationDirections.toGiftCardsLanding())
    }

    /**
     * Uses the navController argument and the navigateSafely extension instead of the stored
     * field, so it does not depend on initialize.
     */
    fun navigateToDiscover(navController: NavController, discoverList: Array<DiscoverParcelable>) {
        navController.navigateSafely(FeaturedDirections.nativePeldeToAction(discoverList))
    }

    /**
     * Passes only the action id of toOrderDetail() with a bundle whose "orderId" key carries the
     * id, rather than giving c0 a directions object.
     */
    fun navigateToOrderDetail(orderId: String) {
        navController.S(
            NavigationDirections.toOrderDetail().actionId,
            bundleOf("orderId" to orderId)
        )
    }

    /**
     * Opens the order-history destination.
     */
    fun navigateToLanding() {
        navController.c0(NavigationDirections.toOrderHistory())
    }

    /**
     * Marks the deep link pending before navigating, so the flag is already set when the web view
     * destination is requested.
     */
    override fun navigateToUrl(url: String) {
        setDeeplinkPending(true)
        navController.c0(NavigationDirections.toWebView(url))
    }

    /**
     * Reads isPdpDarkEnabled on every call. Both destinations receive the id and the entry source
     * "Deeplink".
     */
    fun navigateToProduct(context: Context, productId: String) {
        val isPdpDarkEnabled = AppConfig.getInstance(context).isPdpDarkEnabled
        if (isPdpDarkEnabled) {
            navController.c0(
                NavigationDirections.toDeeplinkProductDark(
                    prodId = productId,
                    entryToPdp = "Deeplink",
                )
            )
        } else {
            navController.c0(
                NavigationDirections.toDeeplinkProduct(
                    prodId = productId,
                    entryToPdp = "Deeplink",
                )
            )
        }
    }

    fun navigateToFavorites() {
        navController.c0(NavigationDirections.toFavorites())
    }

    fun setDeeplinkPending(pending: Boolean) {
        isDeeplinkPending = pending
    }

    /**
     * Resolves the id to a division or category model, builds one directions object for it and
     * navigates once. The filter arguments are only used for a category.
     */
    override fun onDepartmentCategoryOrCDPLink(
        context: Context,
        departmentOrSubCategoryId: String,
        size: String?,
        sortByField: String?,
        sortByDir: String?,
        ccsToBoost: String?,
        solrSearch: Boolean,
        color: String?,
        collection: String?,
        style: String?,
        occasion: String?,
        rise: String?,
        activity: String?,
        fit: String?,
        stretch: String?,
        coverage: String?,
        wash: String?,
        length: String?,
        legShape: String?,
        details: String?,
        performanceTechnology: String?,
        fabricMaterial: String?,
        destruction: String?,
        neckline: String?,
        supportType: String?,
        pregnancyStage: String?,
        panelType: String?,
        sleeveLength: String?,
        price: String?,
        braType: String?,
        sleeveType: String?,
        popularSearches: String?,
        packageQuantity: String?,
        containsDivisionPath: Boolean,
    ) {
        // The lookup map is rebuilt from departmentsList on each call, so changes passed through
        // initialize take effect immediately.
        val searchModel = buildSearchModel(departmentOrSubCategoryId, departmentsList)

        val navDirections = when (searchModel) {
            is DepartmentHierarchySearchModel.DepartmentSearchModel -> NavigationDirections.toDivision(
                searchModel.id
            )

            is DepartmentHierarchySearchModel.CategorySearchModel -> {
                // The i0 call happens before the directions are built and before c0 at the end.
                if (solrSearch) {
                    navController.i0()
                }
                // The flag chosen here decides which of the two listing directions is built.
                val isPlpNative = AppConfig.getInstance(context).isPlpDarkEnabled
                if (isPlpNative) {
                    FeaturedDirections.productListNavDark(
                        sortByField = sortByField,
                        sortByDir = sortByDir,
                        colorFilter = color,
                        collectionFilter = collection,
                        styleFilter = style,
                        sizeFilter = size,
                        ccsToBoost = ccsToBoost,
                        fitFilter = fit,
                        stretchFilter = stretch,
                        coverageFilter = coverage,
                        occasionFilter = occasion,
                        riseFilter = rise,
                        activityFilter = activity,
                        washFilter = wash,
                        lengthFilter = length,
                        legShapeFilter = legShape,
                        detailsFilter = details,
                        performanceTechnologyFilter = performanceTechnology,
                        fabricMaterialFilter = fabricMaterial,
                        destructionFilter = destruction,
                        necklineFilter = neckline,
                        supportTypeFilter = supportType,
                        braTypeFilter = braType,
                        sleeveTypeFilter = sleeveType,
                        popularSearchesFilter = popularSearches,
                        packageQuantityFilter = packageQuantity,
                        pregnancyStageFilter = pregnancyStage,
                        panelTypeFilter = panelType,
                        sleeveLengthFilter = sleeveLength,
                        priceModifierCode = price,
                        productListingId = departmentOrSubCategoryId,
                        parentDepartment = searchModel.parentName,
                        currentDepartment = searchModel.name,
                        parentDepartmentRoutingSource = "Deeplink",
                        currentDepartmentRoutingSource = "Deeplink",
                    )
                } else {
                    // Unlike the dark variant, this one also sets redirectEnabledRoutingSource:
                    // null when containsDivisionPath is true, otherwise "redirectEnabled".
                    NavigationDirections.productListNav(
                        sortByField = sortByField,
                        sortByDir = sortByDir,
                        colorFilter = color,
                        collectionFilter = collection,
                        styleFilter = style,
                        sizeFilter = size,
                        ccsToBoost = ccsToBoost,
                        occasionFilter = occasion,
                        riseFilter = rise,
                        activityFilter = activity,
                        fitFilter = fit,
                        stretchFilter = stretch,
                        coverageFilter = coverage,
                        washFilter = wash,
                        lengthFilter = length,
                        legShapeFilter = legShape,
                        detailsFilter = details,
                        performanceTechnologyFilter = performanceTechnology,
                        fabricMaterialFilter = fabricMaterial,
                        destructionFilter = destruction,
                        necklineFilter = neckline,
                        supportTypeFilter = supportType,
                        braTypeFilter = braType,
                        sleeveTypeFilter = sleeveType,
                        popularSearchesFilter = popularSearches,
                        packageQuantityFilter = packageQuantity,
                        pregnancyStageFilter = pregnancyStage,
                        panelTypeFilter = panelType,
                        sleeveLengthFilter = sleeveLength,
                        priceModifierCode = price,
                        productListingId = departmentOrSubCategoryId,
                        parentDepartment = searchModel.parentName,
                        currentDepartment = searchModel.name,
                        parentDepartmentRoutingSource = "Deeplink",
                        currentDepartmentRoutingSource = "Deeplink",
                        redirectEnabledRoutingSource = if (containsDivisionPath) null else "redirectEnabled",
                    )
                }
            }
        }
        navController.c0(navDirections)
    }

    /**
     * Three outcomes. An unknown id gives a CategorySearchModel built from its defaults. A
     * non-division entry with parent ids gives a category with its own name, and a parentName
     * looked up by the same id in the map, or "" if that lookup returns null. Anything else, such
     * as a division or an entry without parents, gives a DepartmentSearchModel.
     */
    private fun buildSearchModel(id: String, departmentList: List<DepartmentModel>): DepartmentHierarchySearchModel {
        val lookUpMap = parentCategoryFinder.toDepartmentMap(departmentList)
        val matchingParentDepartment = findDepartment(id, departmentList, lookUpMap)
        return when {
            matchingParentDepartment == null -> DepartmentHierarchySearchModel.CategorySearchModel()

            // Both conditions must hold. A type other than "division" with an empty
            // parentCategoryIds still falls to the department branch.
            matchingParentDepartment.type != "division" && matchingParentDepartment.parentCategoryIds.isNotEmpty() -> {
                DepartmentHierarchySearchModel.CategorySearchModel(
                    name = matchingParentDepartment.name,
                    parentName = parentCategoryFinder.findDepartmentById(
                        id,
                        lookUpMap
                    )?.name ?: ""
                )
            }

            else -> DepartmentHierarchySearchModel.DepartmentSearchModel(
                id = matchingParentDepartment.id
            )
        }
    }

    /**
     * The list is searched by exact id. Only when more than one entry matches is the list result
     * used. A single match, or none, is taken from the map instead, e.g. one entry "42" returns
     * departmentLookUp["42"].
     */
    private fun findDepartment(
        id: String,
        departments: List<DepartmentModel>,
        departmentLookUp: Map<String, DepartmentModel>
    ): DepartmentModel? {
        return departments.filter { it.id == id }
            .let { filterDepartmentList ->
                // With duplicate ids the category entry wins; otherwise fall back to the lookup map
                when {
                    // firstOrNull is null when no duplicate has type "category", and the map
                    // lookup then applies as well.
                    filterDepartmentList.size > 1 -> filterDepartmentList.firstOrNull {
                        it.type == "category"
                    }

                    else -> null
                } ?: departmentLookUp[id]
            }
    }
}
