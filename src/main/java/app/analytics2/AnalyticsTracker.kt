/*
 * Declares the contract for reporting app events: deep links, traces, sessions, category and
 * subcategory navigation, experiment exposure, product list screens, item, filter, search and grid
 * interactions, checkout, bag, brand switches, segments and featured content. Callers depend only
 * on this interface, which holds no state and declares no required call order between its methods.
 * The one exception to plain calls is loadWalletAnalytics, which suspends.
 */
package app.analytics2

import android.net.Uri
import com.braze.Braze
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import featured.FeaturedEvent
import navigation.AlignmentModel
import navigation.NavTrafficAnalyticsModel

interface AnalyticsTracker {
    fun trackDeepLink(uri: Uri)

    fun trackTraceStarted(traceId: String)

    fun trackSessionStarted()

    fun trackCategorySelected(id: String, name: String, navHierarchyAnalyticsModel: AlignmentModel, navTrafficAnalyticsModel: NavTrafficAnalyticsModel, braze: Braze?, pageType: String, pageName: String)

    /**
     * Defaults declared here apply to every call made through the interface, and Kotlin forbids
     * overriding implementations from redeclaring them. Changing navType's default of "Empty
     * Bag:Top Categories" therefore changes every caller that omits it.
     */
    fun trackSubcategorySelected(webHierarchyAnalyticsModel: AlignmentModel, categoryId: String, ctgIdApp: String, categorySource: String, navHierarchyAnalyticsModel: AlignmentModel, navTrafficAnalyticsModel: NavTrafficAnalyticsModel, braze: Braze?, navType: String = "Empty Bag:Top Categories", pageType: String = "", pageName: String = "", plpSource: String = "")

    fun trackExperimentExposure(pageType: String, pageName: String, experimentVariation: String)

    fun trackWebPageDisplayed(webHierarchyAnalyticsModel: AlignmentModel, navTrafficAnalyticsModel: NavTrafficAnalyticsModel)

    fun trackProductListScreenDisplayed(pageType: String, pageName: String, promoBannerApp: String = "", testVariation: String = "")

    fun trackProductListSearchScreenDisplayed(pageType: String, pageName: String, promoBannerApp: String = "", testVariation: String = "")

    fun trackItemClicked(screen: String, itemId: String)

    fun trackItemViewed(screen: String, itemId: String)

    fun trackLocationViewed(screen: String, location: String)

    fun trackSearchOpened()

    fun trackSearchCategorySelected()

    fun trackFiltersApplied(filters: String, subCategoryName: String, screen: String)

    fun trackFilterCleared()

    fun trackCheckoutStarted()

    fun trackBagViewed()

    fun trackGridViewChanged(screen: String, gridView: String)

    fun trackFeaturedEvent(featuredEvent: FeaturedEvent)

    /**
     * Suspends, so it can only be called from a coroutine or another suspend function; the
     * signature accepts a null wallet.
     */
    suspend fun loadWalletAnalytics(wallet: Wallet?)

    fun trackBrandSwitched(currentBrand: String, newBrand: String)

    fun trackSegmentViewed(segment: String)
    fun trackFeaturedContentViewed(featuredContentAnalytics: FeaturedContentAnalytics?)

    fun trackPageLeft()
}
