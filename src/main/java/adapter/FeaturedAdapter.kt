/*
 * Shows a list of FeaturedItem values in a RecyclerView, one row layout per item subtype.
 * getItemViewType turns each item into an integer, onCreateViewHolder inflates the layout for that
 * integer and gives its holder the constructor callbacks it needs, and onBindViewHolder casts the
 * holder back using the same item tests, so the two when blocks must stay in step. Lists go
 * through ListAdapter's submitList and are diffed by id and equality, while removeItems and
 * updateFavoriteStates work from currentList. The RecyclerView captured on attach is shared with
 * the video holders and with updateVideoState, so both need the adapter to be attached first.
 */
package adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.common.ui.adapter.viewholder.GeneralSeparatorViewHolder as SeparatorViewHolder
import app.featured.AvailableStoreViewHolder
import app.featured.AvailableStoreViewHolder2
import app.featured.BrazeHeaderViewHolder
import app.featured.BrowseByDepartmentViewHolder
import app.featured.FeaturedBrazeCarouselViewHolder
import app.featured.FeaturedCarouselViewHolder
import app.featured.FeaturedCarouselViewHolder2
import app.featured.FeaturedCategoryCarouselViewHolder
import app.featured.FeaturedCommunityContentViewHolder
import app.featured.FeaturedCountdownTimerViewHolder
import app.featured.FeaturedHeroCarouselViewHolder
import app.featured.FeaturedRemoteImageViewHolder
import app.featured.FullWidthProductCarouselViewHolder
import app.featured.NotificationsContentViewHolder
import app.featured.RemoteGifViewHolder
import app.featured.RemoteVideoPlayerViewHolder
import app.featured.RewardsWidgetViewHolder
import app.featured.TouchAction
import app.featured.UnavailableStoreViewHolder
import app.featured.UnavailableStoreViewHolder2
import app.featured.VideoViewHolder
import app.featured.WalletRewardsViewHolder
import app.ui.extensions.getFirstSegment
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemFeaturedAvailableStoreAtBinding
import com.valvirex.velmedex.databinding.ItemFeaturedAvailableStoreBinding
import com.valvirex.velmedex.databinding.ItemFeaturedBrazeCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedBrazeHeaderBinding
import com.valvirex.velmedex.databinding.ItemFeaturedBrowseBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCategoryCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCommunityContentBinding
import com.valvirex.velmedex.databinding.ItemFeaturedCountdownTimerBinding
import com.valvirex.velmedex.databinding.ItemFeaturedFullWidthProductCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedHeroFullWidthCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsContentBinding
import com.valvirex.velmedex.databinding.ItemFeaturedRenneMexBinding
import com.valvirex.velmedex.databinding.ItemFeaturedRemoteGifBinding
import com.valvirex.velmedex.databinding.ItemFeaturedRemoteImageBinding
import com.valvirex.velmedex.databinding.ItemFeaturedRewardsWidgetBinding
import com.valvirex.velmedex.databinding.ItemFeaturedUnavailableStoreAtBinding
import com.valvirex.velmedex.databinding.ItemFeaturedUnavailableStoreBinding
import com.valvirex.velmedex.databinding.ItemFeaturedVideoPalyerViewBinding
import com.valvirex.velmedex.databinding.ItemFeaturedWebViewBinding
import com.valvirex.velmedex.databinding.LayoutWalletRewardsWidgetBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.CertonaComposeViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding

/**
 * The adapter handles no click itself: each constructor function is forwarded to the holder that
 * raises it, sometimes wrapped to fill or drop null values. carouselsSavedStates is read by
 * carousel holders when they are created, and onCarouselScroll is the path by which they report a
 * new state under a carousel id.
 */
class FeaturedAdapter(
    private val onProductCarouselItemSelected: (productId: String, categoryApiId: Boolean, index: Int) -> Unit,
    private val onProductCarouselLastSelected: (categoryApiId: String) -> Unit,
    private val onProductRecommendedSelected: (productId: String, isCertonaAt: Boolean?, itemPosition: String, subItemPosition: String, discountWithPrice: FeaturedContentAnalytics?) -> Unit,
    private val onCashRewardsClicked: (rewardOption: WalletItem.RewardOption) -> Unit,
    private val onRewardsWidgetClicked: () -> Unit,
    private val onBrowseByDepartmentAction: (() -> Unit)?,
    private val onFavoriteProductRecommendationClicked: (ats: Item) -> Unit,
    private val onFavoriteProductClicked: (product: ProductUiModel.ProductItemUiModel) -> Unit,
    private val onSelectStoreClicked: (storeId: Int) -> Unit,
    private val onStoreCallClicked: (phoneNumber: String) -> Unit,
    private val onStoreDirectionsClicked: (storeId: Double, storeLng: Double) -> Unit,
    private val onNotificationClicked: (notification: Notification, showClassicTheme: Boolean) -> Unit,
    private val onFeatureViewed: (featuredItem: FeaturedItem) -> Unit,
    private val onCuratedCategoryCarouselItemSelected: (featuredItemId: String) -> Unit,
    private val onCuratedProductCarouselItemSelected: (featuredItemId: String) -> Unit,
    private val onBrazeCardClick: (itemId: String, itemIndex: String) -> Unit,
    private val onBrazeCardUrlClick: (itemApiId: String) -> Unit,
    private val onBrazeCardUrlClickToBottomSheet: (itemApiId: String) -> Unit,
    private val onCloseIconClick: (id: String) -> Unit,
    private val onBrazeImpression: (itemId: String) -> Unit,
    private val onNoBrazeCard: () -> Unit,
    private val certonaATDerivationsMap: Map<String, String>,
    private val certonaPriceRatingDisplayKey: String,
    private val isEnableCertonaComposeComponent: Boolean,
    private val onCarouselScroll: (id: String, state: Parcelable) -> Unit,
    private val carouselsSavedStates: Map<String, Parcelable>,
    private val onErrorReceived: (Int) -> Unit,
    private val onCountDownTimerEnd: () -> Unit,
    private val onHotspotClick: (hotspot: Hotspot) -> Unit,
) : ListAdapter<FeaturedItem, RecyclerView.ViewHolder>(FeaturedItemDiffCallback()) {

    // Set only in onAttachedToRecyclerView. If the adapter is attached to a second RecyclerView,
    // the later one replaces the first. Reading it before any attach throws, because the property
    // is lateinit.
    private lateinit var recyclerView: RecyclerView

    // Applies a play, pause or release command to every video-player row that currently has a
    // holder. Positions with no laid-out holder return null from findViewHolderForLayoutPosition
    // and are skipped, so off-screen videos are not touched.
    fun updateVideoState(videoState: TouchAction) {
        // Walks every position of currentList, but only positions that are laid out produce a
        // holder to act on.
        for (i in 0 until this.currentList.size) {
            // Only RemoteVideoPlayerViewHolder rows react. The web-view video rows (type 19) and
            // all other holders fall through this when untouched.
            when (recyclerView.findViewHolderForLayoutPosition(i)) {
                is RemoteVideoPlayerViewHolder -> {
                    // Any TouchAction other than the three handled here is ignored by the empty
                    // else branch.
                    when (videoState) {
                        TouchAction.START -> {
                            (recyclerView.findViewHolderForLayoutPosition(i) as RemoteVideoPlayerViewHolder).play()
                        }

                        TouchAction.PAUSE -> {
                            (recyclerView.findViewHolderForLayoutPosition(i) as RemoteVideoPlayerViewHolder).pause()
                        }

                        TouchAction.RELEASE -> {
                            (recyclerView.findViewHolderForLayoutPosition(i) as RemoteVideoPlayerViewHolder).release()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    // Counts currentList, the list last committed by submitList, so it agrees with the positions
    // used in bind and getItemViewType.
    override fun getItemCount() = currentList.size

    // The number returned here is the only input onCreateViewHolder gets, so each case must match
    // a branch there and the holder cast in onBindViewHolder.
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when (item) {
            is FeaturedItem.CashWidgetItem -> 0
            is FeaturedItem.RewardsWidgetItem -> 1
            is FeaturedItem.RemoteImageItem -> {
                // Decided by a substring test on the URL. For example, an imageUrl ending in
                // "banner.gif" contains ".gif" and gives 18 (animated-image holder), while
                // "banner.png" gives 2. onBindViewHolder repeats this exact test to pick the
                // matching cast.
                if (item.imageUrl.contains(".gif")) 18 else 2
            }

            is FeaturedItem.ProductCarouselItem -> 3
            is FeaturedItem.ProductRecommendationItem -> 4
            is FeaturedItem.BrowseByDepartmentItem -> 5
            is FeaturedItem.BrazeHeaderItem -> 6
            is FeaturedItem.NotificationsContentItem -> 7
            is FeaturedItem.CommunityContentItem -> 8
            is FeaturedItem.UnavailableStoreInfoItem -> 9
            is FeaturedItem.UnavailableStoreInfoATItem -> 15
            is FeaturedItem.AvailableStoreInfoItem -> 10
            is FeaturedItem.AvailableStoreInfoATItem -> 16
            is FeaturedItem.CategoryCarouselItem -> 11
            is FeaturedItem.FullWidthProductCarouselItem -> 12
            is FeaturedItem.HeroImageItem -> 13
            is FeaturedItem.RemoteVideoItem -> {
                // A null videoUrl becomes empty, so it gives 14 and uses the native player. Only
                // URLs containing the checked host string get 19, the web-view holder.
                // onBindViewHolder repeats the same test.
                if ((item.videoUrl).orEmpty().contains("vimeo.com")) 19 else 14
            }

            is FeaturedItem.BrazeCarouselItem -> 17
            is FeaturedItem.CountdownTimerItem -> 20
            // No row of this adapter shows these; they get the separator row.
            is FeaturedItem.DiscoverStylingItem, is FeaturedItem.DynamicCategoryCarouselItem, FeaturedItem.ObrezaItem -> -1
        }
    }

    // Builds a new list that leaves out every entry equal to one of the given items, then submits
    // it. The diff then removes those rows with animation instead of redrawing the whole list.
    // Items not in the list are ignored.
    fun removeItems(items: Set<FeaturedItem>) {
        // submitList diffs off the main thread, so currentList still shows the old contents until
        // the new list is committed.
        this.submitList(this.currentList.minus(items))
    }

    // Captures the RecyclerView that video binding and updateVideoState look holders up in. super
    // is called first so ListAdapter's own attach handling still runs.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    // Every cast below relies on the holder having been created for the view type that
    // getItemViewType chose for the same item.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads currentList by adapter position, so the item matches the list the holder was laid
        // out for.
        val item = currentList[position]
        // Several branches also report the row through onFeatureViewed. That happens on every
        // bind, so scrolling a row back into view or calling notifyItemChanged reports it again.
        when (item) {
            is FeaturedItem.CashWidgetItem -> (holder as WalletRewardsViewHolder).bindCashWidget(item)
            is FeaturedItem.RewardsWidgetItem -> (holder as RewardsWidgetViewHolder).bindRewardsWidget(item)
            is FeaturedItem.RemoteImageItem -> {
                // Same ".gif" test as getItemViewType, so the cast always matches the holder
                // created for type 18 or 2.
                if (item.imageUrl.contains(".gif")) {
                    (holder as RemoteGifViewHolder).bindItem(item)
                    onFeatureViewed(item)
                } else {
                    (holder as FeaturedRemoteImageViewHolder).bind(item)
                    onFeatureViewed(item)
                }
            }
            is FeaturedItem.ProductCarouselItem -> (holder as FeaturedCarouselViewHolder).bind(item)
            is FeaturedItem.ProductRecommendationItem -> if (isEnableCertonaComposeComponent) {
                (holder as CertonaComposeViewHolder).bind(item)
            } else {
                (holder as FeaturedCarouselViewHolder2).bind(item)
            }
            is FeaturedItem.BrazeHeaderItem -> (holder as BrazeHeaderViewHolder).bindHeader(item)
            is FeaturedItem.NotificationsContentItem -> (holder as NotificationsContentViewHolder).bind(
                item
            )
            is FeaturedItem.CommunityContentItem -> (holder as FeaturedCommunityContentViewHolder).bind(
                item
            )
            is FeaturedItem.AvailableStoreInfoItem -> {
                (holder as AvailableStoreViewHolder2).bindStore(item)
                // Reported after the holder is bound, once per bind.
                onFeatureViewed(item)
            }
            is FeaturedItem.AvailableStoreInfoATItem -> {
                (holder as AvailableStoreViewHolder).bind(item)
                onFeatureViewed(item)
            }
            is FeaturedItem.UnavailableStoreInfoItem -> {
                // Reports the row as viewed on each bind.
                onFeatureViewed(item)
            }
            is FeaturedItem.UnavailableStoreInfoATItem -> {
                onFeatureViewed(item)
            }
            is FeaturedItem.CategoryCarouselItem -> (holder as FeaturedCategoryCarouselViewHolder).bind(
                item
            )
            is FeaturedItem.FullWidthProductCarouselItem -> (holder as FullWidthProductCarouselViewHolder).bind(
                item
            )
            is FeaturedItem.HeroImageItem -> (holder as FeaturedHeroCarouselViewHolder).bind(item)
            is FeaturedItem.RemoteVideoItem -> {
                // Must stay identical to the type-19 test in getItemViewType. Otherwise a web-view
                // holder would be cast to the player holder and the cast would throw.
                if ((item.videoUrl).orEmpty().contains("vimeo.com")) {
                    (holder as VideoViewHolder).bindVideo(item)
                } else {
                    (holder as RemoteVideoPlayerViewHolder).bind(item, position, recyclerView)
                }
            }
            is FeaturedItem.BrazeCarouselItem -> (holder as FeaturedBrazeCarouselViewHolder).bindCarouselItem(
                item
            )
            is FeaturedItem.CountdownTimerItem -> (holder as FeaturedCountdownTimerViewHolder).bind(
                item
            )
            else -> {}
        }
    }

    // Each branch inflates its binding with attachToParent false, because RecyclerView adds the
    // row view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflater
        return when (viewType) {
            // Types 0 to 20 each pair one binding with one holder. Any other value, including -1,
            // falls to the separator row at the end.
            0 -> {
                val binding =
                    LayoutWalletRewardsWidgetBinding.inflate(inflater, parent, false)
                WalletRewardsViewHolder(binding, onCashRewardsClicked)
            }
            1 -> {
                val binding =
                    ItemFeaturedRewardsWidgetBinding.inflate(inflater, parent, false)
                RewardsWidgetViewHolder(binding, onRewardsWidgetClicked)
            }
            2 -> {
                val binding =
                    ItemFeaturedRemoteImageBinding.inflate(inflater, parent, false)
                FeaturedRemoteImageViewHolder(binding)
            }
            // Wraps several callbacks to match the holder's nullable parameters.
            3 -> {
                val binding = ItemFeaturedCarouselBinding.inflate(inflater, parent, false)
                FeaturedCarouselViewHolder(
                    binding,
                    { productId, isFavorite, index -> onProductCarouselItemSelected(productId, isFavorite, index ?: 0) },
                    { categoryId -> onProductCarouselLastSelected(categoryId.orEmpty()) },
                    onFavoriteProductClicked,
                    { name, state -> state?.let { onCarouselScroll(name, it) } },
                    HashMap<String?, Parcelable>(carouselsSavedStates)
                )
            }
            // isEnableCertonaComposeComponent is a constructor value, so it cannot change between
            // creating and binding a type-4 holder. The two casts in onBindViewHolder therefore
            // always agree with the holder built here.
            4 -> if (isEnableCertonaComposeComponent) {
                // The flag's Compose carousel loads its own recommendations for the home screen.
                val composeView = ComposeView(parent.context).apply {
                    // A ComposeView that has just been created has no parent yet, so it cannot
                    // find a ViewModelStoreOwner on its own. Copying the parent's owner lets
                    // ViewModel lookups inside the composition work.
                    setViewTreeViewModelStoreOwner(parent.findViewTreeViewModelStoreOwner())
                }
                CertonaComposeViewHolder(composeView, onProductRecommendedSelected, onFavoriteProductRecommendationClicked)
            } else {
                val binding =
                    ItemFeaturedRenneMexBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                FeaturedCarouselViewHolder2(
                    binding,
                    onProductRecommendedSelected,
                    onFavoriteProductRecommendationClicked,
                    certonaATDerivationsMap,
                    certonaPriceRatingDisplayKey,
                    { name, state -> state?.let { onCarouselScroll(name, it) } },
                    carouselsSavedStates
                )
            }
            5 -> {
                val binding = ItemFeaturedBrowseBinding.inflate(inflater, parent, false)
                BrowseByDepartmentViewHolder(binding, onBrowseByDepartmentAction)
            }
            6 -> {
                val binding = ItemFeaturedBrazeHeaderBinding.inflate(inflater, parent, false)
                BrazeHeaderViewHolder(binding)
            }
            7 -> {
                val binding =
                    ItemFeaturedNotificationsContentBinding.inflate(inflater, parent, false)
                NotificationsContentViewHolder(binding, onNotificationClicked)
            }
            8 -> {
                val binding =
                    ItemFeaturedCommunityContentBinding.inflate(inflater, parent, false)
                FeaturedCommunityContentViewHolder(binding)
            }
            9 -> {
                val binding =
                    ItemFeaturedUnavailableStoreBinding.inflate(inflater, parent, false)
                UnavailableStoreViewHolder2(binding, onSelectStoreClicked)
            }
            10 -> {
                val binding = ItemFeaturedAvailableStoreBinding.inflate(inflater, parent, false)
                AvailableStoreViewHolder2(
                    binding,
                    onStoreCallClicked,
                    onStoreDirectionsClicked,
                    onSelectStoreClicked
                )
            }
            11 -> {
                val binding =
                    ItemFeaturedCategoryCarouselBinding.inflate(inflater, parent, false)
                FeaturedCategoryCarouselViewHolder(binding, onCuratedCategoryCarouselItemSelected)
            }
            12 -> {
                val binding =
                    ItemFeaturedFullWidthProductCarouselBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                FullWidthProductCarouselViewHolder(binding, onCuratedProductCarouselItemSelected)
            }
            13 -> {
                val binding =
                    ItemFeaturedHeroFullWidthCarouselBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                FeaturedHeroCarouselViewHolder(binding)
            }
            14 -> {
                val binding =
                    ItemFeaturedVideoPalyerViewBinding.inflate(inflater, parent, false)
                RemoteVideoPlayerViewHolder(binding, onErrorReceived)
            }
            15 -> {
                val binding =
                    ItemFeaturedUnavailableStoreAtBinding.inflate(inflater, parent, false)
                UnavailableStoreViewHolder(binding, onSelectStoreClicked)
            }
            16 -> {
                val binding = ItemFeaturedAvailableStoreAtBinding.inflate(inflater, parent, false)
                AvailableStoreViewHolder(
                    binding,
                    onStoreCallClicked,
                    { lat, lng -> if (lat != null && lng != null) onStoreDirectionsClicked(lat, lng) },
                    onSelectStoreClicked
                )
            }
            17 -> {
                val binding = ItemFeaturedBrazeCarouselBinding.inflate(inflater, parent, false)
                // This carousel gets the most callbacks: card click, two URL-click routes, close,
                // impression, and onNoBrazeCard for the case with no card.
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
            18 -> {
                val binding =
                    ItemFeaturedRemoteGifBinding.inflate(inflater, parent, false)
                RemoteGifViewHolder(binding)
            }
            19 -> {
                val binding =
                    ItemFeaturedWebViewBinding.inflate(inflater, parent, false)
                VideoViewHolder(binding)
            }
            20 -> {
                val binding =
                    ItemFeaturedCountdownTimerBinding.inflate(inflater, parent, false)
                FeaturedCountdownTimerViewHolder(binding, onCountDownTimerEnd, onHotspotClick)
            }
            else -> {
                // Fallback for -1 and any unknown view type, so onCreateViewHolder always returns
                // a holder. onBindViewHolder has no branch for these items.
                val binding =
                    ItemGeneralListSeparatorBinding.inflate(inflater, parent, false)
                SeparatorViewHolder(binding)
            }
        }
    }

    // Rows count as the same item when their ids match, even if other fields changed. The content
    // check uses the items' equals to decide whether a matched row must be rebound.
    private class FeaturedItemDiffCallback : DiffUtil.ItemCallback<FeaturedItem>() {
        override fun areItemsTheSame(oldItem: FeaturedItem, newItem: FeaturedItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FeaturedItem, newItem: FeaturedItem) =
            oldItem == newItem
    }

    // Sets isFavorite on the products inside product and recommendation carousel items so they
    // match productIds. Each product id is compared only after getFirstSegment("-") is applied to
    // it.
    fun updateFavoriteStates(productIds: List<String>) {
        // Products are changed inside the existing items rather than through a new list. A later
        // submitList of the same objects would diff as equal, so each touched row is refreshed
        // here with notifyItemChanged.
        currentList.forEachIndexed { position, featuredItem ->
            // With no favorite ids, only items that still show a favorite need refreshing
            if (featuredItem is FeaturedItem.ProductCarouselItem &&
                (productIds.isNotEmpty() || featuredItem.products.any { it.isFavorite })
            ) {
                with(featuredItem.products) {
                    forEach {
                        // Trace: with productIds empty and one carousel product showing as
                        // favorite, the row passes the check, every product is set to false, and
                        // the row is redrawn. With productIds empty and no favorites shown, the
                        // row is skipped and not redrawn.
                        it.isFavorite = productIds.contains(it.id.getFirstSegment("-"))
                    }
                }
                notifyItemChanged(position)
            }
            if (featuredItem is FeaturedItem.ProductRecommendationItem &&
                (productIds.isNotEmpty() || featuredItem.products.any { it.isFavorite == true })
            ) {
                with(featuredItem.products) {
                    forEach {
                        it.isFavorite =
                            productIds.contains(it.id.getFirstSegment("-"))
                    }
                }
                // Redraws the whole recommendation row once, after all of its products have been
                // updated.
                notifyItemChanged(position)
            }
        }
    }
}
