/*
 * Feeds a list of FeaturedItem values into a carousel RecyclerView, picking an image-style holder
 * or a remote-video holder for each item from its runtime subtype. getItemViewType decides the
 * type, onCreateViewHolder builds the matching holder with its callbacks, and onBindViewHolder
 * binds the item. Video holders also receive their position, the host RecyclerView and the current
 * item count. Video players are released both when a holder detaches from the window and when it
 * is recycled.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.FeaturedDynamicCarouselItemBinding
import com.valvirex.velmedex.databinding.ItemFeaturedVideoPlayerViewBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedDynamicCategoryItemViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedRemoteVideoPlayerViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.common.ui.extensions.getInflater

/**
 * Adapter for dynamic categories that displays [FeaturedItem] objects
 * in a carousel.
 */
class FeaturedDynamicCategoryItemCarouselAdapter(
    private val onCategorySelected: (String) -> Unit,
    private val onErrorReceived: (Int) -> Unit,
    private val recyclerView: RecyclerView,
    private val onPlayerFrameClicked: (String) -> Unit,
    private val onDetailsTextClicked: (String) -> Unit
) : ListAdapter<FeaturedItem, RecyclerView.ViewHolder>(FeaturedItemDiff) {

    /**
     * viewType only ever comes from getItemViewType, so the exception branch is reached only if
     * some value other than the two companion constants arrives.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                val binding = FeaturedDynamicCarouselItemBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
                FeaturedDynamicCategoryItemViewHolder(binding, onCategorySelected)
            }
            // The video holder is built through its from factory, not a constructor, and gets the
            // error, player-frame and details-text callbacks.
            VIEW_TYPE_VIDEO -> FeaturedRemoteVideoPlayerViewHolder.from(
                binding = ItemFeaturedVideoPlayerViewBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                ),
                onErrorReceived,
                onPlayerFrameClicked,
                onDetailsTextClicked
            )
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is FeaturedDynamicCategoryItemViewHolder -> holder.bind(item)
            is FeaturedRemoteVideoPlayerViewHolder -> {
                // Guards the cast: if the item at this position is not a RemoteVideoItem, the
                // method returns and nothing is bound.
                val videoItem = item as? FeaturedItem.RemoteVideoItem ?: return
                holder.bind(videoItem, position, recyclerView, itemCount)
            }
        }
    }

    /**
     * Every subtype other than RemoteVideoItem falls to the image type, so a new FeaturedItem
     * subtype is shown with the category holder by default.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FeaturedItem.RemoteVideoItem -> VIEW_TYPE_VIDEO
            else -> VIEW_TYPE_IMAGE
        }
    }

    /**
     * Items match by id and contents by equals, so an item that keeps its id but differs by equals
     * is rebound in place rather than removed and reinserted.
     */
    object FeaturedItemDiff : DiffUtil.ItemCallback<FeaturedItem>() {
        override fun areItemsTheSame(oldItem: FeaturedItem, newItem: FeaturedItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FeaturedItem, newItem: FeaturedItem): Boolean =
            oldItem == newItem
    }

    /**
     * A recycled video holder releases its player before the base class handles the recycle.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is FeaturedRemoteVideoPlayerViewHolder) {
            holder.releasePlayer()
        }
        super.onViewRecycled(holder)
    }

    /**
     * A holder can leave the window without being recycled, for example when the carousel itself
     * scrolls away, so the player is released here as well.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FeaturedRemoteVideoPlayerViewHolder) {
            holder.releasePlayer()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Only distinctness matters for these ids, and they are private to this adapter.
     */
    private companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_VIDEO = 1
    }

}
