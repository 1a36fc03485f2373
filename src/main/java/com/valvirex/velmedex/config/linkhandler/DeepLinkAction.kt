/*
 * Declares the navigation callbacks that run once a deep link has been parsed, one callback for
 * each kind of destination. An implementation needs the NavController, the department list and the
 * ParentCategoryFinder given through initDeepLinkAction before most callbacks can navigate. Each
 * callback maps link data to a screen. shouldReloadPromo is mutable state that callers can read
 * and reset.
 */
package com.valvirex.velmedex.config.linkhandler

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.valvirex.velmedex.domain.home.browse.shop.departments.ParentCategoryFinder
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable

interface DeepLinkAction {
    /**
     * Must run before the other callbacks. The implementation stores all three values, and later
     * links use them for navigation and category lookup.
     */
    fun initDeepLinkAction(
        navController: NavController,
        departmentsList: List<DepartmentModel>,
        parentCategoryFinder: ParentCategoryFinder
    )

    fun onAccountRedesignLink()
    fun onPDPLink(context: Context, productId: String)
    fun onGiftCardsLink()
    fun onHomeLink()
    fun onFavoritesLink()
    fun onWalletLink()
    fun onDeveloperMenuLink()
    fun onSecureLink()
    fun onStoreLocatorLink()
    fun onSecurePurchaseHistoryLink()
    /**
     * Only the id is required. Every filter defaults to null and both flags default to false, so
     * callers pass only what the link carries. In the implementation, solrSearch pops the current
     * screen first, and a false containsDivisionPath adds a redirect marker.
     */
    fun onDepartmentCategoryOrCDPLink(
        context: Context,
        departmentOrSubCategoryId: String,
        size: String? = null,
        sortByField: String? = null,
        sortByDir: String? = null,
        ccsToBoost: String? = null,
        solrSearch: Boolean = false,
        color: String? = null,
        collection: String? = null,
        style: String? = null,
        occasion: String? = null,
        rise: String? = null,
        activity: String? = null,
        fit: String? = null,
        stretch: String? = null,
        coverage: String? = null,
        wash: String? = null,
        length: String? = null,
        legShape: String? = null,
        details: String? = null,
        performanceTechnology: String? = null,
        fabricMaterial: String? = null,
        destruction: String? = null,
        neckline: String? = null,
        supportType: String? = null,
        pregnancyStage: String? = null,
        panelType: String? = null,
        sleeveLength: String? = null,
        price: String? = null,
        braType: String? = null,
        sleeveType: String? = null,
        popularSearches: String? = null,
        packageQuantity: String? = null,
        containsDivisionPath: Boolean = false,
        department: String? = null,
        itemType: String? = null,
        team: String? = null,
        inseam: String? = null
    )

    fun onOrderHistoryLink()
    fun onOrderDetailsLink(orderId: String)
    fun onCardSummaryLinkNav(action: NavDirections)
    fun onWhiteListedUrl(url: String)
    fun onDivisionLink(divisionId: String)
    /**
     * Takes its own NavController instead of the stored one, so it does not depend on
     * initDeepLinkAction having run.
     */
    fun onNativePeldeToDeepLink(
        navController: NavController,
        discoverList: Array<DiscoverParcelable>
    )

    /**
     * The implementation sets this to true whenever a whitelisted URL is opened.
     */
    var shouldReloadPromo: Boolean
}
