/*
 * Turns parsed deep links into Navigation component actions on a stored NavController. Most
 * callbacks read lateinit fields, so initDeepLinkAction must run first or the read throws
 * UninitializedPropertyAccessException. Two callbacks do not need it: onWhiteListedUrl checks for
 * initialization, and onNativePeldeToDeepLink receives its own controller. Department and
 * category links pass through findDepartmentOrCategory, which builds a lookup map with
 * ParentCategoryFinder and uses getDepartmentModel to choose between the categories screen and a
 * product list. The remaining callbacks each navigate straight to one fixed action.
 */
package com.valvirex.velmedex.config.linkhandler

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.domain.home.browse.shop.departments.ParentCategoryFinder
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.deeplink.DepartmentHierarchySearchModel
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragmentDirections
import com.valvirex.common.utils.extensions.safeNavigate

class DeepLinkActionImpl : DeepLinkAction {

    /**
     * Unset until initDeepLinkAction runs. Reading it earlier throws, which is why
     * onWhiteListedUrl checks isInitialized.
     */
    private lateinit var navController: NavController
    private lateinit var departmentsList: List<DepartmentModel>
    private lateinit var parentCategoryFinder: ParentCategoryFinder

    /**
     * Nothing in this class resets it, so after the first whitelisted URL it stays true until
     * someone outside clears it.
     */
    override var shouldReloadPromo: Boolean = false
    override fun initDeepLinkAction(
        navController: NavController,
        departmentsList: List<DepartmentModel>,
        parentCategoryFinder: ParentCategoryFinder
    ) {
        // A repeated call replaces all three fields, so later links resolve against the newest
        // department list.
        this.navController = navController
        this.departmentsList = departmentsList
        this.parentCategoryFinder = parentCategoryFinder
    }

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
        department: String?,
        itemType: String?,
        team: String?,
        inseam: String?
    ) {
        // The when below has no else branch, so these two result types cover every outcome of the
        // lookup.
        val result = findDepartmentOrCategory(departmentOrSubCategoryId, departmentsList)
        val action =
            when (result) {
                is DepartmentHierarchySearchModel.DepartmentSearchModel -> {
                    // A department or division opens the categories screen using only its id, and
                    // every filter argument is dropped.
                    MainNavGraphDirections.actionGlobalCategoriesDest(result.id)
                }
                is DepartmentHierarchySearchModel.CategorySearchModel -> {
                    // With a search-driven link, the current screen is popped first so the product
                    // list replaces it instead of stacking on top.
                    if (solrSearch) {
                        navController.popBackStack()
                    }
                    // categoryId is the raw link id, while both names come from the lookup and can
                    // be empty strings when the id is unknown. source and previousScreen are both
                    // DEEPLINK. The redirect marker is set only when the link has no division
                    // path, and a null department becomes an empty gender.
                    MainNavGraphDirections.actionGlobalProductListDest(
                        sortByField = sortByField,
                        sortByDir = sortByDir,
                        color = color,
                        collection = collection,
                        style = style,
                        size = size,
                        ccsToBoost = ccsToBoost,
                        occasion = occasion,
                        rise = rise,
                        activity = activity,
                        fit = fit,
                        stretch = stretch,
                        coverage = coverage,
                        wash = wash,
                        length = length,
                        legShape = legShape,
                        details = details,
                        performanceTechnology = performanceTechnology,
                        fabricMaterial = fabricMaterial,
                        destruction = destruction,
                        neckline = neckline,
                        supportType = supportType,
                        braType = braType,
                        sleeveType = sleeveType,
                        popularSearches = popularSearches,
                        packageQuantity = packageQuantity,
                        pregnancyStage = pregnancyStage,
                        panelType = panelType,
                        sleeveLength = sleeveLength,
                        price = price,
                        categoryId = departmentOrSubCategoryId,
                        childCategoryName = result.name,
                        departmentName = result.parentName,
                        productSource = DEEPLINK,
                        plpSource = DEEPLINK,
                        redirectEnabled = if (!containsDivisionPath) "redirectEnabled" else null,
                        department = department ?: "",
                        itemType = itemType,
                        team = team,
                        inseam = inseam
                    )
                }
            }
        // A single navigate call serves both branches, so adding a branch only requires producing
        // a NavDirections value.
        navController.navigate(action)
    }

    override fun onPDPLink(context: Context, productId: String) {
        // The DEEPLINK tag is passed with the product id so the product screen can tell where it
        // was opened from.
        val pdpArgs = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, DEEPLINK)
        navController.navigate(pdpArgs)
    }

    override fun onGiftCardsLink() {
        navController.navigate(MainNavGraphDirections.actionGiftCardsLandingPage())
    }

    override fun onFavoritesLink() {
        navController.navigate(
            MainNavGraphDirections.actionGlobalMyFavoritesDest()
        )
    }

    override fun onWalletLink() {
        navController.navigate(
            MainNavGraphDirections.actionGlobalWallet()
        )
    }

    override fun onDeveloperMenuLink() {
        navController.navigate(MainNavGraphDirections.actionGlobalBackDoorDest())
    }

    override fun onSecureLink() {
        navController.navigate(
            MainNavGraphDirections.actionGlobalSessionDest()
        )
    }

    override fun onSecurePurchaseHistoryLink() {
        // Goes to the same order-history destination as onOrderHistoryLink.
        navController.navigate(MainNavGraphDirections.actionGlobalOrderHistoryDest())
    }

    override fun onStoreLocatorLink() {
        // This action belongs to the featured screen, not the global graph. NavController throws
        // IllegalArgumentException when the current destination cannot reach it.
        navController.navigate(
            FeaturedFragmentDirections.actionFeaturedDestToStoreSelectorDest()
        )
    }

    override fun onHomeLink() {
        navController.navigate(
            MainNavGraphDirections.actionGlobalFeatureDest()
        )
    }

    override fun onAccountRedesignLink() {
        navController.navigate(
            MainNavGraphDirections.actionGlobalAccount()
        )
    }

    override fun onDivisionLink(divisionId: String) {
        // Unlike department links, the division id goes straight to the categories screen without
        // any lookup.
        navController.navigate(
            MainNavGraphDirections.actionGlobalCategoriesDest(
                divisionId
            )
        )
    }

    override fun onOrderHistoryLink() {
        navController.navigate(MainNavGraphDirections.actionGlobalOrderHistoryDest())
    }

    override fun onCardSummaryLinkNav(action: NavDirections) {
        // Popping first makes the supplied action replace the top screen rather than add to the
        // back stack.
        navController.popBackStack()
        navController.navigate(action)
    }

    override fun onOrderDetailsLink(orderId: String) {
        // The order id travels in a Bundle under ORDER_ID_KEY. Navigation goes by the raw action
        // id, so this bundle is the only argument source.
        val bundle = bundleOf(ORDER_ID_KEY to orderId)
        navController.navigate(MainNavGraphDirections.actionGlobalOrderDetailsDest().actionId, bundle)
    }

    override fun onWhiteListedUrl(url: String) {
        // Set before the check, so it becomes true even when navigation is skipped.
        shouldReloadPromo = true
        // If this is false the URL is dropped without any navigation or error.
        if (::navController.isInitialized) {
            navController.navigate(
                MainNavGraphDirections.actionGlobalWebViewDest(url = url)
            )
        }
    }

    private fun findDepartmentOrCategory(
        id: String,
        departmentList: List<DepartmentModel>
    ): DepartmentHierarchySearchModel {
        // The map is rebuilt from the list on every call.
        val map = parentCategoryFinder.convertToDepartmentsMap(departmentList)
        val departmentModel = getDepartmentModel(id, departmentList, map)
        return when {
            // An unknown id or a custom division is treated as a category. For example, an id
            // found in neither the list nor the map gives CategorySearchModel with an empty name
            // and the root parent's name, or an empty string when there is no root.
            departmentModel?.type == "custom-division" ||
                departmentModel == null -> {
                DepartmentHierarchySearchModel.CategorySearchModel(
                    departmentModel?.name.orEmpty(),
                    parentCategoryFinder.lookUpParentRoot(id, map)?.name.orEmpty()
                )
            }
            // A division, or an entry with no parent categories, counts as a top-level department.
            departmentModel.type == "division" ||
                departmentModel.parentCategoryIds.isEmpty() -> {
                DepartmentHierarchySearchModel.DepartmentSearchModel(departmentModel.id)
            }
            else -> DepartmentHierarchySearchModel.CategorySearchModel(
                departmentModel.name,
                parentCategoryFinder.lookUpParentRoot(id, map)?.name.orEmpty()
            )
        }
    }

    /**
     * With one match or none, the run block yields null and the map decides. The map is also used
     * when there are duplicates but none has type "category". For example, two entries with id 5
     * typed "division" and "category" return the category entry.
     */
    private fun getDepartmentModel(
        id: String,
        departmentList: List<DepartmentModel>,
        departmentLookUp: Map<String, DepartmentModel>
    ): DepartmentModel? {
        // When the id appears more than once, prefer the "category" entry; otherwise fall back to the lookup map
        return departmentList
            .filter { it.id == id }
            .run {
                if (this.size > 1) {
                    this.firstOrNull { it.type == "category" }
                } else {
                    null
                }
            } ?: departmentLookUp[id]
    }

    override fun onNativePeldeToDeepLink(
        navController: NavController,
        discoverList: Array<DiscoverParcelable>
    ) {
        // Uses the caller's controller and safeNavigate rather than the stored controller and
        // navigate.
        navController.safeNavigate(
            FeaturedFragmentDirections.actionNativePeldeToDest(discoverList)
        )
    }
}
