/*
 * Declares file-private constants: three string fragments and a set of integer view-type ids.
 * Being private, they are visible only inside this file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.content.res.Resources
import android.os.Parcelable
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemDiscoverStylingBinding
import com.valvirex.velmedex.databinding.ItemFeaturedAvailableStoreAtBinding
import com.valvirex.velmedex.databinding.ItemFeaturedAvailableStoreBinding
import com.valvirex.velmedex.databinding.ItemFeaturedBrazeCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedBrazeHeaderBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCategoryCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCategoryCarouselModularBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCommunityContentBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCountdownTimerBinding
import com.valvirex.velmedex.databinding.ItemFeaturedFullWidthProductCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedHeroFullWidthCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsContentBinding
import com.valvirex.velmedex.databinding.ItemFeaturedRenneMexBinding
import com.valvirex.velmedex.databinding.ItemFeaturedRemoteMediaBinding
import com.valvirex.velmedex.databinding.ItemFeaturedRewardsWidgetBinding
import com.valvirex.velmedex.databinding.ItemFeaturedUnavailableStoreAtBinding
import com.valvirex.velmedex.databinding.ItemFeaturedUnavailableStoreBinding
import com.valvirex.velmedex.databinding.ItemFeaturedVideoPlayerViewBinding
import com.valvirex.velmedex.databinding.ItemFeaturedWebViewBinding
import com.valvirex.velmedex.databinding.LayoutWalletRewardsWidgetBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.DiscoverStylingViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedAvailableStoreInfoATViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedAvailableStoreInfoViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedBrazeCarouselViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedBrazeHeaderViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedCashWidgetViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedCategoryCarouselViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedCommunityContentViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedCountdownTimerViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedDynamicCategoryCarouselViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedFullWidthCarouselHeroViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedFullWidthProductCarouselViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedNotificationsContentViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedProductCarouselViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRenneMexViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRemoteMediaViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRemoteVideoPlayerViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRemoteVideoViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRewardsWidgetViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedUnavailableStoreInfoATViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedUnavailableStoreInfoViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.VideoState
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.compose.ObrezaComposeViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.utils.extensions.substringBeforeDelimiter
import com.valvirex.common.ui.adapter.viewholder.GeneralSeparatorViewHolder
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding
import com.valvirex.common.ui.extensions.inflater

private const val HYPHEN = "-"
private const val GIF_FILE_EXTENSION = ".gif"
private const val VIMEO_URL = "vimeo.com"
/**
 * Each view-type id is distinct, though the numbering has gaps and is not declared in order.
 * RecyclerView only needs the ids to be unique within one adapter, so a new id must not reuse any
 * value listed here.
 */
private const val CASH_WIDGET_VIEW_TYPE = 0
private const val REWARDS_WIDGET_VIEW_TYPE = 1
private const val PRODUCT_CAROUSEL_VIEW_TYPE = 3
private const val PRODUCT_RECOMMENDATION_VIEW_TYPE = 4
private const val COMMUNITY_CONTENT_VIEW_TYPE = 8
private const val NOTIFICATIONS_CONTENT_VIEW_TYPE = 7
private const val BRAZE_HEADER_VIEW_TYPE = 6
private const val AVAILABLE_STORE_INFO_VIEW_TYPE = 10
private const val UNAVAILABLE_STORE_INFO_VIEW_TYPE = 9
private const val REMOTE_VIMEO_VIDEO_VIEW_TYPE = 19
private const val COUNTDOWN_TIMER_TYPE = 20
private const val OBREZA_TYPE = 21
private const val FEATURED_DISCOVER_TYPE_STYLING = 22
private const val REMOTE_MEDIA_VIEW_TYPE = 23
private const val FEATURED_DYNAMIC_CAROUSEL_VIEW_TYPE = 24
private const val CATEGORY_CAROUSEL_VIEW_TYPE = 11
private const val AVAILABLE_STORE_INFO_AT_VIEW_TYPE = 16
private const val UNAVAILABLE_STORE_INFO_AT_VIEW_TYPE = 15
private const val FULL_WIDTH_PRODUCT_CAROUSEL_VIEW_TYPE = 12
private const val FULL_WIDTH_CAROUSEL_HERO = 13
private const val REMOTE_VIDEO_VIEW_TYPE = 14
private const val BRAZE_CAROUSEL_VIEW_TYPE = 17
/*
 * Shows the home featured feed as one RecyclerView list that mixes many kinds of FeaturedItem
 * rows. getItemViewType maps each item to an integer view type, onCreateViewHolder builds the
 * matching binding and view holder and wires in the constructor callbacks, and onBindViewHolder
 * casts the holder back and binds the item, so all three must agree on every type. User actions
 * leave through the callbacks, and the constructor flags choose between Compose and view-based
 * rendering. The attached RecyclerView is kept so video players can be started, paused and
 * released. refreshFavoriteProducts and removeFeaturedItems change the rows after a list has been
 * submitted.
 */

/**
 * View-type ids that getItemViewType returns and onCreateViewHolder switches on; each value must
 * stay unique, because RecyclerView pools and reuses holders by this number, and any value that
 * onCreateViewHolder does not list falls through to the separator holder.
 */
private const val TYPE_CASH_WIDGET = 0
private const val TYPE_REWARDS_WIDGET = 1
private const val TYPE_PRODUCT_CAROUSEL = 3
private const val TYPE_PRODUCT_RECOMMENDATION = 4
private const val TYPE_BRAZE_HEADER = 6
private const val TYPE_NOTIFICATIONS_CONTENT = 7
private const val TYPE_COMMUNITY_CONTENT = 8
private const val TYPE_UNAVAILABLE_STORE_INFO = 9
private const val TYPE_AVAILABLE_STORE_INFO = 10
private const val TYPE_CATEGORY_CAROUSEL = 11
private const val TYPE_FULL_WIDTH_PRODUCT_CAROUSEL = 12
private const val TYPE_FULL_WIDTH_HERO_IMAGE = 13
/**
 * Both this type and TYPE_REMOTE_VIDEO serve FeaturedItem.RemoteVideoItem; the video URL decides
 * which one a given item gets.
 */
private const val TYPE_REMOTE_VIDEO_PLAYER = 14
private const val TYPE_UNAVAILABLE_STORE_INFO_AT = 15
private const val TYPE_AVAILABLE_STORE_INFO_AT = 16
private const val TYPE_BRAZE_CAROUSEL = 17
private const val TYPE_REMOTE_VIDEO = 19
private const val TYPE_COUNTDOWN_TIMER_STORY = 20
private const val TYPE_OBREZA = 21
private const val TYPE_DISCOVER_STYLING = 22
private const val TYPE_REMOTE_MEDIA = 23
private const val TYPE_DYNAMIC_CATEGORY_CAROUSEL = 24

/**
 * Most constructor callbacks are passed unchanged into view holders, and the adapter itself calls
 * only onFeatureViewed. certonaATDerivationsMap and certonaPriceRatingDisplayKey reach only the
 * view-based recommendation holder. The field flags default to true, and
 * certonaFeatureFlagHelperImpl may be null and is handed on as it is.
 */
class FeaturedMainAdapter(
    private val onProductCarouselItemSelected: (String, Boolean, Int) -> Unit,
    private val onProductCarouselLastSelected: (String) -> Unit,
    private val onProductRecommendedSelected: (String, Boolean, String, String, FeaturedContentAnalytics) -> Unit,
    private val onCashRewardsClicked: (WalletItem.RewardOption) -> Unit,
    private val onRewardsWidgetClicked: () -> Unit,
    private val onFavoriteProductRecommendationClicked: (Item) -> Unit,
    private val onFavoriteProductClicked: (ProductUiModel.ProductItemUiModel) -> Unit,
    private val onSelectStoreClicked: (Int) -> Unit,
    private val onStoreCallClicked: (String) -> Unit,
    private val onStoreDirectionsClicked: (Double, Double) -> Unit,
    private val onNotificationClicked: (Notification, Boolean) -> Unit,
    private val onFeatureViewed: (FeaturedItem) -> Unit,
    private val onCuratedCategoryCarouselItemSelected: (String) -> Unit,
    private val onCuratedProductCarouselItemSelected: (String) -> Unit,
    private val onBrazeCardClick: (String, String) -> Unit,
    private val onBrazeCardUrlClick: (String) -> Unit,
    private val onBrazeCardUrlClickToBottomSheet: (String) -> Unit,
    private val onCloseIconClick: (String) -> Unit,
    private val onBrazeImpression: (String) -> Unit,
    private val onNoBrazeCard: () -> Unit,
    private val certonaATDerivationsMap: Map<String, String>,
    private val certonaPriceRatingDisplayKey: String,
    private val isEnableCertonaComposeComponent: Boolean,
    private val onCarouselScroll: (String, Parcelable?) -> Unit,
    private val carouselsSavedStates: Map<String, Parcelable?>,
    private val onErrorReceived: (Int) -> Unit,
    private val onCountDownTimerEnd: () -> Unit,
    private val onHotspotClick: (Hotspot) -> Unit,
    private val onTooltipClicked: (String?) -> Unit,
    private val isPriceFieldInHomeProductRecommendationEnabled: Boolean = true,
    private val isMarketingFlagFieldInHomeProductEnabled: Boolean = true,
    private val isEnablePercentageOffFieldInHomeProductEnabled: Boolean = true,
    private val isRatingsFieldInHomeProductRecommendationEnabled: Boolean = true,
    private val certonaFeatureFlagHelperImpl: CertonaFeatureFlagHelperImpl? = null,
    private val onPlayerFrameClicked: (url: String) -> Unit,
    private val onDetailsTextClicked: (url: String) -> Unit,
    private val onProductCategoryIdSelected: (String) -> Unit,
    private val onDeeplinkUrlClick: (String) -> Unit
) : ListAdapter<FeaturedItem, RecyclerView.ViewHolder>(FeaturedItemDiff()) {

    // Set in onAttachedToRecyclerView and read when a dynamic category carousel holder is created,
    // when a non-vimeo video is bound and in changeExoPlayerVideoState. Reading it before the
    // adapter is attached throws UninitializedPropertyAccessException, and attaching the adapter
    // to a second RecyclerView replaces the stored reference.
    private lateinit var recyclerView: RecyclerView

    // Read once, when the adapter is constructed, from the system Resources, so it is the full
    // display width and not the width of the list.
    private val screenWidthPx = Resources.getSystem().displayMetrics.widthPixels

    // Builds a holder from the view type alone, with no item data, so each holder keeps the
    // callbacks it gets here for as long as RecyclerView reuses it for other items of the same
    // type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflater
        return when (viewType) {
            TYPE_CASH_WIDGET -> {
                // Inflated with attachToParent false because RecyclerView adds the item view to
                // itself.
                val binding = LayoutWalletRewardsWidgetBinding.inflate(inflater, parent, false)
                FeaturedCashWidgetViewHolder(
                    binding = binding,
                    onRewardsClicked = onCashRewardsClicked
                )
            }

            TYPE_REWARDS_WIDGET -> {
                val binding = ItemFeaturedRewardsWidgetBinding.inflate(inflater, parent, false)
                FeaturedRewardsWidgetViewHolder(
                    binding = binding,
                    onRewardsWidgetClicked = onRewardsWidgetClicked
                )
            }

            TYPE_PRODUCT_CAROUSEL -> {
                val binding = ItemFeaturedCarouselBinding.inflate(inflater, parent, false)
                // The product carousel is the only holder here that gets the four field flags
                // together with both the scroll callback and the map of saved carousel states
                // keyed by String.
                FeaturedProductCarouselViewHolder(
                    binding = binding,
                    onProductItemClicked = onProductCarouselItemSelected,
                    onProductItemLastClicked = onProductCarouselLastSelected,
                    onFavoriteClicked = onFavoriteProductClicked,
                    onCarouselScroll = onCarouselScroll,
                    carouselScrollState = carouselsSavedStates,
                    isPriceFieldInHomeProductRecommendationEnabled = isPriceFieldInHomeProductRecommendationEnabled,
                    isMarketingFlagFieldInHomeProductEnabled = isMarketingFlagFieldInHomeProductEnabled,
                    isEnablePercentageOffFieldInHomeProductEnabled = isEnablePercentageOffFieldInHomeProductEnabled,
                    isRatingsFieldInHomeProductRecommendationEnabled = isRatingsFieldInHomeProductRecommendationEnabled
                )
            }

            TYPE_PRODUCT_RECOMMENDATION -> {
                // The same constructor flag is checked again in onBindViewHolder; because it
                // cannot change after construction, the holder class chosen here always matches
                // the cast made at bind time.
                if (isEnableCertonaComposeComponent) {
                    val composeView = ComposeView(parent.context).apply {
                        // A ComposeView created in code has no owner of its own, so it is given
                        // the ViewModelStoreOwner found by walking up from the parent; composables
                        // inside it that ask for a view model then resolve against that owner.
                        setViewTreeViewModelStoreOwner(parent.findViewTreeViewModelStoreOwner())
                    }
                    CertonaComposeViewHolder(
                        composeView = composeView,
                        onItemClicked = onProductRecommendedSelected,
                        onFavoriteClicked = onFavoriteProductRecommendationClicked,
                        isPriceFieldInHomeProductRecommendationEnabled = isPriceFieldInHomeProductRecommendationEnabled,
                        isMarketingFlagFieldInHomeProductEnabled = isMarketingFlagFieldInHomeProductEnabled,
                        isRatingsFieldInHomeProductRecommendationEnabled = isRatingsFieldInHomeProductRecommendationEnabled,
                        isEnablePercentageOffFieldInHomeProductEnabled = isEnablePercentageOffFieldInHomeProductEnabled,
                        certonaFeatureFlagHelperImpl = certonaFeatureFlagHelperImpl,
                    )
                } else {
                    // In the view-based path the holder receives the derivations map, the display
                    // key and the carousel scroll state, while the Compose holder gets the feature
                    // flag helper and the field flags instead.
                    val binding = ItemFeaturedRenneMexBinding.inflate(inflater, parent, false)
                    FeaturedRenneMexViewHolder(
                        binding = binding,
                        onItemClicked = onProductRecommendedSelected,
                        onFavoriteClicked = onFavoriteProductRecommendationClicked,
                        certonaATDerivationsMap = certonaATDerivationsMap,
                        certonaPriceRatingDisplayKey = certonaPriceRatingDisplayKey,
                        onCarouselScroll = onCarouselScroll,
                        carouselScrollState = carouselsSavedStates
                    )
                }
            }

            TYPE_BRAZE_HEADER -> {
                val binding = ItemFeaturedBrazeHeaderBinding.inflate(inflater, parent, false)
                FeaturedBrazeHeaderViewHolder(binding)
            }

            TYPE_NOTIFICATIONS_CONTENT -> {
                val binding = ItemFeaturedNotificationsContentBinding.inflate(inflater, parent, false)
                FeaturedNotificationsContentViewHolder(binding, onNotificationClicked)
            }

            TYPE_COMMUNITY_CONTENT -> {
                val binding = ItemFeaturedCommunityContentBinding.inflate(inflater, parent, false)
                FeaturedCommunityContentViewHolder(binding)
            }

            TYPE_UNAVAILABLE_STORE_INFO -> {
                val binding = ItemFeaturedUnavailableStoreBinding.inflate(inflater, parent, false)
                FeaturedUnavailableStoreInfoViewHolder(binding, onSelectStoreClicked)
            }

            TYPE_AVAILABLE_STORE_INFO -> {
                val binding = ItemFeaturedAvailableStoreBinding.inflate(inflater, parent, false)
                // The available-store holders get the call, directions and select-store callbacks;
                // the unavailable ones get only onSelectStoreClicked.
                FeaturedAvailableStoreInfoViewHolder(binding, onStoreCallClicked, onStoreDirectionsClicked, onSelectStoreClicked)
            }

            TYPE_CATEGORY_CAROUSEL -> {
                val binding = ItemFeaturedCategoryCarouselBinding.inflate(inflater, parent, false)
                FeaturedCategoryCarouselViewHolder(binding, onCuratedCategoryCarouselItemSelected)
            }

            TYPE_FULL_WIDTH_PRODUCT_CAROUSEL -> {
                val binding = ItemFeaturedFullWidthProductCarouselBinding.inflate(inflater, parent, false)
                FeaturedFullWidthProductCarouselViewHolder(binding, onCuratedProductCarouselItemSelected)
            }

            TYPE_FULL_WIDTH_HERO_IMAGE -> {
                val binding = ItemFeaturedHeroFullWidthCarouselBinding.inflate(inflater, parent, false)
                FeaturedFullWidthCarouselHeroViewHolder(binding)
            }

            TYPE_REMOTE_VIDEO_PLAYER -> {
                val binding = ItemFeaturedVideoPlayerViewBinding.inflate(inflater, parent, false)
                // Arguments are positional, so their order must follow the holder's constructor;
                // the two lambdas pass their argument straight on to onPlayerFrameClicked and
                // onDetailsTextClicked.
                FeaturedRemoteVideoPlayerViewHolder(
                    binding,
                    onErrorReceived,
                    { link -> onPlayerFrameClicked.invoke(link) },
                    { pemoleCode -> onDetailsTextClicked.invoke(pemoleCode) }
                )
            }

            TYPE_UNAVAILABLE_STORE_INFO_AT -> {
                val binding = ItemFeaturedUnavailableStoreAtBinding.inflate(inflater, parent, false)
                FeaturedUnavailableStoreInfoATViewHolder(binding, onSelectStoreClicked)
            }

            TYPE_AVAILABLE_STORE_INFO_AT -> {
                val binding = ItemFeaturedAvailableStoreAtBinding.inflate(inflater, parent, false)
                FeaturedAvailableStoreInfoATViewHolder(binding, onStoreCallClicked, onStoreDirectionsClicked, onSelectStoreClicked)
            }

            TYPE_BRAZE_CAROUSEL -> {
                val binding = ItemFeaturedBrazeCarouselBinding.inflate(inflater, parent, false)
                // All six callbacks are passed by position, and four of them have the same
                // (String) -> Unit type, so swapping two of those would still compile and route
                // the events to the wrong handlers.
                FeaturedBrazeCarouselViewHolder(
                    binding,
                    onBrazeCardClick,
                    onBrazeCardUrlClick,
                    onBrazeCardUrlClickToBottomSheet,
                    onCloseIconClick,
                    onBrazeImpression,
                    onNoBrazeCard
                )
            }

            TYPE_REMOTE_VIDEO -> {
                val binding = ItemFeaturedWebViewBinding.inflate(inflater, parent, false)
                FeaturedRemoteVideoViewHolder(binding)
            }

            TYPE_COUNTDOWN_TIMER_STORY -> {
                val binding = ItemFeaturedCountdownTimerBinding.inflate(inflater, parent, false)
                // The hotspot lambda forwards each Hotspot unchanged to onHotspotClick.
                FeaturedCountdownTimerViewHolder(
                    binding = binding,
                    onTimerCountFinish = onCountDownTimerEnd,
                    onHotspotClick = { hotspot -> onHotspotClick.invoke(hotspot) }
                )
            }

            TYPE_OBREZA -> {
                // This row type is always built as Compose, whatever
                // isEnableCertonaComposeComponent says, and it uses the same owner lookup as the
                // recommendation ComposeView.
                val composeView = ComposeView(parent.context).apply {
                    setViewTreeViewModelStoreOwner(parent.findViewTreeViewModelStoreOwner())
                }
                ObrezaComposeViewHolder(composeView = composeView, onTooltipClicked = onTooltipClicked)
            }

            TYPE_DISCOVER_STYLING -> {
                val binding = ItemDiscoverStylingBinding.inflate(inflater, parent, false)
                DiscoverStylingViewHolder(binding)
            }

            TYPE_REMOTE_MEDIA -> {
                val binding = ItemFeaturedRemoteMediaBinding.inflate(inflater, parent, false)
                FeaturedRemoteMediaViewHolder(
                    binding = binding,
                    onItemClicked = onProductCategoryIdSelected,
                    onDeeplinkUrlClicked = onDeeplinkUrlClick
                )
            }

            TYPE_DYNAMIC_CATEGORY_CAROUSEL -> {
                val binding = ItemFeaturedCategoryCarouselModularBinding.inflate(inflater, parent, false)
                // This holder receives the RecyclerView itself, so recyclerView must already be
                // set; creation only happens once the adapter is attached, which gives that order.
                FeaturedDynamicCategoryCarouselViewHolder(
                    binding,
                    onCuratedCategoryCarouselItemSelected,
                    recyclerView,
                    onError = { errorCode -> onErrorReceived.invoke(errorCode) },
                    onPlayerFrameClicked = { onPlayerFrameClicked.invoke(it) },
                    onDetailsTextClicked = { onDetailsTextClicked.invoke(it) }
                )
            }

            else -> {
                // Fallback for any view type that has no branch above: it shows a plain separator
                // instead of failing.
                val binding = ItemGeneralListSeparatorBinding.inflate(inflater, parent, false)
                GeneralSeparatorViewHolder(binding)
            }
        }
    }

    // Each branch casts the holder to the class that onCreateViewHolder built for the type
    // getItemViewType returned at this position. If those three ever disagree, the cast throws
    // ClassCastException, so a new row kind needs matching changes in all of them.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val feature = getItem(position)) {
            is FeaturedItem.DynamicCategoryCarouselItem -> {
                (holder as FeaturedDynamicCategoryCarouselViewHolder).bind(feature)
            }
            is FeaturedItem.DiscoverStylingItem -> {
                (holder as DiscoverStylingViewHolder).bind(feature)
            }
            is FeaturedItem.CashWidgetItem -> {
                (holder as FeaturedCashWidgetViewHolder).bind(feature)
            }

            is FeaturedItem.RewardsWidgetItem -> {
                (holder as FeaturedRewardsWidgetViewHolder).bind(feature)
            }

            is FeaturedItem.RemoteImageItem -> {
                (holder as FeaturedRemoteMediaViewHolder).bind(feature)
                // onFeatureViewed runs on every bind, not once per item, so scrolling a row back
                // into view or calling notifyItemChanged reports it again.
                onFeatureViewed(feature)
            }

            is FeaturedItem.ProductCarouselItem -> {
                (holder as FeaturedProductCarouselViewHolder).bind(feature)
            }

            is FeaturedItem.ProductRecommendationItem -> {
                // This must check the same flag as onCreateViewHolder, otherwise the cast would
                // meet the other holder class.
                if (isEnableCertonaComposeComponent) {
                    (holder as CertonaComposeViewHolder).bind(feature)
                } else {
                    (holder as FeaturedRenneMexViewHolder).bind(feature)
                }
            }

            is FeaturedItem.BrazeHeaderItem -> {
                (holder as FeaturedBrazeHeaderViewHolder).bind(feature)
            }

            is FeaturedItem.NotificationsContentItem -> {
                (holder as FeaturedNotificationsContentViewHolder).bind(feature)
            }

            is FeaturedItem.CommunityContentItem -> {
                (holder as FeaturedCommunityContentViewHolder).bind(feature)
            }

            is FeaturedItem.AvailableStoreInfoItem -> {
                (holder as FeaturedAvailableStoreInfoViewHolder).bind(feature)
                // Available-store rows are bound and then reported; the AT variant below does the
                // same with its own holder.
                onFeatureViewed(feature)
            }

            is FeaturedItem.AvailableStoreInfoATItem -> {
                (holder as FeaturedAvailableStoreInfoATViewHolder).bind(feature)
                onFeatureViewed(feature)
            }

            is FeaturedItem.UnavailableStoreInfoItem -> {
                // The unavailable-store holders are not given any item data here; they only report
                // the view, and their click handling comes from creation.
                onFeatureViewed(feature)
            }

            is FeaturedItem.UnavailableStoreInfoATItem -> {
                onFeatureViewed(feature)
            }

            is FeaturedItem.CategoryCarouselItem -> {
                (holder as FeaturedCategoryCarouselViewHolder).bind(feature)
            }

            is FeaturedItem.FullWidthProductCarouselItem -> {
                (holder as FeaturedFullWidthProductCarouselViewHolder).bind(feature)
            }

            is FeaturedItem.HeroImageItem -> {
                (holder as FeaturedFullWidthCarouselHeroViewHolder).bind(feature)
            }

            is FeaturedItem.RemoteVideoItem -> {
                // Uses the same vimeo.com test as getItemViewType so the cast matches the holder
                // created for this item. For example, a null videoUrl becomes an empty string,
                // does not match, and goes to the player holder together with the current position
                // and the RecyclerView.
                when {
                    feature.videoUrl.orEmpty().contains("vimeo.com") -> (holder as FeaturedRemoteVideoViewHolder).bind(feature)
                    else -> (holder as FeaturedRemoteVideoPlayerViewHolder).bind(
                        feature = feature,
                        index = position,
                        recyclerView = recyclerView
                    )
                }
            }

            is FeaturedItem.BrazeCarouselItem -> {
                (holder as FeaturedBrazeCarouselViewHolder).bind(feature)
            }

            is FeaturedItem.CountdownTimerItem -> {
                (holder as FeaturedCountdownTimerViewHolder).bind(feature)
            }

            is FeaturedItem.ObrezaItem -> {
                (holder as ObrezaComposeViewHolder).bind()
            }
        }
    }

    // Returns the size of the submitted list, which is the same count ListAdapter reports by
    // default.
    override fun getItemCount(): Int {
        return currentList.size
    }

    // The when is used as an expression and has no else branch, so the compiler requires a branch
    // for every FeaturedItem subtype; adding a subtype forces a choice of view type here.
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is FeaturedItem.DynamicCategoryCarouselItem -> TYPE_DYNAMIC_CATEGORY_CAROUSEL
            is FeaturedItem.DiscoverStylingItem -> TYPE_DISCOVER_STYLING
            is FeaturedItem.CashWidgetItem -> TYPE_CASH_WIDGET
            is FeaturedItem.RewardsWidgetItem -> TYPE_REWARDS_WIDGET
            is FeaturedItem.RemoteImageItem -> TYPE_REMOTE_MEDIA
            is FeaturedItem.ProductCarouselItem -> TYPE_PRODUCT_CAROUSEL
            is FeaturedItem.ProductRecommendationItem -> TYPE_PRODUCT_RECOMMENDATION
            is FeaturedItem.BrazeHeaderItem -> TYPE_BRAZE_HEADER
            is FeaturedItem.NotificationsContentItem -> TYPE_NOTIFICATIONS_CONTENT
            is FeaturedItem.CommunityContentItem -> TYPE_COMMUNITY_CONTENT
            is FeaturedItem.UnavailableStoreInfoItem -> TYPE_UNAVAILABLE_STORE_INFO
            is FeaturedItem.UnavailableStoreInfoATItem -> TYPE_UNAVAILABLE_STORE_INFO_AT
            is FeaturedItem.AvailableStoreInfoItem -> TYPE_AVAILABLE_STORE_INFO
            is FeaturedItem.AvailableStoreInfoATItem -> TYPE_AVAILABLE_STORE_INFO_AT
            is FeaturedItem.CategoryCarouselItem -> TYPE_CATEGORY_CAROUSEL
            is FeaturedItem.FullWidthProductCarouselItem -> TYPE_FULL_WIDTH_PRODUCT_CAROUSEL
            is FeaturedItem.HeroImageItem -> TYPE_FULL_WIDTH_HERO_IMAGE
            is FeaturedItem.RemoteVideoItem -> {
                // Reads the same position again, so the vimeo.com test here sees the same URL that
                // onBindViewHolder later checks.
                val videoItem = currentList[position] as FeaturedItem.RemoteVideoItem
                if (videoItem.videoUrl.orEmpty().contains("vimeo.com")) {
                    TYPE_REMOTE_VIDEO
                } else {
                    TYPE_REMOTE_VIDEO_PLAYER
                }
            }

            is FeaturedItem.BrazeCarouselItem -> TYPE_BRAZE_CAROUSEL
            is FeaturedItem.CountdownTimerItem -> TYPE_COUNTDOWN_TIMER_STORY
            is FeaturedItem.ObrezaItem -> TYPE_OBREZA
        }
    }

    // Sets the favorite flags in place on products already held in currentList and then calls
    // notifyItemChanged directly. Submitting a list that holds the same objects would compare each
    // item with itself in the diff and find no change, so the explicit notify is what redraws the
    // hearts.
    fun refreshFavoriteProducts(productIds: List<String>) {
        currentList.forEachIndexed { index, item ->
            when (item) {
                is FeaturedItem.ProductCarouselItem -> {
                    // Skips carousels where nothing can change: no incoming ids and no product
                    // currently marked. For example, with productIds empty and one product marked,
                    // the row passes this check; any over an empty list is false, so every product
                    // is cleared and the row is rebound.
                    if (productIds.isNotEmpty() || item.products.any { it.isFavorite }) {
                        item.products.forEach { product ->
                            product.isFavorite = productIds.any { it == product.id.substringBeforeDelimiter("-") }
                        }

                        notifyItemChanged(index)
                    }
                }

                is FeaturedItem.ProductRecommendationItem -> {
                    // isFavorite is compared with true here, so a null flag counts the same as
                    // false when deciding whether there is anything to clear.
                    if (productIds.isNotEmpty() || item.products.any { it.isFavorite == true }) {
                        item.products.forEach { product ->
                            product.isFavorite = productIds.any { it == product.id.substringBeforeDelimiter("-") }
                        }
                        //inject value to compose
                        item.updateProductsInComposeCarrousel = productIds

                        // Rebinds only this position; other rows keep their current views.
                        notifyItemChanged(index)
                    }
                }

                else -> {
                    //do nothing
                }
            }
        }
    }

    // Matching uses equals and hashCode of FeaturedItem, so each item to remove must equal an
    // entry in currentList. submitList runs the diff off the main thread, and currentList only
    // shows the removal after the diff is committed, so a second call made before then filters the
    // earlier list.
    fun removeFeaturedItems(items: Set<FeaturedItem>) {
        // Create a new list excluding items present in the 'items' set
        val updatedList = currentList.filterNot { items.contains(it) }

        // Submit the updated list to the ListAdapter
        submitList(updatedList)
    }

    // The super call runs first; the stored reference is what the video and dynamic carousel code
    // reads later.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    // Releases the player when a video holder is recycled, so a reused holder does not keep
    // playing media from its previous item; other holder types need no cleanup here.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is FeaturedRemoteVideoPlayerViewHolder -> {
                holder.releasePlayer()
            }
        }
    }

    // Applies the state only to video player holders that are currently laid out.
    // findViewHolderForLayoutPosition returns null for positions without a laid-out view, so
    // off-screen items are skipped and are not updated when they are bound later. The RecyclerView
    // must already be attached.
    fun changeExoPlayerVideoState(videoState: VideoState) {
        for (i in currentList.indices) {
            // Loops over list indices but looks up holders by layout position, so during a pending
            // update an index may point at a different row than the one at that place in
            // currentList.
            if (recyclerView.findViewHolderForLayoutPosition(i) is FeaturedRemoteVideoPlayerViewHolder) {
                // Each state calls the matching method on the holder, and RELEASE does the same
                // cleanup as onViewRecycled.
                when (videoState) {
                    VideoState.START -> {
                        (recyclerView.findViewHolderForLayoutPosition(i) as FeaturedRemoteVideoPlayerViewHolder).startPlayer()
                    }

                    VideoState.PAUSE -> {
                        (recyclerView.findViewHolderForLayoutPosition(i) as FeaturedRemoteVideoPlayerViewHolder).pausePlayer()
                    }

                    VideoState.RELEASE -> {
                        (recyclerView.findViewHolderForLayoutPosition(i) as FeaturedRemoteVideoPlayerViewHolder).releasePlayer()
                    }
                }
            }
        }
    }

    // Compares items by id to decide whether a row moved or stayed, and by equals to decide
    // whether a row that stayed needs rebinding.
    private class FeaturedItemDiff : DiffUtil.ItemCallback<FeaturedItem>() {
        override fun areItemsTheSame(oldItem: FeaturedItem, newItem: FeaturedItem): Boolean {
            // Two items with the same id count as the same row even if they are different
            // FeaturedItem subtypes; the change is then handled by the content check below.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeaturedItem, newItem: FeaturedItem): Boolean {
            // Relies on FeaturedItem's equals: a row is rebound only when the new item is not
            // equal to the old one.
            return oldItem == newItem
        }
    }
}
