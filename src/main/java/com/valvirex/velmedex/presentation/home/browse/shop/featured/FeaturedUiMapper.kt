/*
 * File-private constants for mapping featured content into UI models. They cover component type
 * identifiers, tile and carousel names, timer tag prefixes, date patterns, and values used when
 * parsing hex colors.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.DismissedNotification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FallbackImage
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.NotificationViewType
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.model.StoreStatus
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.domain.utils.epochSecondsToDate
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.framework.home.shared.extensions.getDefaultSmallImageUrl
import com.valvirex.velmedex.framework.home.shared.extensions.getSmallUsageImages
import com.valvirex.velmedex.framework.preferences.impl.DismissNotificationPreferenceImpl
import com.valvirex.velmedex.framework.utils.Brand
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.featured.common.mapper.createSharedImageTileItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyCardUiMapper
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.common.utils.extensions.getCurrentDate
import com.valvirex.common.utils.extensions.getDayOfTheWeek
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.common.utils.extensions.getScreenWidth
import com.valvirex.common.utils.extensions.asFormattedString
import com.valvirex.common.utils.extensions.updateBurnEndDate
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.secondOrNull
import com.valvirex.common.utils.extensions.toColoredSpannable
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

private const val COMMUNITY_COMPONENT = "community_app_component"
private const val BRAZE_HEADER_COMPONENT = "braze_header_app_component"
private const val CERTONA_APP_COMPONENT = "certona_app_component"
private const val STORE_INFO_COMPONENT = "storeinfo_app_component"
private const val PRODUCT_ID_SEPARATOR: String = "-"
private const val EXCLUDE_VI_BANNER = "CDP"

private const val TYPE_VIDEO: String = "video"

private const val START_INDEX = 0
private const val TIMER_APP_TAG_DELIMITER: String = "-"

private const val ALL_SIZES_PLACEMENT = "all"

/**
 * These are Java date-pattern strings. The first is month/day/year. The second is year/month/day
 * with a 24-hour hour and minutes.
 */
private const val DATE_FORMAT = "MM/dd/yyyy"
private const val DATE_FORMAT_WITH_TIME = "yyyy/MM/dd HH:mm"
private val FEATURED_ITEMS_SIZE_LIST = listOf(2, 4, 8)
private const val WHITE_COLOR = "FFFFFF"

/**
 * An ARGB hex color has eight digits. A six-digit RGB value such as WHITE_COLOR lacks the alpha
 * pair, and putting ARGB_ALPHA_VALUE_STRING in front gives "FFFFFFFF", which is eight digits with
 * full opacity.
 */
private const val ARGB_LENGTH = 8
private const val ARGB_ALPHA_VALUE_STRING = "FF"
/**
 * Radix for reading those hex strings. For example, "FFFFFFFF".toLong(16) is 4294967295.
 */
private const val BASE_HEXADECIMAL = 16

/**
 * -1 is the value Kotlin's indexOf and indexOfFirst return when nothing matches.
 */
private const val INVALID_INDEX = -1

private const val CATEGORY_CAROUSEL_COMPONENT = "curated_category_carousel_app_component"

private const val BRAZE_CAROUSEL_APP_COMPONENT = "braze_carousel_app_component"

private const val DEEP_LINK = "deeplink"
private const val DROPSHIP = "Dropship"
private const val EMPTY_STRING: String = ""
private const val FEATURED = "featured"
private const val FEATURED_CAROUSEL = "featuredCarousel"
private const val FULL_WIDTH_CAROUSEL = "fullWidthCarousel"
private const val FULL_WIDTH_PRODUCT_CAROUSEL_COMPONENT = "curated_product_carousel_app_component"
private const val IMAGE_TILE = "imageTile"
private const val LEGAL_LINE = "Legal Line"
private const val LOYALTY_COMPONENT = "loyalty_app_component"
private const val NOTIFICATIONS_COMPONENT = "notifications_app_component"
private const val OBREZA_APP_COMPONENT = "obreza_app_component"
private const val STORE_OPEN_CLOSE_HOUR_SPLIT_LIMIT = 2
private const val TIMER_APP_COMPONENT = "timer_app"
private const val TIMER_APP_COMPONENT_BOTTOM = "timer_app_component_bottom"
private const val TIMER_APP_COMPONENT_TOP = "timer_app_component_top"
private const val TIMER_APP_REVISED_COMPONENT_MIDDLE = "timer_app_revised_component_middle"
private const val TIMER_APP_TAG_PREFIX_DROP_DATE = "TimerDropDate"
private const val TIMER_APP_TAG_PREFIX_FONT_COLOR = "TimerFontColor"
private const val VIDEO_APP_COMPONENT = "video_app_component"
private const val VIDEO_TILE = "videoTile"
/*
 * Turns the home page's featured content (a mixed list of content entries, product lists and
 * recommendation schemes) into the ordered FeaturedItem list the featured screen shows.
 * toFeaturedAdapterItems walks the input in order and sends each entry, by its name, tags, type or
 * link type, to a builder: image tiles, hero and category carousels, videos, countdown timers,
 * store info, rewards, notifications, product carousels and recommendations. Wallet offers become
 * cash notifications, which are hidden for the day they were dismissed; the dismissals are kept as
 * JSON in a preference that addDismissedNotificationToPreference writes and the notification
 * builder reads and prunes. The context is held weakly, so builders that need it return null or
 * empty when it is gone, and countDownTimerItems holds the timer tiles of the last call.
 */

/**
 * Stateful mapper: it holds the screen width taken at construction, a weak context and the set
 * of timer tiles, so one instance gives consistent sizes only while the screen width stays the
 * same.
 */
class FeaturedUiMapper(
    context: Context,
    private val priceRangeMapper: PriceRangeMapper,
    private val loyaltyCardInfoUiMapper: LoyaltyCardUiMapper,
    private val featureFlagHelper: FeatureFlagHelper,
    private val currentBrand: Brand,
) {
    /**
     * Held weakly so the mapper does not keep the context alive; every method that reads strings,
     * colors or preferences first checks that it is still there.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * Read once when the mapper is built; every tile, hero height and video size computed later
     * uses this value.
     */
    private val screenWidth: Int = getScreenWidth()
    /**
     * Countdown tiles built for the timer top and bottom components are added here on every
     * mapping pass; toFeaturedAdapterItems clears it first.
     */
    val countDownTimerItems = mutableSetOf<FeaturedItem>()
    /**
     * Built on first use, so the helper is only created when a product carousel with no products
     * has to decide whether to render empty.
     */
    private val homePageFeatureFlagHelper by lazy {
        HomePageFeatureFlagHelperImpl(featureFlagHelper)
    }

    /**
     * Builds the screen list in the same order as featuredItems. Only Discover and
     * ProductListModel entries produce output directly; Scheme entries are skipped in the loop and
     * are only reached through the recommendation branch, which picks them out of the same input
     * list. Content entries that map to null are dropped, and a spacing item follows an entry
     * whenever its mobile padding is set.
     */
    fun toFeaturedAdapterItems(
        accountLoggedStatus: AccountLoggedStatus,
        walletInformation: Wallet?,
        rewardsInformation: List<WalletItem.RewardOption>,
        featuredItems: List<Any>,
        onHotspotClick: (hotspot: Hotspot) -> Unit,
        favoriteSet: Set<String>,
        store: Store?,
        storeAvailable: Boolean,
        modelSizePlacements: List<String>,
        brazeCards: List<BrazeCustomCard>,
        personalizationInfo: PersonalizationInfo?,
        marketingFlagsOverrideFromAMS: AmsFlagOverride?
    ): List<FeaturedItem> {
        val featuredUiModels = mutableListOf<FeaturedItem>()
        countDownTimerItems.clear()

        // Entries of any other type fall through the when without producing anything.
        featuredItems.forEach { item ->
            when (item) {

                is Discover -> {
                    when {
                        // The branches are checked top to bottom and the first match wins, so an
                        // entry tagged as an external link is handled here even if its name would
                        // match a later branch.
                        item.tags?.contains(contextRef.getStringOrEmpty(R.string.tag_external_link)) == true -> {
                            createSharedImageTileItem(item, screenWidth, onHotspotClick, contextRef).also {
                                // Only the first hotspot of the tile is marked as external; any
                                // further hotspots keep their own setting.
                                it.hotspots.firstOrNull()?.hotspot?.isExternalLink = true
                                featuredUiModels.add(it)
                                item.styling?.padding?.mobile?.let { spaceValue ->
                                    featuredUiModels.add(createDiscoverStyleItem(spaceValue))
                                }
                            }
                        }

                        // Matched case-sensitively on the raw name, unlike the branches below,
                        // which lowercase the name first.
                        item.name?.contains("Legal Line") == true -> {
                            featuredUiModels.add(createSharedImageTileItem(item, screenWidth, onHotspotClick, contextRef))

                            item.styling?.padding?.mobile?.let { spaceValue ->
                                featuredUiModels.add(createDiscoverStyleItem(spaceValue))
                            }
                        }

                        // For a name such as "certona_app_component2" the last character '2' gives
                        // index 1, so the second Scheme in the input is used; a name ending in a
                        // letter gives null and falls back to index 0.
                        item.name?.lowercase()?.contains("certona_app_component") == true -> {
                            // a trailing digit in the name selects the scheme (1-based)
                            val certonaKeyAsIndex =
                                item.name?.last()?.let {
                                    if (it.isDigit()) {
                                        it.digitToInt() - 1
                                    } else {
                                        null
                                    }
                                } ?: 0
                            // Schemes are taken from the whole input list, not from this entry, so
                            // their position among all Scheme entries decides which one an index
                            // selects.
                            val schemeItems = featuredItems.filterIsInstance<Scheme>()
                            val certonaItems =
                                getFeaturedContentCertonaItems(
                                    schemeItems,
                                    favoriteSet,
                                    certonaKeyAsIndex,
                                    FeaturedContentAnalytics(
                                        item.categoryId,
                                        item.name,
                                        item.trackingId,
                                        item.linkType,
                                        "Featured"
                                    )
                                )
                            // Adds nothing when the index is past the last scheme.
                            featuredUiModels.addAll(certonaItems)

                            item.styling?.padding?.mobile?.let { spaceValue ->
                                featuredUiModels.add(createDiscoverStyleItem(spaceValue))
                            }
                        }

                        // This branch adds no spacing item, even when the entry has padding.
                        item.name?.lowercase()?.contains("obreza_app_component") == true -> {
                            featuredUiModels.add(FeaturedItem.ObrezaItem)
                        }

                        else -> {
                            // Everything not matched above is resolved by name and type in
                            // getFeaturedContentItem; a null result adds no item, but the spacing
                            // item is still added.
                            getFeaturedContentItem(
                                accountLoggedStatus,
                                item,
                                onHotspotClick,
                                walletInformation,
                                store,
                                storeAvailable,
                                brazeCards,
                                personalizationInfo
                            )?.also {
                                featuredUiModels.add(it)
                            }

                            item.styling?.padding?.mobile?.let { spaceValue ->
                                featuredUiModels.add(createDiscoverStyleItem(spaceValue))
                            }
                        }
                    }
                }

                is ProductListModel -> {
                    // A null carousel, returned for a list with no products while the
                    // individual-render flag is off, is dropped.
                    createProductCarouselItem(item, favoriteSet, modelSizePlacements, marketingFlagsOverrideFromAMS)?.also {
                        featuredUiModels.add(it)
                    }
                }
            }
        }

        return featuredUiModels
    }

    /**
     * Returns null when the context has been collected, when the user is not authenticated, or
     * when the wallet carries no offers list; an empty offers list still yields an item, with an
     * empty notification list.
     */
    private fun getNotificationsContentItem(
        accountLoggedStatus: AccountLoggedStatus,
        offers: List<OffersWallet>?
    ): FeaturedItem.NotificationsContentItem? {
        contextRef.get()?.let { localContext ->
            // will be available if the user wallet information & offers was present in the response
            return when {
                // Both conditions are needed: the offers come from the wallet, which may be
                // present for guests.
                accountLoggedStatus == AccountLoggedStatus.AuthenticatedStatus && offers != null -> {
                    // Offers are split by their brand code; "1" goes to the first list with action
                    // 5 and "3" to the second with action 6, and offers with any other code are
                    // not shown.
                    val gapCashNotifications =
                        getNotificationsList(
                            localContext,
                            NotificationViewType.GapCashViewType,
                            offers.filter { it.brand == "1" },
                            5
                        )
                    val superCashNotifications =
                        getNotificationsList(
                            localContext,
                            NotificationViewType.SuperCashViewType,
                            offers.filter { it.brand == "3" },
                            6
                        )

                    // Notifications of the first view type come before those of the second, each
                    // group keeping the offers' order.
                    val mergedNotificationsList = mutableListOf<Notification>()
                    mergedNotificationsList.addAll(gapCashNotifications)
                    mergedNotificationsList.addAll(superCashNotifications)
                    return FeaturedItem.NotificationsContentItem(mergedNotificationsList)
                }
                else -> {
                    null
                }
            }
        }
        return null
    }

    /**
     * Builds one notification per offer that has not yet expired and is not dismissed today.
     * Reading the dismissed list, and possibly rewriting it, happens once per offer, so an offer
     * whose stale dismissal is removed here also changes the stored JSON that the next offer's
     * pass reads.
     */
    private fun getNotificationsList(
        localContext: Context,
        viewType: NotificationViewType,
        offers: List<OffersWallet>,
        action: Int
    ): MutableList<Notification> {
        val finalNotificationsList = mutableListOf<Notification>()
        val notificationsList = mutableListOf<Notification>()

        // map is used only for its side effects on notificationsList; its result is discarded.
        offers.map { wallet ->
            val amountValue = wallet.discountAmount.dollarFormatNoFloat()
            // Formatting the current time to minute precision and parsing it back drops the
            // seconds, so the comparisons below use the same precision as the offer dates.
            val currentDate =
                Date().asFormattedString("yyyy/MM/dd HH:mm").let {
                    getFormattedDate(it, "yyyy/MM/dd HH:mm")
                } ?: Date()
            // If a date string cannot be turned into a Date, the current time is used instead,
            // which makes the offer look active now.
            val startBurnDate =
                getFormattedDate(wallet.burnStartDate, "yyyy/MM/dd HH:mm") ?: currentDate
            val endBurnDate =
                getFormattedDate(wallet.burnEndDate.updateBurnEndDate(), "yyyy/MM/dd HH:mm") ?: Date()
            // An offer that starts later shows the available-on text with its start date; an
            // active one shows the available-until text with its end date; an expired one gets
            // empty strings, but such offers are skipped below anyway.
            val (typeAvailable, dateAvailable) =
                when {
                    startBurnDate > currentDate -> {
                        localContext.getString(R.string.text_notification_available_on) to
                            getFormattedDate(startBurnDate, "MM/dd/yyyy")
                    }

                    startBurnDate <= currentDate && endBurnDate >= currentDate -> {
                        localContext.getString(R.string.text_notification_available_until) to
                            getFormattedDate(endBurnDate, "MM/dd/yyyy")
                    }

                    else -> {
                        "" to ""
                    }
                }

            // True only inside the burn window, both ends inclusive; this picks the "available"
            // title rather than the "earned" one.
            val activeCashAvailable = (startBurnDate <= currentDate && endBurnDate >= currentDate)

            // Reread for every offer so that a removal written by an earlier offer in this loop is
            // seen by later ones.
            val storedNotifications = getStoredDismissedNotifications(localContext)
            val sdf = SimpleDateFormat("dd/MM/yy", Locale.ENGLISH)

            // The date is formatted and parsed back with the same dd/MM/yy pattern that
            // addDismissedNotificationToPreference stores, so a dismissal made today compares
            // equal to currentDateWithoutTime.
            val formattedCurrentDate = getCurrentDate("dd/MM/yy")
            val currentDateWithoutTime =
                sdf.parse(formattedCurrentDate)

            // Matching is by promotion code only; if the same code was stored more than once, the
            // first stored entry is the one checked.
            val storedDismissNotification =
                storedNotifications.find { storedNotification ->
                    storedNotification.promotionCode == wallet.promotionCode
                }

            // Offers whose burn end date has passed produce nothing, whatever their dismissal
            // state.
            if (endBurnDate >= currentDate) {
                // Never dismissed, so the notification is shown.
                if (storedDismissNotification == null) {
                    notificationsList.add(
                        Notification(
                            id = viewType,
                            imageUrl = null,
                            title = getNotificationTypeTitle(localContext, viewType, amountValue, activeCashAvailable),
                            description = typeAvailable,
                            bottomContent = dateAvailable,
                            actionCode = action,
                            promotionCode = wallet.promotionCode
                        )
                    )
                } else {
                    // A stored date that cannot be parsed makes parse throw, since this code does
                    // not catch the exception.
                    val comparisonDate =
                        SimpleDateFormat("dd/MM/yy", Locale.ENGLISH)
                            .parse(storedDismissNotification.dismissedDate)

                    // A dismissal only hides the notification on the day it was made: from the
                    // next day the entry is removed from the preference and the notification is
                    // shown again. A dismissal dated today means nothing is added.
                    if (comparisonDate != null && comparisonDate != currentDateWithoutTime) {
                        // updating the stored preference against the new available notification
                        storedNotifications.remove(storedDismissNotification)
                        val updatedStorePreference = DismissNotificationPreferenceImpl(localContext)
                        val gson = Gson()
                        val updatedJson = gson.toJson(storedNotifications)
                        updatedStorePreference.updateDismissNotifications(updatedJson)
                        notificationsList.add(
                            Notification(
                                id = viewType,
                                imageUrl = null,
                                title = getNotificationTypeTitle(localContext, viewType, amountValue, activeCashAvailable),
                                description = typeAvailable,
                                bottomContent = dateAvailable,
                                actionCode = action,
                                promotionCode = wallet.promotionCode
                            )
                        )
                    }
                }
            }
        }

        finalNotificationsList.addAll(notificationsList)
        return finalNotificationsList
    }

    /**
     * Picks the title for the cash type and state, with the formatted amount inserted: "available"
     * while the offer is active, "earned" when it starts later. Any other view type gets an empty
     * title.
     */
    private fun getNotificationTypeTitle(
        localContext: Context,
        viewType: NotificationViewType,
        amountValue: String,
        isActiveCash: Boolean
    ): String {
        return if (viewType is NotificationViewType.SuperCashViewType) {
            if (isActiveCash) {
                localContext.getString(R.string.text_notification_available_super_cash, amountValue)
            } else {
                localContext.getString(R.string.text_notification_earned_super_cash, amountValue)
            }
        } else if (viewType is NotificationViewType.GapCashViewType) {
            if (isActiveCash) {
                localContext.getString(R.string.text_notification_available_gap_cash, amountValue)
            } else {
                localContext.getString(R.string.text_notification_earned_gap_cash, amountValue)
            }
        } else {
            ""
        }
    }

    /**
     * Reads the dismissal list from the preference; a missing or empty JSON string gives a new
     * empty list. The result is a mutable ArrayList because callers add or remove entries and then
     * save the whole list back as JSON.
     */
    private fun getStoredDismissedNotifications(localContext: Context): ArrayList<DismissedNotification> {
        val gson = Gson()
        val storeFeature = object : TypeToken<ArrayList<DismissedNotification>>() {}.type

        // Get the stored data from the preference
        val dismissNotificationPreference = DismissNotificationPreferenceImpl(localContext)
        val storedJson =
            dismissNotificationPreference.getDismissNotifications()

        // Convert the stored JSON to an ArrayList
        val storedNotifications: ArrayList<DismissedNotification> =
            if (storedJson.isNullOrEmpty()) {
                arrayListOf()
            } else {
                gson.fromJson(storedJson, storeFeature)
            }
        return storedNotifications
    }

    /**
     * Records a dismissal as the notification's promotion code plus today's dd/MM/yy date, which
     * getNotificationsList compares to today's date to keep the notification hidden for the rest
     * of that day. Nothing is written if the context is gone. The existing list is not checked, so
     * dismissing the same code twice stores two entries.
     */
    fun addDismissedNotificationToPreference(notification: Notification) {
        // storing the dismissed notifications in the preference
        contextRef.get()?.let { localContext ->

            // Retrieve the ArrayList from the preference
            val storedNotifications = getStoredDismissedNotifications(localContext)
            // Add the new DismissedNotification object to the ArrayList
            val dismissedNotification =
                DismissedNotification(
                    promotionCode = notification.promotionCode,
                    dismissedDate = getCurrentDate("dd/MM/yy")
                )
            // Inserting at index size appends, so dismissals stay in the order they were made.
            storedNotifications.add(storedNotifications.size, dismissedNotification)
            val updatedNotificationPreference = DismissNotificationPreferenceImpl(localContext)

            // Convert the ArrayList to a JSON string using Gson
            val gson = Gson()
            val updatedJson = gson.toJson(storedNotifications)

            // Save the JSON string to the preference
            updatedNotificationPreference.updateDismissNotifications(updatedJson)
        }
    }

    /**
     * Returns at most one recommendation item: the scheme at certonaKeyAsIndex, or an empty list
     * when there are no schemes or the index is outside the list.
     */
    private fun getFeaturedContentCertonaItems(
        schemeItems: List<Scheme>?,
        favoriteSet: Set<String>,
        certonaKeyAsIndex: Int,
        featureContentAnalytics: FeaturedContentAnalytics
    ): List<FeaturedItem> {
        val featuredUiModels = mutableListOf<FeaturedItem>()
        if (schemeItems != null && certonaKeyAsIndex in schemeItems.indices) {
            featuredUiModels.add(
                createProductRecommendationItem(schemeItems[certonaKeyAsIndex], favoriteSet, featureContentAnalytics, certonaKeyAsIndex)
            )
        }

        return featuredUiModels
    }

    /**
     * Resolves one content entry by its name and type. The when is ordered and the first match
     * wins: the named components come first, then the video and carousel types, and finally plain
     * image tiles, which are built only when the link type does not contain "deeplink". A null
     * return means the entry is left off the screen.
     */
    private fun getFeaturedContentItem(
        accountLoggedStatus: AccountLoggedStatus,
        featureItem: Discover,
        onHotspotClick: (hotspot: Hotspot) -> Unit,
        walletInformation: Wallet?,
        store: Store?,
        storeAvailable: Boolean,
        brazeCards: List<BrazeCustomCard>?,
        personalizationInformation: PersonalizationInfo?,
    ): FeaturedItem? {
        // A missing type becomes an empty string, so none of the type checks below match.
        val type = featureItem.type ?: ""

        // An entry without a name skips all routing and always becomes a plain image tile,
        // whatever its type or link type.
        val name = featureItem.name ?: return createSharedImageTileItem(featureItem, screenWidth, onHotspotClick, contextRef)

        val linkType = featureItem.linkType ?: ""

        // Name checks use the lowercased name against lowercase component names, so
        // "StoreInfo_App_Component" also matches STORE_INFO_NAME.
        return when {
            name.lowercase().contains(BRAZE_HEADER_NAME) -> {
                createBrazeHeaderItem(featureItem)
            }

            name.lowercase().contains(BRAZE_CAROUSEL_NAME) -> {
                createBrazeCarousel(brazeCards)
            }

            name.lowercase().contains(REWARDS_COMPONENT_NAME) -> {
                personalizationInformation?.let {
                    createRewardWidgetItem(it)
                }
            }

            name.lowercase().contains(NOTIFICATIONS_COMPONENT_NAME) -> {
                getNotificationsContentItem(accountLoggedStatus, walletInformation?.offers)
            }

            // Community components map to null, so they never appear.
            name.lowercase().contains(COMMUNITY_COMPONENT_NAME) -> {
                null
            }

            name.lowercase().contains(STORE_INFO_NAME) -> {
                getStoreInfoItem(store, storeAvailable)
            }

            // The curated carousels need both the component name and the fullWidthCarousel type;
            // with another type the entry goes on to the checks below.
            name.lowercase().contains("curated_product_carousel_app_component") &&
                type.contains("fullWidthCarousel") -> {
                createCuratedProductCarouselModelOrNull(featureItem)
            }

            name.lowercase().contains("curated_category_carousel_app_component") &&
                type.contains("fullWidthCarousel") -> {
                createCuratedCategoryCarouselModelOrNull(featureItem)
            }

            name.lowercase().contains("video_app_component") -> {
                FeaturedItem.RemoteVideoItem(
                    featureItem.url,
                    featureItem.image,
                    featureItem.link,
                    null
                )
            }

            // In a single video tile the direct mobile url is preferred over the nested video url,
            // and the fallback image comes from the first fallback entry's image endpoint.
            type.equals("videoTile", ignoreCase = true) -> {
                val videoDetail = featureItem.video

                // The fallback image field may be a single JSON object or an array; both become a
                // list so that the first entry can be read the same way. A primitive or JSON null
                // gives no fallback.
                val fallbackUrls: List<FallbackImage>? =
                    videoDetail?.mobile?.fallbackImage?.let { element ->
                        if (element.isJsonArray) {
                            val gson = Gson()
                            val type = object : TypeToken<List<FallbackImage>>() {}.type
                            gson.fromJson<List<FallbackImage>>(element, type)
                        } else if (element.isJsonObject) {
                            val gson = Gson()
                            gson.fromJson(element, FallbackImage::class.java)
                                .let { fallbackImages ->
                                    listOf(fallbackImages)
                                }
                        } else {
                            null
                        }
                    }

                FeaturedItem.RemoteVideoItem(
                    videoUrl = videoDetail?.mobile?.url ?: videoDetail?.mobile?.video?.url,
                    image =
                        fallbackUrls?.firstOrNull()?.image?.endpoint,
                    link = featureItem.link,
                    svgOverlay = featureItem.svgOverlay
                )
            }
            type == "fullWidthCarousel" -> {
                createFullWidthCarouselHero(featureItem, onHotspotClick)
            }

            type == "featuredCarousel" || type == "featured" -> {
                mapFeaturedNewDynamicCategoryCarousel(featureItem, onHotspotClick)
            }

            // An image tile holding child items is shown as a hero carousel; an image tile without
            // children continues to the link-type check.
            type == "imageTile" && !featureItem.items.isNullOrEmpty() -> {
                createFullWidthCarouselHero(featureItem, onHotspotClick)
            }

            // Content whose link type contains "deeplink" and that matched nothing above is
            // dropped by the final else.
            !linkType.contains("deeplink") -> {
                when {
                    name.lowercase().contains(TIMER_APP_COMPONENT_NAME) -> {
                        when {
                            name.lowercase().contains(TIMER_APP_COMPONENT_NAME_MIDDLE) ->
                                createCountdownTimerItem(featureItem)

                            // Top and bottom timer tiles are ordinary image tiles that are also
                            // recorded in countDownTimerItems; only the middle variant becomes a
                            // real countdown item, and any other timer name is dropped.
                            name.lowercase().contains(TIMER_APP_COMPONENT_NAME_TOP) ||
                                name.lowercase().contains(TIMER_APP_COMPONENT_NAME_BOTTOM) -> {
                                createSharedImageTileItem(featureItem, screenWidth, onHotspotClick, contextRef)
                                    .also { countDownTimerItem ->
                                        countDownTimerItems.add(countDownTimerItem)
                                    }
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    else -> createSharedImageTileItem(featureItem, screenWidth, onHotspotClick, contextRef)
                }
            }

            else -> null
        }
    }

    /**
     * With a store, the open or closed text is built and wrapped in the Athleta-specific item or
     * the generic one; without a store, the matching "unavailable" item is returned. The brand
     * comes from BrandManager, not from the currentBrand passed to the constructor.
     */
    private fun getStoreInfoItem(store: Store?, storeAvailable: Boolean): FeaturedItem {
        return if (store != null) {
            val openClosedString =
                getOpenClosedString(
                    store.status?.code,
                    store.operationHours,
                    storeAvailable
                )
            when (BrandManager.INSTANCE.currentBrand) {
                Brand.Athleta -> FeaturedItem.AvailableStoreInfoATItem(store, openClosedString)
                else -> FeaturedItem.AvailableStoreInfoItem(store, openClosedString)
            }
        } else {
            when (BrandManager.INSTANCE.currentBrand) {
                Brand.Athleta -> FeaturedItem.UnavailableStoreInfoATItem
                else -> FeaturedItem.UnavailableStoreInfoItem
            }
        }
    }

    /**
     * Builds the colored open or closed line for a store card. An open status reads today's hours
     * and otherwise tomorrow's; the line shows as open only when the status is open and
     * storeAvailable is also true. It returns an empty string when the context is gone or when no
     * hours exist for the chosen day.
     */
    private fun getOpenClosedString(status: String?, operationHours: List<String>, storeAvailable: Boolean): SpannableString {
        val context = contextRef.get() ?: return SpannableString("")

        // Only the exact OPE status value counts as open; null or any other code is treated as
        // closed.
        val isStoreOpen = status == StoreStatus.OPE.value

        val hours =
            if (isStoreOpen) getHoursOfToday(operationHours) else getHoursOfTomorrow(operationHours)

        // Hours missing for the day, whether out of range or stored as an empty string, give an
        // empty status line instead of a partial one.
        if (hours.isEmpty()) return SpannableString("")

        // A store whose status is open but which is marked unavailable still uses today's hours,
        // yet is shown as closed with an "opens" label.
        val isOpened = isStoreOpen && storeAvailable
        val actionOpenClosed =
            context.getString(
                if (isOpened) R.string.store_store_status_open else R.string.store_store_status_closed
            )
        val actionOpensClosed = context.getString(if (isOpened) R.string.store_closes else R.string.store_opens)

        val hour =
            if (isStoreOpen) {
                getHoursOfToday(operationHours)
            } else {
                getHoursOfTomorrow(operationHours)
            }

        // For an entry such as "Tue: 10am - 9pm", an open store takes the part after the first
        // "-", giving "9pm", the closing time; a closed store takes the part after the first ':',
        // trims it and keeps what comes before the first "-", giving "10am ", the opening time.
        val hourAvailable =
            if (isOpened) {
                hour.split(STORE_CLOSED_HOUR_SPLIT_SEPARATOR, limit = 2).last().trim()
            } else {
                // The first ':' is taken as the end of a leading label, so any colon in the hours
                // themselves changes which part is kept.
                hour.split(STORE_OPENS_HOUR_SPLIT_SEPARATOR, limit = 2).last().trim().split(STORE_CLOSED_HOUR_SPLIT_SEPARATOR).first()
            }

        val storeOpenStatus =
            String.format(
                context.getString(R.string.store_store_status),
                actionOpenClosed,
                actionOpensClosed,
                hourAvailable
            )

        // Only the first actionOpenClosed.length characters are colored, which covers the open
        // label only when the store_store_status format places it first.
        return if (isOpened) {
            storeOpenStatus.toColoredSpannable(0, actionOpenClosed.length, context.getColor(R.color.store_open_color))
        } else {
            SpannableString(storeOpenStatus)
        }
    }

    /**
     * The list index is the day-of-week value minus TODAY_STORE_OFFSET; for example, a value of 3
     * reads index 1. An index outside the list gives an empty string, which the caller treats as
     * no hours.
     */
    private fun getHoursOfToday(operationHours: List<String>): String {
        return try {
            operationHours[getDayOfTheWeek().minus(TODAY_STORE_OFFSET)]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    /**
     * Same as getHoursOfToday but subtracts TOMORROW_STORE_OFFSET, so the same day value reads the
     * next entry: a value of 3 reads index 2.
     */
    private fun getHoursOfTomorrow(operationHours: List<String>): String {
        return try {
            operationHours[getDayOfTheWeek().minus(TOMORROW_STORE_OFFSET)]
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    /**
     * No widget is made for a customer with an empty first name, or when the loyalty mapper
     * returns null for this info.
     */
    fun createRewardWidgetItem(personalizationInfo: PersonalizationInfo): FeaturedItem.RewardsWidgetItem? {
        if (personalizationInfo.customer.firstName.isNotEmpty()) {
            return loyaltyCardInfoUiMapper.toLoyaltyCardInfoUiModel(personalizationInfo)?.let {
                FeaturedItem.RewardsWidgetItem(it)
            }
        } else {
            return null
        }
    }

    private fun createBrazeHeaderItem(featureItem: Discover): FeaturedItem.BrazeHeaderItem {
        return FeaturedItem.BrazeHeaderItem(featureItem.image)
    }

    private fun createBrazeCarousel(brazeCards: List<BrazeCustomCard>?): FeaturedItem.BrazeCarouselItem {
        return FeaturedItem.BrazeCarouselItem(brazeCards.orEmpty())
    }

    private fun createDiscoverStyleItem(spaceValue: Int): FeaturedItem.DiscoverStylingItem {
        return FeaturedItem.DiscoverStylingItem(spaceValue)
    }

    /**
     * Maps a product list to a carousel. Products that are present are mapped one by one with
     * favorites, image placement and marketing flags; a null or empty list yields an empty
     * carousel when individual rendering is enabled and null otherwise, and the caller then drops
     * it.
     */
    private fun createProductCarouselItem(
        productModel: ProductListModel,
        favoriteSet: Set<String>,
        modelSizePlacements: List<String>,
        marketingFlagsOverrideFromAMS: AmsFlagOverride?
    ): FeaturedItem.ProductCarouselItem? {
        val products = productModel.products
        val carouselName = productModel.carouselName
        val categoryId = productModel.carouselCategoryId
        val showPrice = productModel.showPrice
        val carouselIndex = productModel.carouselIndex

        val carouselProducts =
            when {
                !products.isNullOrEmpty() -> {
                    products.map { product ->
                        product.toProductItemUiModel(
                            favoriteSet,
                            modelSizePlacements,
                            marketingFlagsOverrideFromAMS
                        )
                    }
                }

                // An empty carousel is still emitted here so that it keeps its place in the list.
                homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi() ->
                    listOf()

                else -> return null
            }

        return FeaturedItem.ProductCarouselItem(
            carouselName = carouselName,
            carouselCategoryId = categoryId,
            showPrice = showPrice,
            products = carouselProducts,
            carouselIndex = carouselIndex
        )
    }

    /**
     * Builds a recommendation carousel from one scheme and sets each item's favorite flag from the
     * user's favorites. This writes to the scheme's own item objects, so the same Scheme instances
     * that other code holds see the change.
     */
    private fun createProductRecommendationItem(
        scheme: Scheme,
        favoriteSet: Set<String>,
        featureContentAnalytics: FeaturedContentAnalytics? = null,
        certonaKeyAsIndex: Int = 0
    ): FeaturedItem.ProductRecommendationItem {
        val newFavoriteIdSet = mutableSetOf<String>()
        // Each favorite id is split on "-" and every part is kept, so a favorite "123-456" marks
        // items with id "123" or "456" as favorites.
        favoriteSet.forEach { favoriteId -> newFavoriteIdSet.addAll(favoriteId.split("-")) }
        scheme.items.forEach { item ->
            item.isFavorite = newFavoriteIdSet.contains(item.id)
        }
        return FeaturedItem.ProductRecommendationItem(
            scheme.id,
            scheme.boxTitle,
            scheme.items.toList(),
            imageCornerRadius = getImageCornerRadius(),
            featureContentAnalytics,
            certonaKeyAsIndex = certonaKeyAsIndex
        )
    }

    /**
     * Returns a dimension resource id, not a pixel size, or null for Athleta and GAP, where no
     * rounding is wanted.
     */
    private fun getImageCornerRadius(): Int? {
        return when (currentBrand) {
            Brand.Athleta, Brand.GAP -> null
            else -> R.dimen.featured_product_carousel_image_radius
        }
    }

    /**
     * Builds a hero carousel from the entry's children: video tiles become video items and all
     * others image tiles. Children tagged "CDP", or with no tags at all, are skipped. The height
     * is computed from the first child, even when that child was skipped.
     */
    private fun createFullWidthCarouselHero(
        featureItem: Discover,
        onHotspotClick: (hotspot: Hotspot) -> Unit
    ): FeaturedItem.HeroImageItem {
        val items = mutableListOf<FeaturedItem>()

        featureItem.items?.forEach { item ->
            if (item.tags?.contains("CDP") == false) {
                val discover = item
                if (discover.type.equals("videoTile", true)) {
                    val videoDetail = discover.video

                    val fallbackUrls: List<FallbackImage>? =
                        videoDetail?.mobile?.fallbackImage?.let { element ->
                            if (element.isJsonArray) {
                                val gson = Gson()
                                val type = object : TypeToken<List<FallbackImage>>() {}.type
                                gson.fromJson<List<FallbackImage>>(element, type)
                            } else if (element.isJsonObject) {
                                val gson = Gson()
                                gson.fromJson(element, FallbackImage::class.java)
                                    .let { fallbackImages ->
                                        listOf(fallbackImages)
                                    }
                            } else {
                                null
                            }
                        }

                    // Here the nested video url is preferred over the direct mobile url, and the
                    // fallback uses the fallback image's own url.
                    val videoItem =
                        FeaturedItem.RemoteVideoItem(
                            videoUrl = discover.video?.mobile?.video?.url ?: discover.video?.mobile?.url,
                            image = fallbackUrls?.firstOrNull()?.url,
                            link = discover.link,
                            svgOverlay = discover.video?.mobile?.svgOverlay
                        )
                    items.add(videoItem)
                } else {
                    val heroItem = createSharedImageTileItem(item, screenWidth, onHotspotClick, contextRef)
                    items.add(heroItem)
                }
            }
        }

        val featuredItem = featureItem.items?.firstOrNull()
        val firstDimension = featuredItem?.dimensions?.firstOrNull()

        // The first child's first dimension sets the aspect ratio, scaled to the screen width:
        // 1200 by 1500 on a 1080-pixel screen gives 1.25 times 1080, which is 1350 pixels. Without
        // a dimension the hero wraps its content.
        val heroImageItemHeight =
            if (firstDimension == null) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                val heightRatio = firstDimension.height.toFloat() / firstDimension.width
                val heroHeight = (heightRatio * screenWidth).toInt()
                heroHeight
            }

        return FeaturedItem.HeroImageItem(
            heightImage = heroImageItemHeight,
            listImage = items
        )
    }

    /**
     * Lists the children not tagged "CDP" as product id and image pairs; a child with null tags is
     * also left out. Returns null when nothing remains.
     */
    private fun createCuratedProductCarouselModelOrNull(featureItem: Discover): FeaturedItem.FullWidthProductCarouselItem? {
        val products =
            featureItem.items?.filter { it.tags?.contains("CDP") == false } ?: return null
        return products.map { item ->
            FeaturedItem.CuratedCarouselModel(item.productId, item.image)
        }.let {
            if (it.isNotEmpty()) FeaturedItem.FullWidthProductCarouselItem(it) else null
        }
    }

    /**
     * Uses the system display density, not the context's, to convert dp to whole pixels, rounding
     * to the nearest pixel.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    }
    /**
     * Builds a category carousel where every child, video or image, gets the same size from
     * calculateItemWidthAndHeight. The header is the entry name, and the first child's type is
     * passed as the carousel's type, both empty when missing.
     */
    private fun mapFeaturedNewDynamicCategoryCarousel(featureItem: Discover, onHotspotClick: (Hotspot) -> Unit):
    FeaturedItem.DynamicCategoryCarouselItem {
        val items = mutableListOf<FeaturedItem>()
        val videoDimensions = calculateItemWidthAndHeight(featureItem, screenWidth)

        featureItem.items?.forEach { item ->
            if (item.type.equals("videoTile", ignoreCase = true)) {
                val videoDetail = item.video

                val fallbackUrls: List<FallbackImage>? =
                    videoDetail?.mobile?.fallbackImage?.let { element ->
                        if (element.isJsonArray) {
                            val gson = Gson()
                            val type = object : TypeToken<List<FallbackImage>>() {}.type
                            gson.fromJson<List<FallbackImage>>(element, type)
                        } else if (element.isJsonObject) {
                            val gson = Gson()
                            gson.fromJson(element, FallbackImage::class.java)
                                .let { fallbackImages ->
                                    listOf(fallbackImages)
                                }
                        } else {
                            null
                        }
                    }

                val videoItem = FeaturedItem.RemoteVideoItem(
                    videoUrl = item.video?.mobile?.video?.url ?: item.video?.mobile?.url,
                    image = fallbackUrls?.firstOrNull()?.url,
                    link = item.link,
                    videoDimensions = videoDimensions,
                    svgOverlay = item.video?.mobile?.svgOverlay
                )
                items.add(videoItem)
            } else {
                // The parent entry is passed along so the shared tile builder can read
                // carousel-level settings for each child.
                items.add(
                    createSharedImageTileItem(item, screenWidth, onHotspotClick, contextRef, featureItem)
                )
            }
        }
        val cloudinaryType = featureItem.items?.firstOrNull()?.type ?: ""
        val headerText = featureItem.name ?: ""

        return FeaturedItem.DynamicCategoryCarouselItem(
            cloudinaryType,
            headerText,
            null,
            items
        )
    }

    /**
     * Same as the curated product carousel, but each model carries the child's category id instead
     * of a product id; null when no untagged children remain.
     */
    private fun createCuratedCategoryCarouselModelOrNull(featureItem: Discover): FeaturedItem.CategoryCarouselItem? {
        val products =
            featureItem.items?.filter { it.tags?.contains("CDP") == false } ?: return null
        return products.map { item ->
            FeaturedItem.CuratedCarouselModel(item.categoryId, item.image)
        }.let {
            if (it.isNotEmpty()) FeaturedItem.CategoryCarouselItem(it) else null
        }
    }

    /**
     * Sizes carousel items from the screen width and a dp gap. For example, with a density of
     * 2.625 the 16dp gap is 42 pixels; on a 1080-pixel screen, four items get (1080 − 42) / 2 =
     * 519 pixels each, and any other count gets (1080 − 84) × 0.75 = 747 pixels.
     */
    private fun calculateItemWidthAndHeight(
        featureItem: Discover,
        screenWidth: Int,
        gapDp: Int = 16
    ): ConstraintLayout.LayoutParams {
        val gapPx = dpToPx(gapDp)
        val itemWidth =
            if (featureItem.items?.size == 4) {
                ((screenWidth - gapPx) / 2.0f).roundToInt()
            } else {
                ((screenWidth - 2 * gapPx) * 0.75f).roundToInt()
            }

        // The height ratio comes first from the fallback image of the first child typed "videoTile",
        // whether the fallback is a single object or an array.
        val videoDimension =
            featureItem.items
                ?.firstOrNull { it.type.equals("videoTile", ignoreCase = true) }
                ?.video?.mobile?.fallbackImage
                ?.let { element ->
                    when {
                        element.isJsonArray -> {
                            val gson = Gson()
                            val listType = object : TypeToken<List<FallbackImage>>() {}.type
                            val fallbackList: List<FallbackImage> = gson.fromJson(element, listType)
                            fallbackList.firstOrNull()?.dimensions?.firstOrNull()
                        }
                        element.isJsonObject -> {
                            val gson = Gson()
                            val singleImage: FallbackImage = gson.fromJson(element, FallbackImage::class.java)
                            singleImage.dimensions?.firstOrNull()
                        }
                        else -> null
                    }
                }

        // Without such a ratio, the first non-video child's first dimension is used; for example,
        // 747 pixels wide at 400 by 500 gives 933. Without either, the height wraps its content.
        val itemHeight =
            if (videoDimension != null) {
                (itemWidth.toFloat() / videoDimension.width * videoDimension.height).toInt()
            } else {
                featureItem.items?.firstOrNull { !it.type.equals("videoTile", ignoreCase = true) }?.dimensions?.firstOrNull()?.let {
                    (itemWidth.toFloat() / it.width * it.height).toInt()
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }

        return ConstraintLayout.LayoutParams(itemWidth, itemHeight)
    }

    /**
     * Picks the product image for the placements the caller asks for. The first placement "all"
     * picks the first image flagged for all sizes; other lists are tried in order. When nothing
     * matches, the default small image URL is used.
     */
    private fun getImageUrlByModelSizePlacement(
        modelSizePlacements: List<String>,
        imageResources: LinkedHashMap<String, ArrayList<ImageURLModel>>
    ): String {
        val imagesList: List<ImageURLModel> = imageResources.getSmallUsageImages()
        // actual index at which the image should be shown on the product image
        val imageIndexMatch =
            if (modelSizePlacements.firstOrNull() == "all") {
                getAllSizesIndexMatch(imagesList)
            } else {
                getPlacementIndexMatch(imagesList, modelSizePlacements)
            }
        // A matched index always comes from this same list, so the empty-string fallback only
        // covers a null url on the matched image.
        return if (imageIndexMatch != -1) {
            imagesList.getOrNull(imageIndexMatch)?.url ?: ""
        } else {
            imageResources.getDefaultSmallImageUrl()
        }
    }

    /**
     * allSizes is a string read as a boolean, so only a value equal to "true", ignoring case,
     * counts.
     */
    private fun getAllSizesIndexMatch(imagesList: List<ImageURLModel>): Int {
        var imageIndexMatch = -1

        imageIndexMatch =
            imagesList.indexOfFirst {
                it.allSizes.toBoolean()
            }

        // When no image is marked for all sizes, the image placed "p1" is used; if there is none,
        // -1 leads the caller to the default image.
        if (imageIndexMatch == -1) {
            // fall back to the p1 placement image when no image is marked for all sizes
            imageIndexMatch =
                imagesList.indexOfFirst {
                    it.placement == "p1"
                }
        }

        return imageIndexMatch
    }

    /**
     * Tries each requested placement in order and returns the index of the first image matching
     * the earliest placement that has one. With placements ["p3", "p2"] and images placed [p1,
     * p2], "p3" finds nothing and "p2" gives index 1. Returns -1 when no placement matches.
     */
    private fun getPlacementIndexMatch(
        imagesList: List<ImageURLModel>,
        modelSizePlacements: List<String>
    ): Int {
        var imageIndexMatch = -1
        // loops for the same images list for all placements
        // till we find the index specified in modelSizePlacements
        modelSizePlacements.find { itemPlacement ->
            imageIndexMatch =
                imagesList.indexOfFirst {
                    it.placement?.equals(itemPlacement) ?: false
                }
            imageIndexMatch != -1
        }
        return imageIndexMatch
    }

    /**
     * Builds a countdown item. The font color and drop date come from their own fields first, then
     * from tags of the form "TimerFontColor-<hex>" and "TimerDropDate-<seconds>", reading the part
     * after the first "-".
     */
    private fun createCountdownTimerItem(featureItem: Discover): FeaturedItem {
        val hex =
            featureItem.timerFontColor?.removePrefix("#")?.let {
                // A color with fewer than eight hex digits gets "FF" in front as a full alpha
                // channel, so "#1A2B3C" becomes FF1A2B3C. If the field cannot be parsed as hex,
                // "FFFFFFFF" is parsed instead.
                val input = if (it.length < ARGB_LENGTH) "FF$it" else it
                input.toLongOrNull(BASE_HEXADECIMAL) ?: "FFFFFFFF".toLongOrNull(BASE_HEXADECIMAL)
            } ?: featureItem.tags
                ?.firstOrNull { it.contains("TimerFontColor") }
                ?.split("-")
                ?.secondOrNull()
                ?.let {
                    // A tag color that cannot be parsed leaves fontColor null; unlike the field
                    // path, there is no default here.
                    val input = if (it.length < ARGB_LENGTH) "FF$it" else it
                    input.toLongOrNull(BASE_HEXADECIMAL)
                }

        val date =
            if (featureItem.timerDropDate != null) {
                featureItem.timerDropDate?.let {
                    // An all-digit value is read as epoch seconds and any other value as the long
                    // date-text pattern. An empty string also passes the digit test, so it yields
                    // a null date.
                    if (it.all { char -> char.isDigit() }) {
                        it.toLongOrNull()?.epochSecondsToDate()
                    } else {
                        it.toDateFromAmplienceFormat()
                    }
                }
            } else {
                featureItem.tags
                    ?.firstOrNull { it.contains("TimerDropDate") }
                    ?.split("-")
                    ?.secondOrNull()
                    ?.toLongOrNull()
                    ?.epochSecondsToDate()
            }

        return FeaturedItem.CountdownTimerItem(
            dropDate = date,
            imageUrl = featureItem.image,
            fontColor = hex,
            contentDescription = featureItem.accessibilityAltText,
            hotspots = featureItem.hotspots
        )
    }

    /**
     * Parses text in the "EEE MMM dd yyyy HH:mm:ss 'GMT'Z (zzzz)" pattern with US locale names, so
     * English day and month abbreviations are expected whatever the device locale. Any parse
     * exception gives null.
     */
    private fun String.toDateFromAmplienceFormat(): Date? {
        val amplienceFormat = "EEE MMM dd yyyy HH:mm:ss 'GMT'Z (zzzz)"
        var date: Date? = null
        try {
            date = SimpleDateFormat(amplienceFormat, Locale.US).parse(this)
        } catch (e: Exception) {
            // unparseable dates are treated as missing
        }
        return date
    }

    /**
     * Converts a product to the carousel tile model: price range, rating text, favorite state,
     * image, swatches and marketing flag.
     */
    private fun ProductModel.toProductItemUiModel(
        favoriteSet: Set<String>,
        modelSizePlacements: List<String>,
        marketingFlagsOverrideFromAMS: AmsFlagOverride? = null
    ): ProductUiModel.ProductItemUiModel {
        // Missing prices count as zero before the mapper builds the price range text.
        val priceRange =
            this.run {
                priceRangeMapper.invoke(
                    minDiscountedPrice.orZero(),
                    discountedPrice.orZero(),
                    minPrice.orZero(),
                    price.orZero()
                )
            }

        // With a review count, the text comes from the review count resource, and it is null if
        // the context is gone; without a count it is an empty string.
        val ratingCount =
            if (!this.reviewCount.isNullOrEmpty()) {
                contextRef.get()?.getString(R.string.review_count_parenthesis, this.reviewCount)
            } else {
                ""
            }
        // Only a score that parses as a number greater than zero makes the rating visible; a
        // missing or non-numeric score hides it.
        val isRatingVisible = this.reviewScore?.toFloatOrNull()?.let { it > 0 }

        val defaultImageUrl = this.imageResources.getDefaultSmallImageUrl()

        // An empty placement list skips the placement search and uses the default small image.
        val imageUrl =
            if (modelSizePlacements.isNotEmpty()) {
                getImageUrlByModelSizePlacement(modelSizePlacements, this.imageResources ?: linkedMapOf())
            } else {
                defaultImageUrl
            }

        val selectedSwatches =
            this.colorSwatches?.swatches?.find { item ->
                item.ccId == this.id
            }

        val imageCornerRadius = getImageCornerRadius()

        // The swatch whose ccId equals this product's id supplies the image when one of its
        // resources matches, case-insensitively, the type BrandManager asks for; otherwise the
        // image picked above is kept.
        val swatchesImageUrl =
            selectedSwatches?.imageResources?.find { it.type?.uppercase() == BrandManager.INSTANCE.getImageResourceTypeForHomeProductCarousel() }?.path
                ?: imageUrl

        // Only the first marketing flag of the first style color is considered.
        val marketingFlags =
            getMarketingFlagProductCarousel(
                marketingFlagsOverrideFromAMS,
                this.excludedFromPromotion,
                this.styleColors?.firstOrNull()?.ccMarketingFlags?.firstOrNull(),
                this.webProductType
            )

        return ProductUiModel.ProductItemUiModel(
            id = this.id.orEmpty(),
            styleId = this.styleId,
            name = this.name.orEmpty(),
            priceRange = priceRange,
            description = this.description,
            imageUrl = swatchesImageUrl,
            isFavorite = favoriteSet.contains(this.id),
            reviewScore = this.reviewScore?.toFloatOrNull() ?: 0f,
            reviewCount = ratingCount,
            isReviewScoreAvailable = isRatingVisible == true,
            tags = this.tags,
            imageCornerRadius = imageCornerRadius,
            categoryIds = this.categoryIds ?: arrayListOf(),
            colors =
                this.colorSwatches?.swatches?.map { result ->
                    ColorModel(result, emptyList(), false)
                } ?: emptyList(),
            webProductType = this.webProductType,
            marketingFlag = marketingFlags
        )
    }

    /**
     * Dropship items excluded from promotion on the brands checked in
     * isMarketingFlagForDropshipItem show the dropship flag; others show their cc-level flag. If
     * the result equals the AMS original flag, ignoring case, the AMS override flag replaces it.
     */
    private fun getMarketingFlagProductCarousel(
        marketingFlagsOverrideFromAMS: AmsFlagOverride?,
        excludedFromPromotion: Boolean?,
        ccLevelMarketingFlags: String?,
        webProductType: String?
    ): String {
        val isMarketingFlagForDropshipItem: Boolean =
            isMarketingFlagForDropshipItem(webProductType, excludedFromPromotion)
        val marketingFlagProductCarousel: String =
            if (isMarketingFlagForDropshipItem) {
                contextRef.get()?.getString(R.string.text_marketing_flag_dropship) ?: ""
            } else {
                ccLevelMarketingFlags ?: ""
            }
        return if (marketingFlagProductCarousel.equals(
                marketingFlagsOverrideFromAMS?.originalFlag,
                ignoreCase = true
            )
        ) {
            marketingFlagsOverrideFromAMS?.overrideFlag.toString()
        } else {
            marketingFlagProductCarousel
        }
    }

    /**
     * True only for Athleta or Old Navy, a web product type of "Dropship" ignoring case, and
     * excludedFromPromotion explicitly true; null counts as false.
     */
    private fun isMarketingFlagForDropshipItem(
        webProductType: String?,
        excludedFromPromotion: Boolean?
    ): Boolean {
        return (currentBrand == Brand.Athleta || currentBrand == Brand.OldNavy) && webProductType != null &&
            webProductType.equals(
                "Dropship",
                ignoreCase = true
            ) && excludedFromPromotion == true
    }

    /**
     * The component names are lowercase because getFeaturedContentItem compares them against the
     * lowercased entry name with contains.
     */
    companion object {
        private const val BRAZE_HEADER_NAME = "braze_header_app_component"
        private const val BRAZE_CAROUSEL_NAME = "braze_carousel_app_component"
        private const val REWARDS_COMPONENT_NAME = "loyalty_app_component"
        private const val NOTIFICATIONS_COMPONENT_NAME = "notifications_app_component"
        private const val STORE_INFO_NAME = "storeinfo_app_component"
        private const val COMMUNITY_COMPONENT_NAME = "community_app_component"
        /**
         * The timer names are built on this prefix; an entry matching the prefix but none of the
         * three variants maps to null.
         */
        private const val TIMER_APP_COMPONENT_NAME = "timer_app"
        private const val TIMER_APP_COMPONENT_NAME_MIDDLE = "${TIMER_APP_COMPONENT_NAME}_revised_component_middle"
        private const val TIMER_APP_COMPONENT_NAME_TOP = "${TIMER_APP_COMPONENT_NAME}_component_top"
        private const val TIMER_APP_COMPONENT_NAME_BOTTOM = "${TIMER_APP_COMPONENT_NAME}_component_bottom"
        /**
         * Separators used by getOpenClosedString to cut the open or closing time out of a store's
         * hours string.
         */
        const val STORE_CLOSED_HOUR_SPLIT_SEPARATOR = "-"
        const val STORE_OPENS_HOUR_SPLIT_SEPARATOR = ':'
        /**
         * Subtracted from getDayOfTheWeek() to index the operation hours list for today and
         * tomorrow.
         */
        const val TODAY_STORE_OFFSET = 2
        const val TOMORROW_STORE_OFFSET = 1
    }
}
