/*
 * Declares the analytics contract for the shop area: screen-displayed, tap, filter, sort,
 * favorites, rewards and deeplink events that screens report through one interface. Callers pass
 * already-formatted strings and analytics models, and implementers decide how each event is sent.
 * Methods that take a Braze instance hand implementers the Braze client along with the event. Most
 * calls are fire-and-forget, but the two rewards methods suspend and so must be called from a
 * coroutine, and adding a favorite declares a JSONException for Java callers.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import android.net.Uri
import app.analytics2.FeaturedContentAnalytics
import com.braze.Braze
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.NavigationTrafficAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.WebHierarchyAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.featured.analytics.FeaturedEvent
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import java.util.ArrayList
import org.json.JSONException

/**
 * Every method returns Unit, so callers learn nothing about whether an event was sent; any result
 * or failure stays inside the implementation, apart from the JSONException declared on adding
 * favorites.
 */
interface ShopEventsAnalytics {

    fun trackDepartmentCategoryScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String
    )

    fun trackCategoriesScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String
    )

    fun trackShopSegmentTapped(segment: String)

    fun trackFavoritesScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String
    )

    fun trackFavoritesTapped(screen: String, location: String)

    fun trackFeaturedContentTapped(featuredContentAnalytics: FeaturedContentAnalytics?)

    fun trackHomepageFeaturedScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String
    )

    fun trackNoSearchResults(searchKeyword: String)

    /**
     * The last three parameters default to empty strings, so callers that omit them send empty
     * values. Because the defaults are declared on the interface, implementations inherit them and
     * cannot declare different ones.
     */
    fun trackSubcategorySelected(
        webHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        categoryId: String,
        ctgIdApp: String,
        categorySource: String,
        navHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        navTrafficAnalyticsModel: NavigationTrafficAnalyticsModel,
        braze: Braze?,
        navType: String,
        pageType: String = "",
        pageName: String = "",
        plpSource: String = ""
    )

    fun trackProductFiltered(subcategory: String)

    fun trackCdpProductListSorted(
        sortOption: String,
        subcategory: String?,
        category: String,
        filterTags: List<HorizontalFilterTag>?,
        departmentTags: ArrayList<FilterEntryModel>?,
        categoryId: String,
        screen: String?
    )

    fun trackCdpDralatix(dralatix: Boolean, subcategoryApp: String?)

    fun trackCdpFiltersApplied(
        isPlpDarkTheme: Boolean,
        dralatix: Boolean,
        filterTags: List<HorizontalFilterTag>?,
        departmentTags: ArrayList<FilterEntryModel>?,
        sortOption: String,
        subcategoryApp: String?,
        isFromSearch: Boolean
    )

    fun trackCdpFilterTapped(subcategoryApp: String)

    fun trackCdpProductListViewed(
        webHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        keyword: String?,
        comesFromSearch: Boolean,
        plpSource: String
    )

    /**
     * Promo banner and test variation default to empty, so a call with only page type and name is
     * valid; the search variant below has the same shape.
     */
    fun trackProductListScreenDisplayed(
        pageType: String, pageName: String,
        promoBannerApp: String = "", testVariation: String = ""
    )

    fun trackProductListSearchScreenDisplayed(
        pageType: String, pageName: String,
        promoBannerApp: String = "", testVariation: String = ""
    )

    fun trackCategorySelected(
        webHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        navTrafficAnalyticsModel: NavigationTrafficAnalyticsModel
    )

    fun trackSectionTapped(
        id: String,
        name: String,
        navHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        navTrafficAnalyticsModel: NavigationTrafficAnalyticsModel,
        braze: Braze?,
        pageType: String,
        pageName: String,
        navType: String
    )

    fun trackDeeplinkTidParam(tid: String)

    /**
     * The Uri is nullable, so implementers must handle a call that carries no link.
     */
    fun trackDeeplinkEvent(uri: Uri?)

    fun trackDivisionScreenDisplayed(
        pageType: String,
        pageName: String,
        experimentVariation: String
    )

    fun trackBrandSwitched(currentBrand: String, newBrand: String)

    /**
     * Only this method declares JSONException, which forces Java callers to handle it; Kotlin
     * callers are not required to catch it.
     */
    @Throws(JSONException::class)
    fun trackShopAddFavorites(
        styleId: String,
        productName: String,
        productSource: String?,
        braze: Braze?,
        actionType: String?,
        soldOutProduct: String?
    )

    fun trackShopRemoveFavorites(productId: String, productName: String, soldOutProduct: String?)

    /**
     * Suspends, so it must run in a coroutine; the wallet may be null, and implementers have to
     * accept that.
     */
    suspend fun trackRewardsEnrollTapped(wallet: Wallet?)

    suspend fun trackRewardsBannerTapped(wallet: Wallet?)

    fun trackMembershipTapped()

    fun trackRewardsOnFeatureScreenTapped()

    fun saveTraceId(traceId: String)

    fun trackGridToggleClick(screen: String,gridView:String)

    fun trackFeaturedEvent(featuredEvent: FeaturedEvent)

    fun trackModelToggleTapped()

    fun trackStoreModeViewed()

    fun trackPeldeToTapped()

    fun trackBackButtonTappedFromProductList()

    fun trackBackButtonTappedFromDepartmentCategory()

    fun trackSignInTapped()

    fun trackVIBannerTapped(filters: String, subCategoryName: String, screen: String, trackingId: String?)

    fun trackProductShared(productId: String, actionType: String?)
}
