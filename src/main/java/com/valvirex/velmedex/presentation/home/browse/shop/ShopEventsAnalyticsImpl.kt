/*
 * Turns shop, product-list, favorites, navigation and rewards interactions into analytics objects
 * and hands each one to the single injected AnalyticsService. Most public methods build one event
 * and pass it through a small private helper that calls trackEvent. Screen displays go straight to
 * trackView, and trace and deep-link identifiers go to recordVolatileKeyValueToAppLifecycle. The
 * filter and sort methods first build pipe-joined strings from selected department entries,
 * horizontal filter tags and the sort option. Three methods also serialize the event they just
 * tracked with Gson and log it to Braze as a custom event when a Braze instance is supplied.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import android.net.Uri
import app.analytics2.FeaturedContentAnalytics
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.config.TealiumScreenApp
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierTracker
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.general.volatileData.VolatileData
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopEvent
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopScreen
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.analytics.CdpEvent
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.analytics.CdpScreen
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.NavigationTrafficAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.WebHierarchyAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.featured.analytics.FeaturedEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountEvent
import com.valvirex.velmedex.framework.signinup.analytics.SignInUpEvent
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.common.utils.extensions.onValidMutableList
import com.valvirex.common.utils.extensions.onValidText
import com.valvirex.common.utils.extensions.removeBrackets
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ShopEventsAnalytics and keeps no state of its own beyond the service reference, so
 * every method's output depends only on its arguments and on TealiumScreenApp.
 */
class ShopEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : ShopEventsAnalytics {

    override fun trackCdpFilterTapped(subcategoryApp: String) {
        trackCdpEvent(CdpEvent.FilterTapped(subcategoryApp))
    }

    /**
     * The flag is sent as lowercase "on"/"off" here, while trackCdpFiltersApplied writes the DRALATIX
     * state as "On"/"Off".
     */
    override fun trackCdpDralatix(dralatix: Boolean, subcategoryApp: String?) {
        trackCdpEvent(CdpEvent.DralatixToggled(if (dralatix) "on" else "off", subcategoryApp))
    }

    /**
     * Emits zero, one or two ProductListViewed events. A non-null subCategoryId gives a
     * "Navigation" event keyed by that id, and a non-null keyword gives a "Search" event keyed by
     * the keyword. For example, subCategoryId "123" with keyword "jeans" produces both events, and
     * both carry the same hierarchy, plpSource, id and name.
     */
    override fun trackCdpProductListViewed(
        webHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        keyword: String?,
        comesFromSearch: Boolean,
        plpSource: String
    ) {
        val subcategoryHierarchy = webHierarchyAnalyticsModel.webHierarchy
        webHierarchyAnalyticsModel.subCategoryId?.let {
            trackCdpEvent(
                CdpEvent.ProductListViewed(
                    it,
                    "Navigation",
                    subcategoryHierarchy,
                    plpSource,
                    webHierarchyAnalyticsModel.subCategoryId,
                    webHierarchyAnalyticsModel.subcategoryName
                )
            )
        }
        keyword?.let {
            trackCdpEvent(
                CdpEvent.ProductListViewed(
                    it,
                    "Search",
                    subcategoryHierarchy,
                    plpSource,
                    webHierarchyAnalyticsModel.subCategoryId,
                    webHierarchyAnalyticsModel.subcategoryName
                )
            )
        }
    }

    /**
     * The single name and style id are wrapped in one-element lists, and the screen falls back to
     * "Featured" when TealiumScreenApp reports no screen name. The analytics event is tracked
     * before the Braze step runs, so a JSONException from building the Braze properties leaves the
     * analytics event already recorded.
     */
    @Throws(JSONException::class)
    override fun trackShopAddFavorites(
        styleId: String,
        productName: String,
        productSource: String?,
        braze: Braze?,
        actionType: String?,
        soldOutProduct: String?
    ) {
        val productNames = listOf(productName)
        val styleIds = listOf(styleId)

        val event = ShopEvent.FavoriteAdded(
            names = productNames,
            styleId = styleIds,
            screen = TealiumScreenApp.screenAppName ?: "Featured",
            productSource = productSource,
            actionType = actionType,
            soldOutProduct = soldOutProduct
        )
        trackShopEvent(event)

        braze?.let {
            // Braze receives the same event object serialized to JSON through Gson and New Relic's
            // instrumentation wrapper, so its properties mirror the event's fields.
            val properties = JSONObject(GsonInstrumentation.toJson(Gson(), event))
            val brazeProperties = BrazeProperties(properties)
            it.logCustomEvent("Favorite Added", brazeProperties)
        }
    }

    /**
     * When the product id has no dash, split returns the whole string and the full id is sent as
     * the style id. The screen falls back to "Featured" as in the add path, and no Braze event is
     * logged on removal.
     */
    override fun trackShopRemoveFavorites(
        productId: String,
        productName: String,
        soldOutProduct: String?
    ) {
        trackShopEvent(
            ShopEvent.FavoriteRemoved(
                names = listOf(productName),
                // The style id is the part of the product id before the first dash
                productId = listOf(productId.split("-").first()),
                screenApp = TealiumScreenApp.screenAppName ?: "Featured",
                soldOutProduct = soldOutProduct
            )
        )
    }

    /**
     * The product id is sent as a one-element list, with the same "Featured" fallback for the
     * screen name.
     */
    override fun trackProductShared(productId: String, actionType: String?) {
        trackShopEvent(
            ShopEvent.ProductShared(
                listOf(productId),
                TealiumScreenApp.screenAppName ?: "Featured",
                actionType
            )
        )
    }

    /**
     * Builds two parallel lists, display tags as "key:value" and query tags as "key=value", then
     * joins each with "|". The order is DRALATIX (dark theme only), department, size, style, color,
     * price and review score, and the sort option is added last to the query list only. For
     * example, dark theme with DRALATIX on, no other filters and sort option "Price" gives
     * filtersTapped "DRALATIX:On" and filtersQuery "DRALATIX=On|Price".
     */
    override fun trackCdpFiltersApplied(
        isPlpDarkTheme: Boolean,
        dralatix: Boolean,
        filterTags: List<HorizontalFilterTag>?,
        departmentTags: ArrayList<FilterEntryModel>?,
        sortOption: String,
        subcategoryApp: String?,
        isFromSearch: Boolean
    ) {
        val displayTags = mutableListOf<String>()
        val departmentValues = mutableListOf<String>()
        val queryTags = mutableListOf<String>()

        if (isPlpDarkTheme) {
            val dralatixValue = if (dralatix) "On" else "Off"
            displayTags.add("DRALATIX:$dralatixValue")
            queryTags.add("DRALATIX=$dralatixValue")
        }

        // Only entries the user selected are counted, and a selected entry with a null label still
        // adds an empty string, so it keeps the department list non-empty.
        departmentTags?.forEach {
            if (it.isSelectedByUser) {
                departmentValues.add(it.label ?: "")
            }
        }
        // The display entry goes through onValidMutableList while the query entry uses an explicit
        // non-empty check. Both use the list's bracket-removed text.
        departmentValues.onValidMutableList {
            displayTags.add("department:${it.removeBrackets()}")
        }
        if (departmentValues.isNotEmpty()) {
            queryTags.add("department=${departmentValues.removeBrackets()}")
        }

        filterTags?.let { tags ->
            val colorValuesMap = mutableListOf<String>()
            val sizeValues = mutableListOf<String>()
            val styleValues = mutableListOf<String>()
            val priceValues = mutableListOf<String>()
            val updatedSizeValues = mutableListOf<String>()
            val reviewScoreValues = mutableListOf<String>()

            // Tags are grouped by filter key, and tags with any other key are dropped.
            tags.forEach { tag ->
                when (tag.filterKey) {
                    // A color tag keeps only the trimmed text after its first colon. For example,
                    // "Color: Blue" becomes "Blue", and a string with no colon is kept whole.
                    FilterKey.COLOR ->
                        colorValuesMap.add(tag.displayString.substringAfter(":").trim())
                    FilterKey.SIZE ->
                        sizeValues.add(tag.displayString)
                    FilterKey.STYLE ->
                        styleValues.add(tag.displayString)
                    FilterKey.PRICE ->
                        priceValues.add(tag.displayString)
                    FilterKey.REVIEWSCORE ->
                        reviewScoreValues.add(tag.displayString)
                    else -> Unit
                }
            }

            // Each size string is passed through ParamsUtil.addColonSpaceBeforeLast before the
            // list is joined, so display and query get the same reshaped value.
            sizeValues.onValidMutableList {
                it.forEach { value ->
                    updatedSizeValues.add(ParamsUtil.addColonSpaceBeforeLast(value))
                }
                val value = updatedSizeValues.removeBrackets()
                displayTags.add("size:$value")
                queryTags.add("size=$value")
            }

            styleValues.onValidMutableList {
                val value = it.removeBrackets()
                displayTags.add("style:$value")
                queryTags.add("style=$value")
            }

            colorValuesMap.onValidMutableList {
                val value = it.removeBrackets()
                displayTags.add("color:$value")
                queryTags.add("color=$value")
            }

            priceValues.onValidMutableList {
                val value = it.removeBrackets()
                displayTags.add("price:$value")
                queryTags.add("price=$value")
            }

            reviewScoreValues.onValidMutableList {
                val value = it.removeBrackets()
                displayTags.add("reviewScore:$value")
                queryTags.add("reviewScore=$value")
            }
        }

        // The sort option is appended raw, with no key prefix, and only when onValidText accepts
        // it.
        sortOption.onValidText { queryTags.add(it) }

        // Both branches build the same strings. Only subcategoryApp differs: it is forced to null
        // for search results and passed through otherwise.
        if (isFromSearch) {
            trackCdpEvent(
                CdpEvent.FiltersApplied(
                    filters = displayTags.joinToString("|"),
                    facetEngagementApp = queryTags.joinToString("|"),
                    subcategoryApp = null
                )
            )
        } else {
            trackCdpEvent(
                CdpEvent.FiltersApplied(
                    filters = displayTags.joinToString("|"),
                    facetEngagementApp = queryTags.joinToString("|"),
                    subcategoryApp = subcategoryApp
                )
            )
        }
    }

    /**
     * Builds a single "key=value" list joined with "|". The department entry is always present,
     * using the selected department labels or falling back to category. For example, no selected
     * departments, category "Women", subcategory "Jeans", no tags and sort "Price" give
     * "department=Women|style=Jeans|Price".
     */
    override fun trackCdpProductListSorted(
        sortOption: String,
        subcategory: String?,
        category: String,
        filterTags: List<HorizontalFilterTag>?,
        departmentTags: ArrayList<FilterEntryModel>?,
        categoryId: String,
        screen: String?
    ) {
        val departmentValues = mutableListOf<String>()
        val appliedFilters = mutableListOf<String>()

        departmentTags?.forEach {
            if (it.isSelectedByUser) {
                departmentValues.add(it.label ?: "")
            }
        }
        if (departmentValues.isNotEmpty()) {
            appliedFilters.add("department=${departmentValues.removeBrackets()}")
        } else {
            appliedFilters.add("department=$category")
        }

        // This style entry comes from the subcategory and is added before any style filter tags,
        // so the string can carry two style entries.
        if (!subcategory.isNullOrEmpty()) {
            appliedFilters.add("style=$subcategory")
        }

        // Unlike the filters-applied path, review score tags are not collected here and fall
        // through to the ignored branch.
        filterTags?.let { tags ->
            val colorValuesMap = mutableListOf<String>()
            val sizeValues = mutableListOf<String>()
            val updatedSizeValues = mutableListOf<String>()
            val styleValues = mutableListOf<String>()
            val priceValues = mutableListOf<String>()

            tags.forEach { tag ->
                when (tag.filterKey) {
                    FilterKey.COLOR -> colorValuesMap.add(
                        tag.displayString.substringAfter(":").trim()
                    )
                    FilterKey.SIZE -> sizeValues.add(tag.displayString)
                    FilterKey.STYLE -> styleValues.add(tag.displayString)
                    FilterKey.PRICE -> priceValues.add(tag.displayString)
                    else -> Unit
                }
            }

            // Plain non-empty checks are used here instead of onValidMutableList. Sizes are
            // reshaped with ParamsUtil.addColonSpaceBeforeLast as in the filters-applied path.
            if (sizeValues.isNotEmpty()) {
                sizeValues.forEach { sizeValue ->
                    updatedSizeValues.add(ParamsUtil.addColonSpaceBeforeLast(sizeValue))
                }
                val value = updatedSizeValues.removeBrackets()
                appliedFilters.add("size=$value")
            }
            if (styleValues.isNotEmpty()) {
                val value = styleValues.removeBrackets()
                appliedFilters.add("style=$value")
            }
            if (colorValuesMap.isNotEmpty()) {
                val value = colorValuesMap.removeBrackets()
                appliedFilters.add("color=$value")
            }
            if (priceValues.isNotEmpty()) {
                val value = priceValues.removeBrackets()
                appliedFilters.add("price=$value")
            }
        }

        // The sort option is appended unconditionally, so an empty sort option still adds a
        // trailing empty segment after the last "|".
        appliedFilters.add(sortOption)

        trackCdpEvent(
            CdpEvent.ProductListSorted(
                sortOption = appliedFilters.joinToString("|"),
                subcategory = subcategory,
                category = category,
                categoryId = categoryId,
                screen = screen
            )
        )
    }

    override fun trackRewardsOnFeatureScreenTapped() {
        trackShopEvent(ShopEvent.RewardsOnFeaturedScreenTapped)
    }

    /**
     * Navigation traffic is derived from the traffic model for the given navType. The event is
     * tracked first and then, if Braze is present, logged to it as "Category Selected" with the
     * event's serialized fields.
     */
    override fun trackSectionTapped(
        id: String,
        name: String,
        navHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        navTrafficAnalyticsModel: NavigationTrafficAnalyticsModel,
        braze: Braze?,
        pageType: String,
        pageName: String,
        navType: String
    ) {
        val navigationHierarchy = navHierarchyAnalyticsModel.webHierarchy
        val navTra = navTrafficAnalyticsModel.getNavigationTraffic(navType)

        val event = ShopEvent.SectionTapped(
            categoryId = id,
            division = name,
            navigationHierarchyApp = navigationHierarchy,
            navigationTrafficApp = navTra,
            pageType = pageType,
            pageName = pageName
        )
        trackShopEvent(event)

        braze?.let {
            val properties = JSONObject(GsonInstrumentation.toJson(Gson(), event))
            val brazeProperties = BrazeProperties(properties)
            it.logCustomEvent("Category Selected", brazeProperties)
        }
    }

    /**
     * Nothing is tracked, and nothing goes to Braze, unless both subcategoryName and subCategoryId
     * are non-null. The positional arguments must follow the SubCategorySelected constructor
     * order.
     */
    override fun trackSubcategorySelected(
        webHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        categoryId: String,
        ctgIdApp: String,
        categorySource: String,
        navHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        navTrafficAnalyticsModel: NavigationTrafficAnalyticsModel,
        braze: Braze?,
        navType: String,
        pageType: String,
        pageName: String,
        plpSource: String
    ) {
        webHierarchyAnalyticsModel.subcategoryName?.let { subName ->
            webHierarchyAnalyticsModel.subCategoryId?.let { subId ->
                val webHier = webHierarchyAnalyticsModel.webHierarchy
                val navigationHierarchy = navHierarchyAnalyticsModel.webHierarchy
                val navTra = navTrafficAnalyticsModel.getNavigationTraffic(navType)

                val event = ShopEvent.SubCategorySelected(
                    subId,
                    subName,
                    categorySource,
                    webHier,
                    categoryId,
                    ctgIdApp,
                    navigationHierarchy,
                    navTra,
                    pageType,
                    pageName,
                    plpSource)
                trackShopEvent(event)

                braze?.let {
                    val properties = JSONObject(GsonInstrumentation.toJson(Gson(), event))
                    val brazeProperties = BrazeProperties(properties)
                    it.logCustomEvent("Subcategory Selected", brazeProperties)
                }
            }
        }
    }

    /**
     * Tracks only when categoryName is non-null. Navigation traffic is read with the no-argument
     * getNavigationTraffic call rather than a navType.
     */
    override fun trackCategorySelected(
        webHierarchyAnalyticsModel: WebHierarchyAnalyticsModel,
        navTrafficAnalyticsModel: NavigationTrafficAnalyticsModel
    ) {
        webHierarchyAnalyticsModel.categoryName?.let {
            trackShopEvent(
                ShopEvent.CategorySelected(
                    it,
                    webHierarchyAnalyticsModel.webHierarchy,
                    navTrafficAnalyticsModel.getNavigationTraffic()
                )
            )
        }
    }

    /**
     * The whole Uri is handed to the event unparsed.
     */
    override fun trackDeeplinkEvent(uri: Uri?) {
        uri ?: return
        trackShopEvent(ShopEvent.DeeplinTealium(uri))
    }

    /**
     * The tid is stored as volatile key-value data in the app lifecycle instead of being sent as
     * an event.
     */
    override fun trackDeeplinkTidParam(tid: String) {
        trackVolatileData(VolatileData.DeepLinkParam(tid))
    }

    /**
     * Screen-display methods call trackView directly, without a private helper.
     */
    override fun trackHomepageFeaturedScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String
    ) {
        analyticsService.trackView(ShopScreen.HomePageDisplayed(pageType, pageName, promoBannerApp))
    }

    override fun trackDepartmentCategoryScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String
    ) {
        analyticsService.trackView(
            ShopScreen.DepartmentCategoryScreenDisplayed(
                pageType, pageName, promoBannerApp
            )
        )
    }

    /**
     * This and trackBackButtonTappedFromProductList send the identical BackButtonTapped event, so
     * the two sources cannot be told apart in the tracked data.
     */
    override fun trackBackButtonTappedFromDepartmentCategory() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromProductList() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    /**
     * The segment is lowercased with appLocale, so different casings of one segment are reported
     * as the same value.
     */
    override fun trackShopSegmentTapped(segment: String) {
        trackShopEvent(ShopEvent.ShopSegmentTapped(segment.lowercase(appLocale)))
    }

    override fun trackCategoriesScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String
    ) {
        analyticsService.trackView(ShopScreen.CategoriesScreenDisplayed(pageType, pageName, promoBannerApp))
    }

    override fun trackDivisionScreenDisplayed(
        pageType: String,
        pageName: String,
        experimentVariation: String
    ) {
        analyticsService.trackView(ShopScreen.DivisionScreenDisplayed(pageType, pageName, experimentVariation))
    }

    /**
     * A null argument tracks nothing. Each null field is sent as an empty string, and the banner
     * id is taken from categoryId.
     */
    override fun trackFeaturedContentTapped(featuredContentAnalytics: FeaturedContentAnalytics?) {
        featuredContentAnalytics?.let {
            trackShopEvent(
                ShopEvent.FeaturedContentTapped(
                    categoryId = it.categoryId ?: "",
                    contentIdName = it.name ?: "",
                    contentType = it.type ?: "",
                    trackingId = it.trackingId ?: "",
                    screenApp = it.screenApp ?: ""
                )
            )
        }
    }

    /**
     * The screen is fixed to "Featured".
     */
    override fun trackPeldeToTapped() {
        trackShopEvent(ShopEvent.PeldeToTapped("Featured"))
    }

    override fun trackBrandSwitched(currentBrand: String, newBrand: String) {
        trackMiscellaneousEvent(MiscellaneousEvent.BrandSwitched(currentBrand, newBrand))
    }

    override fun trackProductListScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String,
        testVariation: String
    ) {
        analyticsService.trackView(
            CdpScreen.ProductListScreenDisplayed(
                pageType,
                pageName,
                promoBannerApp,
                testVariation
            )
        )
    }

    override fun trackProductListSearchScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String,
        testVariation: String
    ) {
        analyticsService.trackView(
            CdpScreen.ProductListSearchScreenDisplayed(
                pageType,
                pageName,
                testVariation
            )
        )
    }

    /**
     * The tier status falls back to "unknown" when the wallet chain is incomplete. The CTA and the
     * "Featured" screen are fixed.
     */
    override suspend fun trackRewardsEnrollTapped(wallet: Wallet?) {
        val loyaltyTierStatus = getLoyaltyTierStatus(wallet)
        trackMiscellaneousEvent(
            MiscellaneousEvent.RewardsEnrollmentTapped(
                loyaltyTierStatus,
                MiscellaneousEvent.EnrollmentCTA.NavyistRewardsCTA,
                "Featured"
            )
        )
    }

    /**
     * Tier status, active points and points to the next tier each fall back to "unknown"
     * independently, so one missing wallet part does not blank the others.
     */
    override suspend fun trackRewardsBannerTapped(wallet: Wallet?) {
        val loyaltyTierStatus = getLoyaltyTierStatus(wallet)
        val loyaltyPoints = getLoyaltyPoints(wallet)
        val loyaltyPointsToNextTier = getLoyaltyPointsToNextTier(wallet?.mtl?.tierTracker)
        trackShopEvent(
            ShopEvent.RewardsBannerTapped(
                loyaltyTierStatus = loyaltyTierStatus,
                screen = "Featured",
                loyaltyPointsApp = loyaltyPoints,
                loyaltyPointsToNextTierApp = loyaltyPointsToNextTier
            )
        )
    }

    /**
     * The trace id is kept as volatile lifecycle data rather than tracked as an event.
     */
    override fun saveTraceId(traceId: String) {
        trackVolatileData(VolatileData.TraceTool(traceId))
    }

    override fun trackModelToggleTapped() {
        trackCdpEvent(CdpEvent.ModelToggleTapped)
    }

    override fun trackProductFiltered(subcategory: String) {
        trackCdpEvent(CdpEvent.ProductFiltered(subcategory))
    }

    override fun trackFavoritesTapped(
        screen: String,
        location: String
    ) {
        trackAccountEvent(AccountEvent.FavoritesTapped(screen, location))
    }

    override fun trackSignInTapped() {
        trackSignInUpEvent(SignInUpEvent.SignInTapped("Featured"))
    }

    override fun trackStoreModeViewed() {
        trackShopEvent(ShopEvent.StoreModeViewed)
    }

    override fun trackFavoritesScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String
    ) {
        analyticsService.trackView(ShopScreen.FavoritesScreenDisplayed(pageType, pageName, promoBannerApp))
    }

    override fun trackNoSearchResults(searchKeyword: String) {
        trackCdpEvent(CdpEvent.NoSearchResults(searchKeyword))
    }

    override fun trackMembershipTapped() {
        trackShopEvent(ShopEvent.MembershipTapped("Featured"))
    }

    /**
     * Argument names are remapped: screen becomes screenApp and subCategoryName becomes
     * subSection, and trackingId may stay null.
     */
    override fun trackVIBannerTapped(
        filters: String,
        subCategoryName: String,
        screen: String,
        trackingId: String?
    ) {
        trackVIBannerEvent(
            ShopEvent.VIBannerTapped(
                filters = filters,
                subCategoryName = subCategoryName,
                screen = screen,
                trackingId = trackingId
            )
        )
    }

    /**
     * screen is sent as screenApp and gridView as lastGridView.
     */
    override fun trackGridToggleClick(screen: String, gridView: String) {
        trackGridToggleEvent(
            ShopEvent.GridToggleClick(
                screen = screen,
                gridView = gridView
            )
        )
    }

    /**
     * Featured events arrive already built and are forwarded unchanged.
     */
    override fun trackFeaturedEvent(featuredEvent: FeaturedEvent) {
        analyticsService.trackEvent(featuredEvent)
    }

    /**
     * This and the other event helpers below differ only in parameter type, and each forwards to
     * analyticsService.trackEvent.
     */
    private fun trackCdpEvent(cdpEvent: CdpEvent) {
        analyticsService.trackEvent(cdpEvent)
    }

    private fun trackShopEvent(shopEvent: ShopEvent) {
        analyticsService.trackEvent(shopEvent)
    }

    private fun trackVIBannerEvent(viBannerTapped: ShopEvent.VIBannerTapped) {
        analyticsService.trackEvent(viBannerTapped)
    }

    private fun trackMiscellaneousEvent(miscellaneousEvent: MiscellaneousEvent) {
        analyticsService.trackEvent(miscellaneousEvent)
    }

    /**
     * Volatile data is the one helper that uses recordVolatileKeyValueToAppLifecycle instead of
     * trackEvent.
     */
    private fun trackVolatileData(volatileData: VolatileData) {
        analyticsService.recordVolatileKeyValueToAppLifecycle(volatileData)
    }

    private fun trackAccountEvent(accountEvent: AccountEvent) {
        analyticsService.trackEvent(accountEvent)
    }

    private fun trackSignInUpEvent(signInUpEvent: SignInUpEvent) {
        analyticsService.trackEvent(signInUpEvent)
    }
    /**
     * A null anywhere along wallet, mtl, tierStatus and tier yields "unknown"; otherwise the tier
     * goes through capitalizeWords.
     */
    private fun getLoyaltyTierStatus(wallet: Wallet?): String {
        return wallet?.mtl?.tierStatus?.tier?.capitalizeWords() ?: "unknown"
    }

    /**
     * Active points are sent as their string form, or "unknown" when any link in the chain is
     * null.
     */
    private fun getLoyaltyPoints(wallet: Wallet?): String {
        return wallet?.mtl?.points?.activePoints?.toString() ?: "unknown"
    }

    /**
     * Example: goalPoints 5000 and currentPoints 3200 give "1800". The difference is not clamped,
     * so current points above the goal give a negative string, and a null tracker or either null
     * value gives "unknown".
     */
    private fun getLoyaltyPointsToNextTier(tierTracker: MultiTenderLoyaltyTierTracker?): String {
        val goalPoints = tierTracker?.goalPoints
        val currentPoints = tierTracker?.currentPoints
        return if (goalPoints != null && currentPoints != null) {
            (goalPoints - currentPoints).toString()
        } else {
            "unknown"
        }
    }

    private fun trackGridToggleEvent(gridToggleClick: ShopEvent.GridToggleClick) {
        analyticsService.trackEvent(gridToggleClick)
    }
}
