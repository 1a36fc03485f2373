/*
 * Renders a product detail page's media list of FeaturedItem entries as styling spacers, remote
 * images, video players and full-width hero carousels. getItemViewType maps each item's subclass
 * to an integer type and splits video items by whether their URL contains the Vimeo host.
 * onCreateViewHolder inflates the binding for that type. onBindViewHolder repeats the same
 * subclass and URL test to cast the holder back and bind it. Player-link and details taps from the
 * video player holder are forwarded to the two constructor callbacks, and the attached
 * RecyclerView is kept so that holder can be bound with it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemDiscoverStylingBinding
import com.valvirex.velmedex.databinding.ItemFeaturedHeroFullWidthCarouselBinding
import com.valvirex.velmedex.databinding.ItemFeaturedRemoteImageBinding
import com.valvirex.velmedex.databinding.ItemFeaturedVideoPlayerViewBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.DiscoverStylingViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedFullWidthCarouselHeroViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRemoteVideoPlayerViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRemoteVideoViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.common.sharedholder.FeaturedRemoteImageViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

/**
 * onPlayerFrameClicked receives the player link string and onDetailsTextClicked the pemoleCode
 * string, both emitted by the video player holder; image, styling and hero rows never call them.
 */
class PDPProductDetailAdapter(
    private val onPlayerFrameClicked: (String) -> Unit,
    private val onDetailsTextClicked: (String) -> Unit

) : ListAdapter<FeaturedItem, RecyclerView.ViewHolder>(PDPProductAdapterItemDiff()) {
    /**
     * Assigned in onAttachedToRecyclerView. RecyclerView attaches an adapter before binding any
     * holder, so this is set by the time onBindViewHolder passes it to a video player holder.
     */
    private lateinit var recyclerView: RecyclerView

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is FeaturedItem.DiscoverStylingItem -> DISCOVER_SPACE_PADDING_TYPE
            is FeaturedItem.RemoteImageItem -> REMOTE_IMAGE_VIEW_TYPE
            is FeaturedItem.RemoteVideoItem -> {
                // orEmpty turns a null URL into an empty string, so a video with no URL fails the
                // contains test and gets REMOTE_VIDEO_VIEW_TYPE. A URL with the host vimeo.com
                // gets REMOTE_VIMEO_VIDEO_VIEW_TYPE.
                when(item.videoUrl.orEmpty().contains(VIMEO_URL)){
                    true -> REMOTE_VIMEO_VIDEO_VIEW_TYPE
                    else -> REMOTE_VIDEO_VIEW_TYPE
                }
            }
            is FeaturedItem.HeroImageItem -> HERO_IMAGE_VIEW_TYPE
            else -> throw IllegalArgumentException("Unknown view type at position $position")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch must match a value that getItemViewType returns, because onBindViewHolder
        // casts the holder built here back to this class.
        return when (viewType) {
            DISCOVER_SPACE_PADDING_TYPE -> {
                DiscoverStylingViewHolder(
                    ItemDiscoverStylingBinding.inflate(inflater, parent, false)
                )
            }
            REMOTE_IMAGE_VIEW_TYPE -> {
                FeaturedRemoteImageViewHolder(ItemFeaturedRemoteImageBinding.inflate(inflater, parent, false))
            }
            REMOTE_VIDEO_VIEW_TYPE -> {
                // The player link and the pemoleCode are passed straight through to the adapter's
                // constructor callbacks.
                FeaturedRemoteVideoPlayerViewHolder(
                    binding = ItemFeaturedVideoPlayerViewBinding.inflate(inflater, parent, false),
                    onVideoClicked = {
                    },
                    onPlayerLinkClicked = { playerLink ->
                        onPlayerFrameClicked(playerLink)
                    },
                    onDetailsClicked = { pemoleCode ->
                        onDetailsTextClicked(pemoleCode)
                    }
                )
            }

            HERO_IMAGE_VIEW_TYPE -> {
                FeaturedFullWidthCarouselHeroViewHolder(
                    ItemFeaturedHeroFullWidthCarouselBinding.inflate(inflater, parent, false)
                )
            }

            else -> throw IllegalArgumentException("Unknown view type $viewType")

        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This when has no else, so an item type not listed here binds nothing. getItemViewType
        // would already have thrown for such an item when the row was created.
        when (val item = getItem(position)) {
            is FeaturedItem.DiscoverStylingItem -> {
                (holder as DiscoverStylingViewHolder).bind(item)
            }

            is FeaturedItem.RemoteImageItem -> {
                (holder as FeaturedRemoteImageViewHolder).bind(item)
            }

            is FeaturedItem.RemoteVideoItem -> {
                // This must apply exactly the same Vimeo test as getItemViewType. Otherwise the
                // cast below would meet a holder of the other class and throw ClassCastException.
                when(item.videoUrl.orEmpty().contains(VIMEO_URL)){
                    true -> (holder as FeaturedRemoteVideoViewHolder).bind(item)
                    else -> (holder as FeaturedRemoteVideoPlayerViewHolder).bind(item, position, recyclerView)
                }
            }

            is FeaturedItem.HeroImageItem -> {
                (holder as FeaturedFullWidthCarouselHeroViewHolder).bind(item)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Items count as the same row when their ids match, which lets ListAdapter animate moves and
     * in-place changes. Contents are compared with equals, so any difference FeaturedItem's equals
     * detects triggers a rebind.
     */
    class PDPProductAdapterItemDiff : DiffUtil.ItemCallback<FeaturedItem>() {
        override fun areItemsTheSame(oldItem: FeaturedItem, newItem: FeaturedItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeaturedItem, newItem: FeaturedItem): Boolean =
            oldItem == newItem

    }
}

/**
 * These view-type ids only need to be distinct from one another. They are not positions and imply
 * no ordering.
 */
private const val DISCOVER_SPACE_PADDING_TYPE: Int = 4
private const val REMOTE_IMAGE_VIEW_TYPE: Int = 0
private const val REMOTE_VIDEO_VIEW_TYPE: Int = 1
private const val REMOTE_VIMEO_VIDEO_VIEW_TYPE: Int = 2
private const val HERO_IMAGE_VIEW_TYPE: Int = 3
/**
 * This is matched as a plain substring anywhere in the URL, so a path or query that contains it
 * also counts as Vimeo.
 */
private const val VIMEO_URL = "vimeo.com"
