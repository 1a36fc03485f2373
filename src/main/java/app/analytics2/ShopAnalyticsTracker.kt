/*
 * Turns shop-screen actions such as listing views, filters, category navigation, loyalty status,
 * promo banners and deep links into typed analytics events and hands them to the injected
 * AnalyticsTracker. It uses trackEvent for actions, trackView for screen displays and
 * storeVolatileData for trace identifiers. Most public methods build one event and pass it through
 * a one-line private helper. The listing and filter methods first flatten the selected department
 * entries and horizontal filter tags into "key=value" pieces joined with "|". Two category methods
 * also send the same event to Braze as a custom event serialized with Gson.
 */
package app.analytics2

import android.net.Uri
import app.analytics.brand.BrandEvent
import app.analytics.event.TrackingSource
import app.analytics.events.AnalyticsEvent
import analytics.events2.ScreenDisplayedEvent
import app.analytics.events2.TrackingEvent2
import app.analytics.events4.AppEvent
import app.analytics.events4.ScreenEvent
import app.analytics.models.AlignmentModel
import app.analytics.models.NavigationTrafficModel
import app.analytics.components.AppComponent
import app.analytics.signin.SignInUpEvent
import app.analytics11.AnalyticsTracker
import app.core3.QueryUtils
import app.ext.ListUtils
import app.ext.capitalizeWords
import app.extensions.getUsLocale
import app.ext.ifNotBlank
import app.ui.common2.BrandConfig
import browse.filter.HorizontalFilterTag
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.google.gson.Gson
import org.json.JSONObject
import webview2.ValueHolder

/**
 * Implements ShopAnalytics over the single AnalyticsTracker passed in at construction, and keeps
 * no mutable state of its own; apart from the Braze copies, each event leaves through that
 * tracker.
 */
class ShopAnalyticsTracker(
    private val analyticsService: AnalyticsTracker,
) : ShopAnalytics {

    /**
     * Resolved from the BrandConfig singleton on first access, not when the tracker is
     * constructed.
     */
    private val brand by lazy { BrandConfig.instance.brand }

    /**
     * Each of the private helpers from here down to signInUpEvent accepts one event type and
     * forwards it unchanged: trackVolatileData goes to storeVolatileData, and the rest go to
     * trackEvent.
     */
    private fun viBannerTapped(viBannerTapped: TrackingEvent2.VibannerTapped) {
        analyticsService.trackEvent(viBannerTapped)
    }

    private fun trackVolatileData(volatileData: TrackingSource) {
        analyticsService.storeVolatileData(volatileData)
    }

    // Loyalty values fall back to "unknown" when the wallet has no loyalty data
    private fun activePoints(wallet: Wallet?): String =
        wallet?.mtl?.points?.activePoints?.toString() ?: "unknown"

    /**
     * Same fallback as activePoints: the number is stringified only when every link from wallet to
     * goalPointsToHigherTier is non-null.
     */
    private fun goalPointsToHigherTier(wallet: Wallet?): String =
        wallet?.mtl?.tierTracker?.goalPointsToHigherTier?.toString() ?: "unknown"

    /**
     * capitalizeWords runs only on a present tier, so the fallback value "unknown" stays
     * lowercase.
     */
    private fun tierName(wallet: Wallet?): String =
        wallet?.mtl?.tierStatus?.tier?.capitalizeWords() ?: "unknown"

    private fun accountEvent(accountEvent: AnalyticsEvent) {
        analyticsService.trackEvent(accountEvent)
    }

    private fun cdpEvent(cdpEvent: AppEvent) {
        analyticsService.trackEvent(cdpEvent)
    }

    private fun gridToggleClick(gridToggleClick: TrackingEvent2.GridToggleClick) {
        analyticsService.trackEvent(gridToggleClick)
    }

    private fun brandEvent(event: BrandEvent) {
        analyticsService.trackEvent(event)
    }

    private fun shopEvent(shopEvent: TrackingEvent2) {
        analyticsService.trackEvent(shopEvent)
    }

    private fun signInUpEvent(signInUpEvent: SignInUpEvent) {
        analyticsService.trackEvent(signInUpEvent)
    }

    /**
     * The keyword is sent as given, without trimming or lowercasing.
     */
    fun trackSearchKeyword(searchKeyword: String) {
        cdpEvent(AppEvent.NoSearchResults(searchKeyword = searchKeyword))
    }

    override fun trackProductListScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String,
        testVariation: String
    ) {
        // The four values are passed positionally, so their order has to match the ScreenEvent
        // constructor.
        analyticsService.trackView(ScreenEvent.ProductListScreenDisplayed(pageType, pageName, promoBannerApp, testVariation))
    }

    override fun trackProductListSearchScreenDisplayed(
        pageType: String,
        pageName: String,
        promoBannerApp: String,
        testVariation: String
    ) {
        analyticsService.trackView(ScreenEvent.ProductListSearchScreenDisplayed(pageType, pageName, testVariation))
    }

    override fun trackFeaturedEvent(featuredEvent: AppComponent) {
        analyticsService.trackEvent(featuredEvent)
    }

    override fun trackSessionStarted() {
        cdpEvent(AppEvent.ModelToggleTappedList)
    }

    override fun trackSearchOpened() {
        shopEvent(TrackingEvent2.StoreModeViewed)
    }

    /**
     * Emits up to two CategoryViewed events from one AlignmentModel: a "Navigation" event when the
     * model has a categoryId, and a "Search" event when a keyword is given. Either, both or
     * neither can fire; for example, categoryId "123" with keyword "boots" sends two events.
     */
    fun trackSearchOrNav(
        webHierarchyAnalyticsModel: AlignmentModel,
        keyword: String?,
        comesFromSearch: Boolean,
        plpSource: String
    ) {
        with(webHierarchyAnalyticsModel) {
            // Read once so that both events report the same category path.
            val navigationHierarchy = navigationHierarchy
            categoryId?.let { catId ->
                cdpEvent(
                    AppEvent.CategoryViewed(
                        categoryId = catId,
                        categoryFrom = "Navigation",
                        categoryPath = navigationHierarchy,
                        plpSource = plpSource,
                        subCategoryId = categoryId,
                        subCategoryName = categoryName
                    )
                )
            }

            // In the search event the keyword fills categoryId, while the model's own categoryId,
            // which may be null, still fills subCategoryId.
            keyword?.let { key ->
                cdpEvent(
                    AppEvent.CategoryViewed(
                        categoryId = key,
                        categoryFrom = "Search",
                        categoryPath = navigationHierarchy,
                        plpSource = plpSource,
                        subCategoryId = categoryId,
                        subCategoryName = categoryName
                    )
                )
            }
        }
    }

    override fun trackExperimentExposure(
        pageType: String,
        pageName: String,
        experimentVariation: String
    ) {
        // Reported through trackView as a screen display, not through trackEvent.
        analyticsService.trackView(
            ScreenDisplayedEvent.DivisionScreenDisplayed(
                pageType,
                pageName,
                experimentVariation
            )
        )
    }

    /**
     * Logs SubcategorySelected only when the web hierarchy model carries both a categoryId and a
     * categoryName; otherwise neither analyticsService nor Braze receives anything. The categoryId
     * argument becomes departmentID and ctgIdApp becomes departmentName.
     */
    override fun trackCategoryNavigation(
        webHierarchyAnalyticsModel: AlignmentModel,
        categoryId: String,
        ctgIdApp: String,
        categorySource: String,
        navHierarchyAnalyticsModel: AlignmentModel,
        navTrafficAnalyticsModel: NavigationTrafficModel,
        braze: Braze?,
        navType: String,
        pageType: String,
        pageName: String,
        plpSource: String
    ) {
        if (webHierarchyAnalyticsModel.categoryId != null && webHierarchyAnalyticsModel.categoryName != null) {
            // The !! assertions depend on the null check on the line above.
            val brazeEvent = TrackingEvent2.SubcategorySelected(
                subCategoryID = webHierarchyAnalyticsModel.categoryId!!,
                subCategoryName = webHierarchyAnalyticsModel.categoryName!!,
                categorySource = categorySource,
                categoryPath = webHierarchyAnalyticsModel.navigationHierarchy,
                departmentID= categoryId,
                departmentName = ctgIdApp,
                navigationalHierarchy = navHierarchyAnalyticsModel.navigationHierarchy,
                navigationTraffic = navTrafficAnalyticsModel.trafficFor(navType),
                pageType=pageType,
                pageName=pageName,
                plpSource=plpSource
            )
            // The analyticsService copy is sent before the Braze copy, so an exception during
            // serialization below does not stop it.
            shopEvent(brazeEvent)

            // With a null Braze instance only the analyticsService copy goes out. Gson serializes
            // the event using its field names, so renaming a field of SubcategorySelected also
            // changes the Braze property key.
            braze?.logCustomEvent(
                "Subcategory Selected",
                BrazeProperties(JSONObject(Gson().toJson(brazeEvent)))
            )
        }
    }

    override fun trackWebPageDisplayed(
        webHierarchyAnalyticsModel: AlignmentModel,
        navTrafficAnalyticsModel: NavigationTrafficModel
    ) {
        with(webHierarchyAnalyticsModel) {
            // Nothing is logged when webHierarchy is null; the traffic value comes from
            // trafficAppName, not from trafficFor as in trackCategoryNavigation.
            webHierarchy?.let {
                shopEvent(
                    TrackingEvent2.CategorySelected(
                        it,
                        navigationHierarchy,
                        navTrafficAnalyticsModel.trafficAppName()
                    )
                )
            }
        }
    }

    /**
     * Packs the listing state into the sortOption field of ProductSorted as "|"-joined pieces in a
     * fixed order: department, style from the subcategory, size, style from the tags, color,
     * price, then sortOption. For example, with no tags or selected departments, category "Women",
     * subcategory "Dresses" and sortOption "newest", the result is
     * "department=Women|style=Dresses|newest".
     */
    fun trackListingView(
        sortOption: String,
        subcategory: String?,
        category: String,
        filterTags: List<HorizontalFilterTag>?,
        departmentTags: ArrayList<FilterEntryModel>?,
        categoryId: String,
        screen: String?
    ) {
        val selectedDepartments = ArrayList<String>()
        val queryStringList = ArrayList<String>()
        // A selected entry with a null label still counts, as an empty string.
        departmentTags?.filter { it.isSelectedByUser }
            ?.forEach { selectedDepartments.add(it.label.orEmpty()) }
        // Selected departments replace the category, so the department piece appears exactly once
        // either way.
        if (selectedDepartments.isNotEmpty()) queryStringList.add("department=${ListUtils.join(selectedDepartments)}")
        else queryStringList.add("department=" + category)
        if (!subcategory.isNullOrEmpty()) queryStringList.add("style=" + subcategory)
        if (!filterTags.isNullOrEmpty()) {
            val colors = ArrayList<String>()
            val prices = ArrayList<String>()
            val sizes = ArrayList<String>()
            val sizesProcessed = ArrayList<String>()
            val styles = ArrayList<String>()
            filterTags.forEach {
                when (it.filterKey) {
                    FilterKey.SIZE -> sizes.add(it.displayString)
                    FilterKey.PRICE -> prices.add(it.displayString)
                    FilterKey.STYLE -> styles.add(it.displayString)
                    // Only the text after the last colon is kept, trimmed, so "Color: Navy"
                    // becomes "Navy"; a tag with no colon keeps its whole text, trimmed.
                    FilterKey.COLOR -> colors.add(it.displayString.split(":").last().trim())
                    else -> {}
                }
            }
            // Only size values go through QueryUtils.toQueryValue; style, color and price keep
            // their display text.
            if (sizes.isNotEmpty()) {
                sizes.forEach { size ->
                    sizesProcessed.add(QueryUtils.toQueryValue(size))
                }
                queryStringList.add("size=" + ListUtils.join(sizesProcessed))
            }
            // A style piece can appear twice, once from the subcategory above and once from the
            // STYLE tags here.
            if (styles.isNotEmpty()) queryStringList.add("style=" + ListUtils.join(styles))
            if (colors.isNotEmpty()) queryStringList.add("color=" + ListUtils.join(colors))
            if (prices.isNotEmpty()) queryStringList.add("price=" + ListUtils.join(prices))
        }
        // Appended as given, even when blank; a blank sortOption therefore leaves an empty last
        // piece after the final "|".
        queryStringList.add(sortOption)
        cdpEvent(
            AppEvent.ProductSorted(
                sortOption = queryStringList.joinToString(separator = "|") { it },
                subcategory = subcategory,
                category = category,
                categoryId = categoryId,
                screen = screen
            )
        )
    }

    override fun trackBagViewed() {
        signInUpEvent(SignInUpEvent.SignInTapped("Featured"))
    }

    override fun trackCheckoutStarted() {
        brandEvent(BrandEvent.BackButtonTappedEvent)
    }

    override fun trackSegmentViewed(segment: String) {
        // Lowercased with the locale from getUsLocale instead of the device default, so the
        // reported segment does not change with the user's language settings.
        shopEvent(TrackingEvent2.ShopSegmentTapped(segment.lowercase(getUsLocale())))
    }

    override suspend fun trackLoyaltyStatus(wallet: Wallet?) {
        // Each loyalty value falls back on its own, so a wallet without loyalty data reports
        // "unknown" for tier, points and goal. The values are passed positionally: tier, the fixed
        // "Featured", active points, goal points.
        shopEvent(
            TrackingEvent2.LoyaltyStatus(
                tierName(wallet),
                "Featured",
                activePoints(wallet),
                goalPointsToHigherTier(wallet)
            )
        )
    }

    fun trackCategoryPair(category: String, subcategory: String) {
        cdpEvent(AppEvent.ProductSortTapped(category = category, subcategory = subcategory))
    }

    fun trackSubcategoryTap(subcategory: String) {
        cdpEvent(AppEvent.ProductFiltered(subcategory = subcategory))
    }

    override fun trackCategorySelected(
        id: String,
        name: String,
        navHierarchyAnalyticsModel: AlignmentModel,
        navTrafficAnalyticsModel: NavigationTrafficModel,
        braze: Braze?,
        pageType: String,
        pageName: String
    ) {
        // Follows the same pattern as trackCategoryNavigation but with no precondition: the event
        // always goes to analyticsService, and under "Category Selected" to Braze when an instance
        // is given.
        val brazeEvent = TrackingEvent2.SectionTapped(
            subCategoryID = id,
            subCategoryName = name,
            navigationalHierarchy = navHierarchyAnalyticsModel.navigationHierarchy,
            navigationTraffic = navTrafficAnalyticsModel.trafficAppName(),
            pageName = pageName,
            pageType = pageType,
        )
        shopEvent(brazeEvent)

        braze?.logCustomEvent(
            "Category Selected",
            BrazeProperties(JSONObject(Gson().toJson(brazeEvent)))
        )
    }

    override fun trackBrandSwitched(currentBrand: String, newBrand: String) {
        brandEvent(
            BrandEvent.BrandSwitchedEvent(
                currentBrand = currentBrand,
                brand = newBrand
            )
        )
    }

    override fun trackPageLeft() {
        brandEvent(BrandEvent.BackButtonTappedEvent)
    }

    fun trackProductAction(productId: String, actionType: String?) {
        // ValueHolder.value is shared state read at call time; when it is null the screen falls
        // back to "Featured".
        val screenApp: String? = ValueHolder.value
        // The single productId is wrapped in a one-element list.
        shopEvent(
            TrackingEvent2.ProductShared(
                productId = listOf(productId),
                screenApp = screenApp ?: "Featured",
                actionType = actionType
            )
        )
    }

    override fun trackLocationViewed(screen: String, location: String) {
        accountEvent(AnalyticsEvent.FavoritesTapped(screen = screen, location = location))
    }

    override fun trackWishlistOpened() {
        shopEvent(TrackingEvent2.RewardsOnFeaturedScreenTapped)
    }

    override fun trackItemClicked(screen: String, itemId: String) {
        analyticsService.trackEvent(
            TrackingEvent2.ColorSwatchesArrowsTapped(
                screen,
                itemId
            )
        )
    }

    override fun trackItemViewed(screen: String, itemId: String) {
        analyticsService.trackEvent(
            TrackingEvent2.ColorSwatchesTapped(
                screen,
                itemId
            )
        )
    }

    override fun trackFilterCleared() {
        shopEvent(TrackingEvent2.MembershipTapped("Featured"))
    }

    override fun trackFiltersApplied(filters: String, subCategoryName: String, screen: String) {
        viBannerTapped(TrackingEvent2.VibannerTapped(filters, subCategoryName, screen))
    }

    override fun trackFeaturedContentViewed(featuredContentAnalytics: FeaturedContentAnalytics?) {
        // A null argument logs nothing; null fields inside it are sent as empty strings.
        featuredContentAnalytics?.let {
            shopEvent(
                TrackingEvent2.FeaturedContentTapped(
                    it.categoryId.orEmpty(), it.name.orEmpty(), it.type.orEmpty(),
                    it.trackingId.orEmpty(), it.screenApp.orEmpty()
                )
            )
        }
    }

    fun trackPromoBannerImpression(pageType: String, pageName: String, promoBannerApp: String) {
        analyticsService.trackView(
            ScreenDisplayedEvent.DepartmentCategoryScreenDisplayed(
                pageType,
                pageName,
                promoBannerApp
            )
        )
    }

    fun trackPromoBannerTap(pageType: String, pageName: String, promoBannerApp: String) {
        analyticsService.trackView(ScreenDisplayedEvent.FavoritesScreenDisplayed(pageType, pageName, promoBannerApp))
    }

    fun trackPromoBannerDismiss(pageType: String, pageName: String, promoBannerApp: String) {
        analyticsService.trackView(ScreenDisplayedEvent.HomePageDisplayed(pageType, pageName, promoBannerApp))
    }

    fun trackPromoBannerView(pageType: String, pageName: String, promoBannerApp: String) {
        analyticsService.trackView(ScreenDisplayedEvent.CategoriesScreenDisplayed(pageType, pageName, promoBannerApp))
    }

    override fun trackTraceStarted(traceId: String) {
        // The trace id is stored as volatile data rather than tracked as an event.
        trackVolatileData(TrackingSource.TraceTool(traceId))
    }

    override fun trackDeepLink(uri: Uri) {
        shopEvent(TrackingEvent2.DeeplinkEvent(uri))
    }

    fun trackDralatixToggle(dralatix: Boolean, subcategoryApp: String?) {
        // Lowercase "on"/"off" here, whereas trackFilterSelection reports the same flag as
        // "On"/"Off".
        val dralatixTrigger = if (dralatix) "on" else "off"
        cdpEvent(AppEvent.DralatixToggled(sortOption = dralatixTrigger, screen = subcategoryApp))
    }

    override fun trackGridViewChanged(screen: String, gridView: String) {
        gridToggleClick(TrackingEvent2.GridToggleClick(screen, gridView))
    }

    fun trackSubcategoryApp(subcategoryApp: String) {
        cdpEvent(AppEvent.FilterTapped(screen = subcategoryApp))
    }

    /**
     * Builds two parallel "|"-joined strings for FiltersApplied: a display string of "key:value"
     * pieces and a query string of "key=value" pieces, ordered DRALATIX, department, size, style,
     * color, price, reviewScore. The sort option goes only into the query string. For example, a
     * dark theme with DRALATIX on, nothing selected and a blank sort gives "DRALATIX:On" and
     * "DRALATIX=On"; with everything empty, both strings are empty.
     */
    fun trackFilterSelection(
        isPlpDarkTheme: Boolean,
        dralatix: Boolean,
        filterTags: List<HorizontalFilterTag>?,
        departmentTags: ArrayList<FilterEntryModel>?,
        sortOption: String,
        subcategoryApp: String?,
        isFromSearch: Boolean,
    ) {
        val selectedDepartments = ArrayList<String>()
        val queryStringList = ArrayList<String>()
        val displayStringList = ArrayList<String>()

        // The DRALATIX state is reported only for the dark-theme listing, as capitalized "On"/"Off"
        // in both strings.
        if (isPlpDarkTheme) {
            val dralatixState = if (dralatix) "On" else "Off"
            displayStringList.add("DRALATIX:$dralatixState")
            queryStringList.add("DRALATIX=$dralatixState")
        }

        departmentTags?.filter { it.isSelectedByUser }
            ?.forEach { selectedDepartments.add(it.label.orEmpty()) }

        ListUtils.ifNotEmpty(selectedDepartments) {
            displayStringList.add("department:${ListUtils.join(it)}")
        }

        // Unlike trackListingView, there is no fallback to a category, so the department piece is
        // left out when nothing is selected.
        if (selectedDepartments.isNotEmpty()) queryStringList.add("department=${ListUtils.join(selectedDepartments)}")

        if (!filterTags.isNullOrEmpty()) {
            val colors = ArrayList<String>()
            val prices = ArrayList<String>()
            val sizes = ArrayList<String>()
            val sizesProcessed = ArrayList<String>()
            val styles = ArrayList<String>()
            val reviewScores = ArrayList<String>()

            filterTags.forEach {
                when (it.filterKey) {
                    FilterKey.COLOR -> colors.add(it.displayString.split(":").last().trim())
                    FilterKey.PRICE -> prices.add(it.displayString)
                    FilterKey.SIZE -> sizes.add(it.displayString)
                    FilterKey.STYLE -> styles.add(it.displayString)
                    FilterKey.REVIEWSCORE -> reviewScores.add(it.displayString)

                    else -> {}
                }
            }
            // Sizes are converted once, and the converted list feeds both the display and the
            // query string.
            ListUtils.ifNotEmpty(sizes) {
                it.forEach { size -> sizesProcessed.add(QueryUtils.toQueryValue(size)) }
                displayStringList.add("size:${ListUtils.join(sizesProcessed)}")
                queryStringList.add("size=${ListUtils.join(sizesProcessed)}")
            }
            ListUtils.ifNotEmpty(styles) {
                displayStringList.add("style:${ListUtils.join(it)}")
                queryStringList.add("style=" + ListUtils.join(styles))
            }
            ListUtils.ifNotEmpty(colors) {
                displayStringList.add("color:${ListUtils.join(it)}")
                queryStringList.add("color=" + ListUtils.join(colors))
            }
            ListUtils.ifNotEmpty(prices) {
                displayStringList.add("price:${ListUtils.join(it)}")
                queryStringList.add("price=" + ListUtils.join(prices))
            }
            ListUtils.ifNotEmpty(reviewScores) {
                displayStringList.add("reviewScore:${ListUtils.join(it)}")
                queryStringList.add("reviewScore=" + ListUtils.join(reviewScores))
            }
        }
        // A blank sort option is skipped, so it never adds an empty piece to the query string.
        ifNotBlank(sortOption) {
            queryStringList.add(it)
        }
        // The two branches differ only in subcategory, which is always null when the filters come
        // from search.
        if (isFromSearch) {
            cdpEvent(
                AppEvent.FiltersApplied(
                    displayStringList.joinToString(separator = "|") { it },
                    queryStringList.joinToString(separator = "|") { it },

                    subcategory = null
                )
            )
        } else {
            cdpEvent(
                AppEvent.FiltersApplied(
                    displayStringList.joinToString(separator = "|") { it },
                    queryStringList.joinToString(separator = "|") { it },

                    subcategory = subcategoryApp
                )
            )
        }
    }

}
