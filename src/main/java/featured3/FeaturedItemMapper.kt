/*
 * Turns a mixed list of content entries into the ordered FeaturedItem list for a featured screen.
 * The input holds Discover components, ProductListModel carousels and Scheme recommendation
 * groups. buildFeaturedItems walks the input in order and routes each Discover to a private
 * builder, choosing it by substrings of the lowercased name and by tags, type and link type.
 * Images and hotspots are sized from a screen width read once at construction. The context is held
 * weakly, so builders that need resources return empty or null results once it is collected. Offer
 * notifications read and rewrite a Gson-encoded dismissal list in NotificationsPrefs, and
 * timerItems is cleared and refilled on every build.
 */
package featured3

import app.analytics2.FeaturedContentAnalytics
import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Coordinates
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.DismissedNotification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.HotspotMeasures
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.NotificationViewType
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreStatus
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.HotspotViewItem
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.mobile.bananarepublic.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.common2.BrandConfig
import dates.fromTimeZone
import app.ext.colorRange
import app.ext.currentDayOfWeek
import extensions.deviceScreenWidth
import extensions.formatAmount
import app.ext.formatBurnEnd
import app.ext.formatCurrentDate
import app.ext.formatDate
import app.ext.formatDateTo
import app.ext.parseDate
import app.ext.second
import app.ext.setDebouncedClickListener
import app.extensions.toDoubleOrZero
import app.experiment.ExperimentService
import app.featureflags.IndividualHomeUiFeature
import images.defaultImageUrl
import images.toImageList
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import app.loyalty.wallet.LoyaltyCardInfoMapper
import app.prefs.NotificationsPrefs
import app.browse.mapping.PriceRangeFormatter
import extensions.WeakContextUtils

/**
 * One instance keeps state between calls: the timer set is rebuilt by each buildFeaturedItems
 * call, and the feature check behind getBrazeManager is created on first use and then reused.
 */
@Instrumented
class FeaturedItemMapper(
    context: Context,
    private val priceRangeMapper: PriceRangeFormatter,
    private val loyaltyCardInfoUiMapper: LoyaltyCardInfoMapper,
    private val featureFlagHelper: ExperimentService,
    private val currentBrand: Brand
) {

    /**
     * The TypeToken subclass keeps the generic element type, so Gson can decode the stored JSON
     * into ArrayList<DismissedNotification>. A plain class literal would lose the element type
     * through erasure.
     */
    class DismissedNotificationListType : TypeToken<ArrayList<DismissedNotification>>()

    /**
     * Every path that uses the context calls get() first and falls back to an empty list, empty
     * span or null when the context has been collected.
     */
    private val contextRef = WeakReference(context)
    /**
     * Read once, so the width stays fixed for the life of this instance, and all image and hotspot
     * sizes are computed against it.
     */
    private val screenWidth = deviceScreenWidth()
    /**
     * Holds the top and bottom timer image items from the latest build. mutableSetOf keeps
     * insertion order, so callers see them in the order they were built.
     */
    private val timerItems: MutableSet<FeaturedItem> = mutableSetOf()
    /**
     * Groups eight of the component-name markers declared in the companion object.
     */
    private val appComponentNames: HashSet<String> =
        hashSetOf(
            BG_CDP_APP_COMPONENT_BRAZE_HEADER,
            BG_CDP_APP_COMPONENT_LOYALTY,
            BG_CDP_APP_COMPONENT_NOTIFICATIONS,
            BG_CDP_APP_COMPONENT_COMMUNITY,
            BG_CDP_APP_COMPONENT_STOREINFO,
            BG_CDP_APP_COMPONENT_CURATED_PRODUCT_CAROUSEL,
            BG_CDP_APP_COMPONENT_CURATED_CATEGORY_CAROUSEL,
            BG_CDP_APP_COMPONENT_CERTONA
        )

    /**
     * Built only when buildProductCarousel meets an empty product list, and then reused by later
     * calls through getBrazeManager.
     */
    private val brazeManagerLazy =
        lazy {
            IndividualHomeUiFeature(featureFlagHelper)
        }

    /**
     * The output keeps input order, and each entry adds zero, one or several items at its
     * position. Scheme entries add nothing by themselves; they are reached only by index from a
     * recommendation component. Entries of any other type are skipped.
     */
    fun buildFeaturedItems(
        accountLoggedStatus: AccountLoggedStatus,
        walletInformation: Wallet?,
        rewardsInformation: List<WalletItem.RewardOption>,
        featuredItems: List<Any>,
        onHotspotClick: (Hotspot) -> Unit,
        favoriteSet: Set<String>,
        store: Store?,
        storeAvailable: Boolean,
        modelSizePlacements: List<String>,
        brazeCards: List<BrazeCustomCard>
    ): List<FeaturedItem> =
        buildList {
            // Must run before the loop, because buildFeaturedItem adds timer images to this set
            // during the loop. Without it, items from an earlier build would stay visible through
            // getTimerItems.
            timerItems.clear()
            featuredItems.forEach { featuredItem ->
                if (featuredItem is Discover) {
                    // The external-link tag is checked first, so a tagged entry becomes a plain
                    // image even when its name matches a component marker. Only the first hotspot
                    // is flagged; for non-division links this is the full-image hotspot that
                    // buildRemoteImageItem puts first.
                    if (featuredItem.tags?.contains(WeakContextUtils.getStringOrEmpty(contextRef, R.string.tag_external_link)) == true) {
                        val remoteItem = buildRemoteImageItem(featuredItem, onHotspotClick)
                        remoteItem.hotspots.firstOrNull()?.hotspot?.externalLink = true
                        add(remoteItem)
                    } else if (featuredItem.name?.contains("Legal Line") == true) {
                        // This name check is case-sensitive, unlike the lowercased marker checks.
                        // It bypasses buildFeaturedItem, so such an entry always becomes a plain
                        // image.
                        add(buildRemoteImageItem(featuredItem, onHotspotClick))
                    } else if (featuredItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_CERTONA) == true) {
                        // A trailing digit in the component name selects the scheme (1-based)
                        val positionIndex = featuredItem.name?.lastOrNull()?.digitToIntOrNull()?.minus(1) ?: 0
                        // The trailing digit indexes Schemes in their input order. A name ending
                        // in 2 gives index 1, the second Scheme. A name with no trailing digit
                        // gives index 0, and a trailing 0 gives -1, which adds nothing.
                        val schemesList = featuredItems.filterIsInstance<Scheme>()
                        // addAll is used because buildCertonaItems returns an empty list when the
                        // index misses, so a missing scheme just drops the component. The
                        // analytics object carries the Discover's category id, name, tracking id
                        // and link type.
                        addAll(
                            buildCertonaItems(
                                schemeItems = schemesList,
                                favoriteSet,
                                positionIndex,
                                FeaturedContentAnalytics(
                                    appComponentId = featuredItem.categoryId,
                                    displayName = featuredItem.name,
                                    eventId = featuredItem.trackingId,
                                    eventName = featuredItem.linkType,
                                    source = "Featured"
                                )
                            )
                        )
                    } else {
                        // A null result, such as for the community component or a deeplink entry,
                        // adds nothing.
                        buildFeaturedItem(
                            accountLoggedStatus,
                            featuredItem,
                            onHotspotClick,
                            walletInformation,
                            store,
                            storeAvailable,
                            brazeCards
                        )?.let(::add)
                    }
                } else if (featuredItem is ProductListModel) {
                    // Null only when the products are empty and the individual home UI feature is
                    // off.
                    buildProductCarousel(featuredItem, favoriteSet, modelSizePlacements)?.let(::add)
                }
            }
            // Appended on every call, so the result is never empty, even for empty input.
            add(FeaturedItem.BrowseByDepartmentItem)
        }

    /**
     * Returns at most one item. A null scheme list or an index outside its bounds gives an empty
     * list.
     */
    private fun buildCertonaItems(
        schemeItems: List<Scheme>?,
        favoriteSet: Set<String>,
        certonaKeyAsIndex: Int,
        featureContentAnalytics: FeaturedContentAnalytics
    ) = buildList {
        schemeItems?.let { schemes ->
            if (certonaKeyAsIndex in schemes.indices) {
                add(buildProductRecommendation(schemes[certonaKeyAsIndex], favoriteSet, featureContentAnalytics))
            }
        }
    }

    /**
     * Branches are tried top to bottom and the first match wins, so their order decides the
     * result. For example, a name containing both the loyalty and the video markers yields the
     * rewards widget. Any entry whose type contains the full-width marker is settled before the
     * deeplink and timer checks. Entries that match nothing become remote images.
     */
    private fun buildFeaturedItem(
        accountLoggedStatus: AccountLoggedStatus,
        featureItem: Discover,
        onHotspotClick: (Hotspot) -> Unit,
        wallet: Wallet?,
        store: Store?,
        storeAvailable: Boolean,
        brazeCards: List<BrazeCustomCard>
    ): FeaturedItem? {
        val type = featureItem.type.orEmpty()
        // A nameless entry cannot match any marker, so it goes straight to a remote image.
        if (featureItem.name == null) return buildRemoteImageItem(featureItem, onHotspotClick)
        val linkType = featureItem.linkType.orEmpty()

        val featuredItem =
            when {
                (featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_BRAZE_HEADER) == true) -> {
                    buildBrazeHeaderItem(featureItem)
                }
                (featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_BRAZE_CAROUSEL) == true) -> {
                    buildBrazeCarouselItem(brazeCards)
                }
                (
                    featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_LOYALTY) == true
                    ) -> {
                    // Null when there is no wallet or when the loyalty mapper produces no card
                    // info.
                    buildRewardsWidget(wallet)
                }
                (
                    featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_NOTIFICATIONS) == true
                    ) -> {
                    // Only the wallet's offers reach the notification builder; the rest of the
                    // wallet is not used here.
                    buildNotificationsContent(
                        accountLoggedStatus,
                        wallet?.offers
                    )
                }
                (
                    featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_COMMUNITY) == true
                    ) -> {
                    // The community component deliberately produces no item.
                    null
                }
                (featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_STOREINFO) == true) -> {
                    // A null store still yields an item: the unavailable variant.
                    buildStoreInfoItem(store, storeAvailable)
                }
                (
                    featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_CURATED_PRODUCT_CAROUSEL) == true &&
                    type.contains(BG_CDP_FULL_WIDTH_CAROUSEL)
                    ) -> {
                    // Both the name and the full-width type must match. A curated name without
                    // that type falls through to the later branches and ends as a remote image
                    // unless one of them matches first.
                    buildFullWidthProductCarouselItem(featureItem)
                }
                (
                    featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_CURATED_CATEGORY_CAROUSEL) == true &&
                    type.contains(BG_CDP_FULL_WIDTH_CAROUSEL)
                    ) -> {
                    buildCategoryCarouselItem(featureItem)
                }
                (featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_VIDEO) == true) -> {
                    // Only the URL and image of the entry are used for the video item.
                    buildRemoteVideoItem(featureItem)
                }
                (type.contains(BG_CDP_FULL_WIDTH_CAROUSEL)) -> {
                    // The hero is kept only if at least one child passes the CDP tag filter;
                    // otherwise the entry is dropped.
                    if (buildHeroImageItem(featureItem, onHotspotClick).listImage.isNotEmpty()) {
                        buildHeroImageItem(featureItem, onHotspotClick)
                    } else {
                        null
                    }
                }
                (linkType.contains("deeplink")) -> null
                (
                    featureItem.name?.lowercase()?.contains(BG_CDP_APP_COMPONENT_TIMER_APP) == true
                    ) -> {
                    // The "timer_app" marker is also a substring of all three specific timer
                    // names. The middle variant becomes a countdown, top and bottom become
                    // recorded images, and any other timer name produces nothing.
                    when {
                        (
                            featureItem.name?.lowercase()
                                ?.contains(BG_CDP_APP_COMPONENT_TIMER_APP_COMPONENT_MIDDLE) == true
                            ) -> {
                            buildCountdownTimerItem(featureItem)
                        }
                        featureItem.name?.lowercase()
                            ?.contains(BG_CDP_APP_COMPONENT_TIMER_APP_COMPONENT_TOP) == true ||
                            featureItem.name?.lowercase()
                            ?.contains(BG_CDP_APP_COMPONENT_TIMER_APP_COMPONENT_BOTTOM) == true -> {
                            // Top and bottom timer images are recorded for getTimerItems.
                            // buildFeaturedItems clears the set before each rebuild.
                            buildRemoteImageItem(featureItem, onHotspotClick).also { timerItem -> timerItems.add(timerItem) }
                        }
                        else -> null
                    }
                }
                else -> {
                    // Fallback for any named entry that no marker or type check claimed.
                    buildRemoteImageItem(featureItem, onHotspotClick)
                }
            }

        return featuredItem
    }

    private fun getScreenWidth(): Int = screenWidth

    /**
     * A favorite entry may hold several ids joined by dashes, so "123-456" marks both 123 and 456.
     * isFavorite is set on the scheme's own item objects, so the Scheme passed in is changed as
     * well.
     */
    private fun buildProductRecommendation(
        scheme: Scheme,
        favoriteSet: Set<String>,
        featureContentAnalytics: FeaturedContentAnalytics
    ): FeaturedItem {
        val favoriteProducts =
            buildSet {
                favoriteSet.forEach { styleIds ->
                    addAll(styleIds.split("-"))
                }
            }
        val items = buildList {
            scheme.items.forEach { item ->
                item.isFavorite = favoriteProducts.contains(item.id)
                add(item)
            }
        }
        return FeaturedItem.ProductRecommendationItem(
            schemeId = scheme.id,
            boxTitle = scheme.boxTitle,
            items = items.toList(),
            backgroundDrawable = getImageRadius(),
            featureContentAnalytics = featureContentAnalytics
        )
    }

    /**
     * Builds a full-width image whose height keeps the first declared dimension's aspect ratio,
     * and overlays click views for the hotspots.
     */
    private fun buildRemoteImageItem(
        discoverItem: Discover,
        onHotspotClick: (Hotspot) -> Unit
    ): FeaturedItem.RemoteImageItem =
        run {
            // Example: with a 1080 px screen and a first dimension of 1200×600, the height is 1080
            // / 1200 × 600 = 540. With no dimensions, the image becomes a square of screen width.
            val height = discoverItem.dimensions?.firstOrNull()?.run {
                (screenWidth.toFloat() / width * height).toInt()
            } ?: getScreenWidth()

            // The width is always the full cached screen width, whatever the declared dimensions
            // say.
            val layoutParams = ConstraintLayout.LayoutParams(
                screenWidth,
                height
            )

            // Links other than divisions get a hotspot spanning the whole image
            val hotspots: List<Hotspot> =
                discoverItem.linkType?.let { linkType ->
                    if (linkType == BG_CDP_DIVISION_TYPE) {
                        // Division links keep only their authored hotspots.
                        discoverItem.hotspots
                    } else {
                        // The coordinates 0..100 on both axes are percentages, so this hotspot
                        // covers the whole image. It carries the entry's own link data and comes
                        // before the authored hotspots.
                        val customHotspot =
                            Hotspot(
                                linkType,
                                discoverItem.name.orEmpty(),
                                Coordinates(0, 100, 0, 100),
                                discoverItem.url,
                                discoverItem.categoryId,
                                discoverItem.productId,
                                null,
                                discoverItem.accessibilityAltText,
                                discoverItem.accessibilityAltText,
                                discoverItem.type.orEmpty(),
                                discoverItem.trackingId.orEmpty()
                            )
                        // A null link type skips this step and uses the authored hotspots
                        // unchanged.
                        listOf(customHotspot) + discoverItem.hotspots
                    }
                } ?: discoverItem.hotspots

            val hotspot: List<HotspotViewItem> =
                if (hotspots.isNotEmpty()) {
                    // Hotspots are measured against the computed height, so they line up with the
                    // scaled image rather than the raw asset size.
                    buildHotspotViews(hotspots, height, onHotspotClick)
                } else {
                    emptyList()
                }

            FeaturedItem.RemoteImageItem(
                imageUrl = discoverItem.image.orEmpty(),
                accessibilityAltText = discoverItem.accessibilityAltText ?: discoverItem.name,
                layoutParams = layoutParams,
                hotspots = hotspot
            )
        }

    private fun buildBrazeCarouselItem(
        brazeCards: List<BrazeCustomCard>
    ) = FeaturedItem.BrazeCarouselItem(brazeCards = brazeCards)

    /**
     * Only the image URL of the entry is carried into the header item.
     */
    private fun buildBrazeHeaderItem(
        featureItem: Discover
    ) = FeaturedItem.BrazeHeaderItem(imageURl = featureItem.image)

    /**
     * Reads optional settings from tags of the form "TimerFontColor-…" and "TimerDropDate-…",
     * always taking the second dash-separated part.
     */
    private fun buildCountdownTimerItem(
        featureItem: Discover
    ): FeaturedItem.CountdownTimerItem {
        // Hex colors shorter than 8 digits get "FF" prepended to fill the leading byte, so
        // "1A2B3C" becomes 0xFF1A2B3C. Text that is not valid hex gives null, and the item then
        // has no text-color override.
        val fontColorOverride = featureItem.tags?.find { it.contains("TimerFontColor") }?.let {
            it.split("-").second()?.run {
                if (this.length < 8) {
                    "FF$this".toLongOrNull(16)
                } else {
                    this.toLongOrNull(16)
                }
            }
        }
        // A non-numeric value gives null. A numeric value is passed through fromTimeZone before it
        // is stored as the drop date.
        val dropDateMillis = featureItem.tags?.find { it.contains("TimerDropDate") }?.let { taggedValue ->
            taggedValue.split("-").second()?.toLongOrNull()?.let { fromTimeZone(it) }
        }
        return FeaturedItem.CountdownTimerItem(
            dropDate = dropDateMillis,
            image = featureItem.image,
            textColor = fontColorOverride,
            accessibilityAltText = featureItem.accessibilityAltText,
            hotspots = featureItem.hotspots
        )
    }

    /**
     * Maps the child entries to category-id/image pairs and returns null when no child passes the
     * filter.
     */
    private fun buildCategoryCarouselItem(
        featureItem: Discover
    ): FeaturedItem.CategoryCarouselItem? {
        val categoryCarousels =
            featureItem.items?.filter {
                // Items with null tags are excluded as well, because null == false is false.
                // Missing featureItem.items gives an empty list.
                it.tags?.contains("CDP") == false
            }.orEmpty().map { item ->
                FeaturedItem.CuratedCarouselModel(item.categoryId, item.image)
            }
        // An empty list becomes null, so the caller adds nothing. Otherwise the list is copied
        // into an ArrayList for the item.
        return categoryCarousels.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }.let { carouseArray ->
            carouseArray?.let { FeaturedItem.CategoryCarouselItem(it) }
        }
    }

    /**
     * Same filter as the category carousel, but each child is keyed by productId instead of
     * categoryId.
     */
    private fun buildFullWidthProductCarouselItem(
        featureItem: Discover
    ): FeaturedItem.FullWidthProductCarouselItem? {
        val categoryCarousels =
            featureItem.items?.filter {
                // Null tags fail this test too, so only children with tags that lack "CDP" are
                // kept.
                it.tags?.contains("CDP") == false
            }.orEmpty().map { item ->
                FeaturedItem.CuratedCarouselModel(item.productId, item.image)
            }
        return categoryCarousels.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }.let { carouseArray ->
            carouseArray?.let { FeaturedItem.FullWidthProductCarouselItem(it) }
        }
    }

    private fun buildRemoteVideoItem(
        featureItem: Discover
    ): FeaturedItem.RemoteVideoItem {
        return FeaturedItem.RemoteVideoItem(
            videoUrl = featureItem.url,
            imag = featureItem.image
        )
    }

    /**
     * Each kept child goes through buildRemoteImageItem, so every slide gets its own aspect-based
     * height and hotspot views. The hero's own height is WRAP_CONTENT.
     */
    private fun buildHeroImageItem(
        featureItem: Discover,
        onHotspotClick: (Hotspot) -> Unit
    ): FeaturedItem.HeroImageItem {
        return FeaturedItem.HeroImageItem(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            listImage = featureItem.items?.filter {
                it.tags?.contains("CDP") == false
            }?.map {
                buildRemoteImageItem(it, onHotspotClick)
            }.orEmpty()
        )
    }

    /**
     * Coordinates are percentages. For example, x1=10 and x2=60 on a 1080 px screen give a width
     * of 50 × 1080 × 0.01 = 540 and a start margin of 108. The vertical values scale with the
     * image height instead. Returns an empty list when the context is gone, so the image then has
     * no clickable areas.
     */
    private fun buildHotspotViews(
        hotspots: List<Hotspot>,
        imageHeight: Int,
        onHotspotClick: (Hotspot) -> Unit
    ): List<HotspotViewItem> {
        val context = contextRef.get() ?: return emptyList()
        return hotspots.map { hotspot ->
            HotspotViewItem(
                view = View(context).apply {
                    // Each view gets a fresh generated id, so several hotspot views can be
                    // constrained within one layout.
                    id = ViewCompat.generateViewId()
                    setDebouncedClickListener {
                        onHotspotClick(hotspot)
                    }
                    contentDescription = hotspot.accessibilityAltText.orEmpty()
                },
                hotspot = hotspot,
                measures =
                HotspotMeasures(
                    width = ((hotspot.coordinates.x2 - hotspot.coordinates.x1) * screenWidth * 0.01).toInt(),
                    height = ((hotspot.coordinates.y2 - hotspot.coordinates.y1) * imageHeight * 0.01).toInt(),
                    marginStart = (hotspot.coordinates.x1 * screenWidth * 0.01).toInt(),
                    marginTop = (hotspot.coordinates.y1 * imageHeight * 0.01).toInt()
                )
            )
        }
    }

    /**
     * Placements are tried in priority order, and the first image matching the earliest placement
     * wins. For example, placements [p2, p1] over images [p1, p2] give index 1. Returns -1 when no
     * placement matches.
     */
    private fun indexOfPlacement(imagesList: List<ImageURLModel>, placements: List<String>): Int {
        var index: Int
        placements.forEach { placement ->
            index =
                imagesList.indexOfFirst { it.placement == placement }
                    .takeIf { it != -1 }
                    ?: -1

            if (index != -1) {
                return index
            }
        }
        return -1
    }

    /**
     * Prefers the first image whose allSizes reads as true, then the first image with placement
     * "p1", and otherwise returns -1.
     */
    private fun findAllSizesImageIndex(imagesList: List<ImageURLModel>): Int {
        return imagesList.indexOfFirst {
            it.allSizes.toBoolean()
        }.takeIf { it != -1 }
            ?: imagesList.indexOfFirst {
                it.placement == PLACEMENT_P1
            }.takeIf { it != -1 }
            ?: -1
    }

    /**
     * When the first placement is "all", the all-sizes search is used; otherwise the placements
     * are searched in order. A found index gives that image's URL, or an empty string if its URL
     * is null. No match falls back to defaultImageUrl.
     */
    private fun pickImageUrl(
        placements: List<String>,
        imageResources: LinkedHashMap<String, ArrayList<ImageURLModel>>
    ): String {
        var index: Int
        val imagesList = imageResources.toImageList()

        index =
            if (placements.firstOrNull() == PLACEMENT_ALL_SIZES) {
                findAllSizesImageIndex(imagesList)
            } else {
                indexOfPlacement(imagesList, placements)
            }

        return if (index != -1) {
            imagesList.getOrNull(index)?.url.orEmpty()
        } else {
            imageResources.defaultImageUrl()
        }
    }

    /**
     * Builds a status line such as open/closes-at or closed/opens-at from the day's hours entry.
     * Open stores read the entry at index currentDayOfWeek() - 2, and others read the entry at
     * currentDayOfWeek() - 1.
     */
    private fun buildStoreStatus(status: String?, operationHours: List<String>, storeAvailable: Boolean): SpannableString {
        val context = contextRef.get() ?: return SpannableString("")
        val isStoreStatusOpen = status == StoreStatus.OPE.value
        val hoursOfOperation = if (isStoreStatusOpen) operationHours.firstHours() else operationHours.secondHours()
        // A missing or blank hours entry for the chosen day gives an empty status.
        if (hoursOfOperation.isEmpty()) return SpannableString("")
        val isStoreOpenAndAvailable = isStoreStatusOpen && storeAvailable
        val openOrClosed =
            context.getString(
                if (isStoreOpenAndAvailable) {
                    R.string.store_store_status_open
                } else {
                    R.string.store_store_status_closed
                }
            )
        val opensOrCloses =
            context.getString(if (isStoreOpenAndAvailable) R.string.store_closes else R.string.store_opens)
        val time =
            if (isStoreStatusOpen) operationHours.firstHours() else operationHours.secondHours()

        // Open: closing time after the dash; closed: opening time after the day label
        val fullTime =
            if (isStoreOpenAndAvailable) {
                // Example: "Mon: 10:00 AM - 9:00 PM" yields "9:00 PM", the text after the first
                // dash.
                time.split("-", limit = 2).last().trim()
            } else {
                // Example: the same entry splits at the first colon into " 10:00 AM - 9:00 PM", is
                // trimmed, and is cut before the dash, giving "10:00 AM " with a trailing space.
                // An open but unavailable store still reads firstHours but is parsed this way.
                time.split(':', limit = 2).last().trim().split("-").first()
            }

        val fullStatus = context.getString(R.string.store_store_status)
        // The format receives three arguments in order: the open/closed label, the opens/closes
        // label and the time.
        val storeState = String.format(fullStatus, openOrClosed, opensOrCloses, fullTime)

        return if (isStoreOpenAndAvailable) {
            // Only the leading open/closed label is colored, using the first openOrClosed.length
            // characters. That assumes the format string starts with that argument.
            storeState.colorRange(0, openOrClosed.length, context.getColor(R.color.store_open_color))
        } else {
            SpannableString(storeState)
        }
    }

    /**
     * The variant is chosen from the BrandConfig singleton, not from the constructor's
     * currentBrand. A null store gives the unavailable object.
     */
    private fun buildStoreInfoItem(store: Store?, storeAvailable: Boolean): FeaturedItem =
        store?.let {
            val storeStatus = buildStoreStatus(store.status?.code, store.operationHours, storeAvailable)
            if (BrandConfig.getInstance().brand == Brand.Athleta) {
                FeaturedItem.AvailableStoreInfoATItem(store, storeStatus)
            } else {
                FeaturedItem.AvailableStoreInfoItem(store, storeStatus)
            }
        } ?: run {
            if (BrandConfig.getInstance().brand == Brand.Athleta) {
                FeaturedItem.UnavailableStoreInfoATItem
            } else {
                FeaturedItem.UnavailableStoreInfoItem
            }
        }

    /**
     * Null when there is no wallet or when the loyalty mapper returns null.
     */
    private fun buildRewardsWidget(walletInformation: Wallet?): FeaturedItem.RewardsWidgetItem? {
        return walletInformation?.let { wallet ->
            wallet.run {
                loyaltyCardInfoUiMapper.toUiModel(this)?.let {
                    FeaturedItem.RewardsWidgetItem(loyaltyCardInfo = it)
                }
            }
        }
    }

    /**
     * Returns null for accounts that are not authenticated, when the context is gone or when
     * offers are null. Otherwise it returns an item, possibly with an empty list. Cash
     * notifications always come before super-cash ones.
     */
    private fun buildNotificationsContent(
        accountLoggedStatus: AccountLoggedStatus,
        offers: List<OffersWallet>?
    ): FeaturedItem.NotificationsContentItem? {
        if (accountLoggedStatus != AccountLoggedStatus.AuthenticatedStatus) return null
        val context = contextRef.get() ?: return null
        offers?.run {
            val cashNotifications =
                buildNotifications(
                    context,
                    NotificationViewType.GapCashViewType,
                    this.filter {
                        it.brand == CASH_BRAND_ID
                    },
                    DEEP_LINK_CASH_ID
                )
            val superCashNotifications =
                buildNotifications(
                    context,
                    NotificationViewType.SuperCashViewType,
                    this.filter {
                        it.brand == SUPER_CASH_BRAND_ID
                    },
                    DEEP_LINK_SUPER_CASH_ID
                )
            val combinedNotifications = ArrayList<Notification>()
            combinedNotifications.addAll(cashNotifications)
            combinedNotifications.addAll(superCashNotifications)

            return FeaturedItem.NotificationsContentItem(
                notifications = ArrayList(combinedNotifications)
            )
        }

        return null
    }

    /**
     * Turns the offers into notifications, keeping only those whose burn period has not ended and
     * that were not dismissed today. Start and end times are compared at minute precision.
     */
    private fun buildNotifications(
        localContext: Context,
        viewType: NotificationViewType,
        offers: List<OffersWallet>,
        action: Int
    ): List<Notification> {
        val items = ArrayList<Notification>()
        var items2 = ArrayList<Notification>()
        offers.forEach { offer ->
            val value = offer.discountAmount.formatAmount()
            // The format/parse round-trip cuts the current time to the minute, so an offer
            // starting this minute counts as started.
            val currentTime = parseDate(formatDate(Date(), "yyyy/MM/dd HH:mm"), "yyyy/MM/dd HH:mm")!!
            // A missing or unparseable start counts as now, which makes the offer redeemable if
            // its end has not passed.
            var periodStartDate = parseDate(offer.burnStartDate, "yyyy/MM/dd HH:mm") ?: currentTime
            // A missing end becomes the exact present, which is never earlier than the
            // minute-truncated current time, so such an offer is treated as active.
            var periodEndDate = parseDate(formatBurnEnd(offer.burnEndDate), "yyyy/MM/dd HH:mm") ?: Date()

            val staticText: String
            val periodApplyDate: String
            val isRedeemable: Boolean
            val offerDismissed: Boolean

            when {
                // A future start shows the start date as "available on" and is not redeemable. A
                // running period shows the end date as "available until" and is redeemable. An
                // ended period gets empty texts and is skipped below.
                periodStartDate > currentTime -> {
                    staticText = localContext.getString(R.string.text_notification_available_on)
                    periodApplyDate = formatDateTo(periodStartDate, "MM/dd/yyyy")
                    isRedeemable = false
                }
                periodStartDate <= currentTime && periodEndDate >= currentTime -> {
                    staticText = localContext.getString(R.string.text_notification_available_until)
                    periodApplyDate = formatDateTo(periodEndDate, "MM/dd/yyyy")
                    isRedeemable = true
                }
                else -> {
                    staticText = ""
                    periodApplyDate = ""
                    isRedeemable = false
                }
            }

            // Reloaded for every offer, so a stale dismissal removed and saved while handling one
            // offer is already gone for the next.
            val dismissedNotifications = loadDismissedNotifications(localContext)

            val formatter = SimpleDateFormat(
                FeaturedItemMapper.NOTIFY_DISMISSED_DATE_FORMAT,
                Locale.ENGLISH
            )
            // The current date is at day precision, so a dismissal matches only on the same
            // calendar day.
            val currentDate = formatter.parse(formatCurrentDate(FeaturedItemMapper.NOTIFY_DISMISSED_DATE_FORMAT))
            val notification =
                dismissedNotifications.find { it.promotionCode == offer.promotionCode }

            // A dismissal only hides the offer on the day it was made
            offerDismissed = if (periodEndDate >= currentTime) {
                if (notification == null) {
                    false
                } else {
                    // A dismissal from an earlier day is removed from the stored list, the
                    // preference is rewritten and the offer is shown again.
                    SimpleDateFormat(
                        FeaturedItemMapper.NOTIFY_DISMISSED_DATE_FORMAT,
                        Locale.ENGLISH
                    ).parse(notification.dismissedDate)?.let {
                        if (it == currentDate) {
                            true
                        } else {
                            dismissedNotifications.remove(notification)

                            NotificationsPrefs(localContext).dismissedNotifications =
                                Gson().toJson(dismissedNotifications)
                            false
                        }
                    } ?: true
                }
            } else {
                false
            }
            // Expired offers are never added, whether or not they were dismissed.
            if (!offerDismissed && (periodEndDate >= currentTime)) {
                items2.add(
                    Notification(
                        viewType,
                        null,
                        buildNotificationText(
                            localContext = localContext,
                            viewType = viewType,
                            amountValue = value,
                            isActiveCash = isRedeemable
                        ),
                        staticText,
                        periodApplyDate,
                        action,
                        offer.promotionCode
                    )
                )
            }
        }

        items.addAll(items2)
        return items
    }

    private fun buildNotificationText(
        localContext: Context,
        viewType: NotificationViewType,
        amountValue: String,
        isActiveCash: Boolean
    ): String {
        // The view type picks the cash or super-cash string family, and isActiveCash picks the
        // "available" wording over the "earned" one. Any other view type gives an empty string.
        return when (viewType) {
            is NotificationViewType.SuperCashViewType -> {
                if (isActiveCash) {
                    localContext.getString(R.string.text_notification_available_super_cash, amountValue)
                } else {
                    localContext.getString(R.string.text_notification_earned_super_cash, amountValue)
                }
            }
            is NotificationViewType.GapCashViewType -> {
                if (isActiveCash) {
                    localContext.getString(R.string.text_notification_available_gap_cash, amountValue)
                } else {
                    localContext.getString(R.string.text_notification_earned_gap_cash, amountValue)
                }
            }
            else -> {
                EMPTY_STRING
            }
        }
    }

    /**
     * Returns a mutable list that callers change and write back. A missing or empty preference
     * gives a new empty list.
     */
    private fun loadDismissedNotifications(localContext: Context): ArrayList<DismissedNotification> {
        val listType = DismissedNotificationListType().type
        var dismissedNotifications = ArrayList<DismissedNotification>()

        NotificationsPrefs(localContext).dismissedNotifications?.let {
            if (it.isNotEmpty()) {
                dismissedNotifications = Gson().fromJson(it, listType)
            }
        }
        return dismissedNotifications
    }

    /**
     * Appends a dismissal stamped with today's date in dd/MM/yy and saves the whole list again.
     * Entries with the same promotion code are not merged, and buildNotifications uses the first
     * match. Does nothing when the context is gone.
     */
    fun dismissNotification(notification: Notification) {
        contextRef.get()?.let {
            val dismissedNotifications = loadDismissedNotifications(it)
            // Inserting at index size is the same as appending at the end.
            val index = dismissedNotifications.size
            val currentDate = formatCurrentDate(NOTIFY_DISMISSED_DATE_FORMAT)
            dismissedNotifications.add(
                index,
                DismissedNotification(notification.promotionCode, currentDate)
            )

            NotificationsPrefs(it).dismissedNotifications =
                Gson().toJson(dismissedNotifications)
        }
    }

    private fun buildProductCarousel(
        productModel: ProductListModel,
        favoriteSet: Set<String>,
        modelSizePlacements: List<String>
    ): FeaturedItem.ProductCarouselItem? {
        val products = productModel.products
        val carouselName = productModel.carouselName
        val carouselCategoryId = productModel.carouselCategoryId
        val showPrice = productModel.showPrice
        // Null or empty products give null unless the individual home UI feature is on; in that
        // case an empty carousel is kept.
        val productItems = if (!products.isNullOrEmpty()) {
            products.map { product -> product.toProductItem(favoriteSet, modelSizePlacements) }
        } else {
            if (getBrazeManager().isIndividualHomeUiEnabled().not()) {
                return null
            }
            emptyList<ProductUiModel.ProductItemUiModel>()
        }

        return FeaturedItem.ProductCarouselItem(
            productName = carouselName,
            productCategoryId = carouselCategoryId,
            products = productItems,
            showPrice = showPrice,
            carouselIndex = productModel.carouselIndex
        )
    }

    /**
     * Returns the live set rather than a copy, so the next buildFeaturedItems call clears what
     * callers already hold.
     */
    fun getTimerItems() = timerItems
    /**
     * Two brand values get no radius and every other brand gets the carousel radius dimension
     * resource.
     */
    private fun getImageRadius(): Int? {
        return when (currentBrand) {
            Brand.Athleta -> null
            Brand.GAP -> null
            else -> R.dimen.featured_product_carousel_image_radius
        }
    }

    /**
     * The image is chosen in this order: the swatch whose ccId equals this product's id and whose
     * image type matches the brand's swatch type; then the model-size placement pick; then the
     * default image. Favorites here match the raw id, unlike product recommendations, which split
     * dashed entries.
     */
    private fun ProductModel.toProductItem(
        favoriteSet: Set<String>,
        modelSizePlacements: List<String>
    ): ProductUiModel.ProductItemUiModel {
        val priceRange =
            priceRangeMapper.formatPriceRange(
                minDiscountedPrice.toDoubleOrZero(),
                discountedPrice.toDoubleOrZero(),
                minPrice.toDoubleOrZero(),
                price.toDoubleOrZero()
            )
        // Becomes null, not empty, when the context has been collected while a review count
        // exists.
        val reviewCountValue = if (reviewCount.isNullOrEmpty()) "" else contextRef.get()?.getString(R.string.review_count_parenthesis, reviewCount)
        // True only when the score parses to a value above zero; unparseable scores hide the
        // rating and use 0 as the value.
        val isRated = reviewScore?.toFloatOrNull()?.let { it > 0 }
        val ratingValue = reviewScore?.toFloatOrNull() ?: 0f
        val placement =
            colorSwatches
                ?.swatches
                ?.firstOrNull { it.ccId == id }
                ?.imageResources
                ?.find { it.type?.uppercase() == BrandConfig.getInstance().swatchImageType }
                ?.path
                ?: if (modelSizePlacements.isNotEmpty()) {
                    pickImageUrl(modelSizePlacements, imageResources)
                } else {
                    imageResources.defaultImageUrl()
                }

        val radius = getImageRadius()
        return ProductUiModel.ProductItemUiModel(
            id = id ?: "",
            styleId = styleId,
            productName = name ?: "",
            ratingContent = reviewCountValue,
            priceRange = priceRange,
            description = description,
            imageUrl = placement,
            isFavorite = favoriteSet.contains(id),
            rating = ratingValue,
            shouldShowRating = isRated ?: false,
            tags = tags,
            backgroundDrawable = radius,
            categoryIds = categoryIds,
            colorItemsUiModels = colors?.map { ColorModel(it) } ?: emptyList()
        )
    }

    private fun getBrazeManager() = brazeManagerLazy.value

    /**
     * An index outside the list, including a negative one, gives an empty string, which
     * buildStoreStatus turns into an empty status.
     */
    private fun List<String>.firstHours(): String =
        try {
            this[currentDayOfWeek() - 2]
        } catch (exception: IndexOutOfBoundsException) {
            ""
        }

    /**
     * Reads one position later than firstHours, with the same empty-string fallback when the index
     * is out of range.
     */
    private fun List<String>.secondHours(): String =
        try {
            this[currentDayOfWeek() - 1]
        } catch (exception: IndexOutOfBoundsException) {
            ""
        }

    companion object {
        /**
         * Component markers are matched with contains against the lowercased Discover name, so
         * they must stay lowercase to match at all.
         */
        private const val BG_CDP_APP_COMPONENT_BRAZE_HEADER = "braze_header_app_component"
        private const val BG_CDP_APP_COMPONENT_BRAZE_CAROUSEL = "braze_carousel_app_component"
        private const val BG_CDP_APP_COMPONENT_LOYALTY = "loyalty_app_component"
        private const val BG_CDP_APP_COMPONENT_NOTIFICATIONS = "notifications_app_component"
        private const val BG_CDP_APP_COMPONENT_COMMUNITY = "community_app_component"
        private const val BG_CDP_APP_COMPONENT_STOREINFO = "storeinfo_app_component"
        private const val BG_CDP_APP_COMPONENT_CURATED_PRODUCT_CAROUSEL = "curated_product_carousel_app_component"
        private const val BG_CDP_APP_COMPONENT_CURATED_CATEGORY_CAROUSEL = "curated_category_carousel_app_component"
        private const val BG_CDP_APP_COMPONENT_CERTONA = "certona_app_component"
        private const val BG_CDP_APP_COMPONENT_VIDEO = "video_app_component"
        private const val BG_CDP_APP_COMPONENT_TIMER_APP = "timer_app"
        private const val BG_CDP_APP_COMPONENT_TIMER_APP_COMPONENT_MIDDLE = "timer_app_revised_component_middle"
        private const val BG_CDP_APP_COMPONENT_TIMER_APP_COMPONENT_TOP = "timer_app_component_top"
        private const val BG_CDP_APP_COMPONENT_TIMER_APP_COMPONENT_BOTTOM = "timer_app_component_bottom"
        /**
         * Matched against the raw type string, case-sensitively, with no lowercasing.
         */
        private const val BG_CDP_FULL_WIDTH_CAROUSEL = "fullWidthCarousel"
        /**
         * Compared for exact equality with the link type in buildRemoteImageItem.
         */
        private const val BG_CDP_DIVISION_TYPE = "division"
        /**
         * Compared for equality with OffersWallet.brand to split offers into the two notification
         * groups.
         */
        private const val CASH_BRAND_ID = "1"
        private const val SUPER_CASH_BRAND_ID = "3"
        /**
         * Stored as the action of every notification in the matching group.
         */
        private const val DEEP_LINK_CASH_ID = 5
        private const val DEEP_LINK_SUPER_CASH_ID = 6
        /**
         * Day-level pattern with a two-digit year, used both to stamp dismissals and to compare
         * them with today.
         */
        private const val NOTIFY_DISMISSED_DATE_FORMAT = "dd/MM/yy"
        private const val EMPTY_STRING = ""
        /**
         * The fallback placement when no image is flagged as all-sizes.
         */
        private const val PLACEMENT_P1 = "p1"
        /**
         * Placement value that, in first position, switches pickImageUrl to the all-sizes search.
         */
        private const val PLACEMENT_ALL_SIZES = "all"
    }
}
