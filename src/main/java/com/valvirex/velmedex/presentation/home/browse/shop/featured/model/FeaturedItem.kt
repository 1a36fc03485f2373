/*
 * Models every row the featured screen can list as a sealed class, where each subclass fixes an
 * integer id through its super call, taken from the constants below or, for the last three, from
 * literals. Rows with content are @Keep data classes holding domain, UI or Android values such as
 * LayoutParams and SpannableString. Rows without content are objects. HeroImageItem and
 * DynamicCategoryCarouselItem nest further FeaturedItem lists, and a when over the sealed type can
 * be checked for covering all subclasses.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.model

import android.text.SpannableString
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.BrazeCustomCard
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Link
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.SvgOverlay
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.model.LoyaltyCardInfoUiModel
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import app.analytics2.FeaturedContentAnalytics
import java.util.Date

/**
 * Public, unlike the other ids, so code outside this file can refer to it; 6 sits between the
 * private ids 5 and 7.
 */
const val BRAZE_HEADER_ITEM_ID = 6

/**
 * Public like the header id; 16 fills the gap between the private ids 15 and 17.
 */
const val BRAZE_CAROUSEL_ITEM = 16

/**
 * The private ids below run from 0 to 17 and, with the two public ones, give each constant a
 * distinct value; the subclasses at the end use the literals 18, 19 and 20 directly.
 */
private const val CASH_WIDGET_ITEM_ID = 0

private const val REWARDS_WIDGET_ITEM_ID = 1

private const val REMOTE_IMAGE_ITEM_ID = 2

private const val PRODUCT_CAROUSEL_ITEM_ID = 3

private const val PRODUCT_RECOMMENDATIONS_ITEM_ID = 4

private const val BROWSE_BY_DEPARTMENT_ITEM_ID = 5

private const val NOTIFICATIONS_CONTENT_ITEM_ID = 7

private const val COMMUNITY_CONTENT_ITEM_ID = 8

private const val STORE_INFO_AVAILABLE_ITEM_ID = 9

private const val STORE_INFO_UNAVAILABLE_ITEM_ID = 10

private const val CATEGORY_CAROUSEL_ITEM_ID = 11

private const val FULL_WIDTH_PRODUCT_CAROUSEL_ITEM_ID = 12

private const val FULL_WIDTH_CAROUSEL_HERO = 13

private const val REMOTE_VIDEO_ITEM_ID = 14

private const val STORE_INFO_UNAVAILABLE_AT_ITEM_ID = 15

private const val COUNTDOWN_TIMER_ITEM_ID = 17
/**
 * The id is set per subclass through the super call and is not a data-class property, so it takes
 * no part in the generated equals, hashCode, toString or copy of any subclass.
 */
sealed class FeaturedItem(val id: Int) {

    /**
     * Not a FeaturedItem itself; it is only a mutable id and image pair used in the lists of
     * CategoryCarouselItem and FullWidthProductCarouselItem.
     */
    @Keep
    data class CuratedCarouselModel(
        var id: String?,
        var imageUrl: String?
    )

    @Keep
    data class CashWidgetItem(
        val rewardsList: List<WalletItem.RewardOption>
    ) : FeaturedItem(CASH_WIDGET_ITEM_ID)


    @Keep
    data class RewardsWidgetItem(
        val loyaltyCardInfo: LoyaltyCardInfoUiModel
    ) : FeaturedItem(REWARDS_WIDGET_ITEM_ID)

    /**
     * Each entry in hotspots pairs a hotspot with its View (see HotspotViewItem); categoryId and
     * url default to null.
     */
    @Keep
    data class RemoteImageItem(
        val imageUrl: String,
        val accessibilityText: String?,
        val layoutParams: ConstraintLayout.LayoutParams,
        val hotspots: List<HotspotViewItem>,
        val categoryId: String? = null,
        val url: String? = null
    ) : FeaturedItem(REMOTE_IMAGE_ITEM_ID)

    /**
     * Every field but products is var, so the item can change after it is built, and its
     * data-class hashCode changes with it.
     */
    @Keep
    data class ProductCarouselItem(
        var carouselName: String,
        var carouselCategoryId: String,
        var showPrice: Boolean = false,
        val products: List<ProductUiModel.ProductItemUiModel>,
        var carouselIndex: Int?
    ) : FeaturedItem(PRODUCT_CAROUSEL_ITEM_ID)

    /**
     * When they are not given, imageCornerRadius defaults to null and certonaKeyAsIndex to 0.
     */
    @Keep
    data class ProductRecommendationItem(
        val schemeId: String,
        var carouselName: String,
        val products: List<Item>,
        val imageCornerRadius: Int? = null,
        val featureContentAnalytics: FeaturedContentAnalytics?,
        val certonaKeyAsIndex: Int = 0
    ) : FeaturedItem(PRODUCT_RECOMMENDATIONS_ITEM_ID)

    /**
     * Objects carry no data, so one shared instance stands for this row everywhere.
     */
    object BrowseByDepartmentItem : FeaturedItem(BROWSE_BY_DEPARTMENT_ITEM_ID)

    @Keep
    data class BrazeHeaderItem(
        val imageUrl: String?
    ) : FeaturedItem(BRAZE_HEADER_ITEM_ID)

    @Keep
    data class NotificationsContentItem(
        val notificationList: List<Notification>
    ) : FeaturedItem(NOTIFICATIONS_CONTENT_ITEM_ID)

    object CommunityContentItem : FeaturedItem(COMMUNITY_CONTENT_ITEM_ID)

    @Keep
    data class AvailableStoreInfoItem(
        val store: Store,
        val openClosedString: SpannableString
    ) : FeaturedItem(STORE_INFO_AVAILABLE_ITEM_ID)

    object UnavailableStoreInfoItem : FeaturedItem(STORE_INFO_UNAVAILABLE_ITEM_ID)

    @Keep
    data class CategoryCarouselItem(
        val categories: List<CuratedCarouselModel>,
    ) : FeaturedItem(CATEGORY_CAROUSEL_ITEM_ID)

    @Keep
    data class FullWidthProductCarouselItem(
        val products: List<CuratedCarouselModel>,
    ) : FeaturedItem(FULL_WIDTH_PRODUCT_CAROUSEL_ITEM_ID)

    /**
     * listImage holds other FeaturedItem values, so this row nests further items inside itself.
     */
    @Keep
    data class HeroImageItem(
        val heightImage: Int,
        val listImage: List<FeaturedItem>
    ) : FeaturedItem(FULL_WIDTH_CAROUSEL_HERO)

    @Keep
    data class RemoteVideoItem(
        val videoUrl: String?,
        val image: String?,
        val link: Link? = null,
        val svgOverlay: SvgOverlay? = null,
        val videoDimensions: ConstraintLayout.LayoutParams? = null
    ) : FeaturedItem(REMOTE_VIDEO_ITEM_ID)

    object UnavailableStoreInfoATItem : FeaturedItem(STORE_INFO_UNAVAILABLE_AT_ITEM_ID)

    @Keep
    data class BrazeCarouselItem(
        val cards: List<BrazeCustomCard>
    ) : FeaturedItem(BRAZE_CAROUSEL_ITEM)

    /**
     * Every field but dropDate defaults to null, and dropDate may itself be null.
     */
    @Keep
    data class CountdownTimerItem(
        val dropDate: Date?,
        val imageUrl: String? = null,
        val fontColor: Long? = null,
        val contentDescription: String? = null,
        val hotspots: List<Hotspot>? = null
    ) : FeaturedItem(COUNTDOWN_TIMER_ITEM_ID)

    /**
     * Passes STORE_INFO_AVAILABLE_ITEM_ID, so its id is 9, the same as AvailableStoreInfoItem, and
     * the two differ only by type.
     */
    @Keep
    data class AvailableStoreInfoATItem(
        val store: Store,
        val openClosedString: SpannableString
    ) : FeaturedItem(STORE_INFO_AVAILABLE_ITEM_ID)

    /** Blank space of spacingValue below an entry (its styling's mobile padding). */
    @Keep
    data class DiscoverStylingItem(
        val spacingValue: Int
    ) : FeaturedItem(18)

    /** Cards of a category carousel: images and videos under one headline. */
    @Keep
    data class DynamicCategoryCarouselItem(
        val type: String,
        val headline: String,
        val description: String?,
        val carouselList: List<FeaturedItem>
    ) : FeaturedItem(19)

    /** The Obreza recommendations block. */
    object ObrezaItem : FeaturedItem(20)
}
