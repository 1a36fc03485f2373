/*
 * Navigation contract used by the deep-link code. DeepLinkHandler only calls navigateToUrl, while
 * onDepartmentCategoryOrCDPLink describes a product-listing request: a category id plus filter
 * strings that default to null.
 */
package app.deeplink

import android.content.Context

interface DeeplinkNavigator {
    /**
     * Defaults let callers pass only the filters they have. With solrSearch and
     * containsDivisionPath both false, the implementation builds its listing directions without
     * those extra steps.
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
    )

    /**
     * Receives the full trusted https URL string from DeepLinkHandler.
     */
    fun navigateToUrl(url: String)
}
