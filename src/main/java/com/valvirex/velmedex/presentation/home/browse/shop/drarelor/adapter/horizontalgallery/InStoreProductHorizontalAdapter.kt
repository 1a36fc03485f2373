/*
 * Feeds a horizontal product media gallery and picks an image or video row for each item from its
 * isVideo flag. Both kinds of holder receive the same urlZoomList and click callback, and video
 * holders also get the error callback. After binding, every row gets an accessibility label giving
 * its position, the total count and its media kind.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.horizontalgallery

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemInStoreProductHorizontalImageBinding
import com.valvirex.velmedex.databinding.ItemInStoreProductHorizontalVideoBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.horizontalgallery.viewholder.InStoreProductDetailHorizontalImageViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.horizontalgallery.viewholder.InStoreProductDetailHorizontalVideoViewHolder
import com.valvirex.common.ui.extensions.inflater

/**
 * urlZoomList is handed to every holder unchanged and is kept apart from the items submitted to
 * the adapter.
 */
internal class InStoreProductHorizontalAdapter(
    private val urlZoomList: List<ProductViewPagerItem>,
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
    private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit
) : ListAdapter<ProductHorizontalItem, RecyclerView.ViewHolder>(InStoreHorizontalAdapterItemDiff()) {

    class InStoreHorizontalAdapterItemDiff : DiffUtil.ItemCallback<ProductHorizontalItem>() {
        override fun areItemsTheSame(
            oldItem: ProductHorizontalItem,
            newItem: ProductHorizontalItem
        ): Boolean {
            // Items are matched by full equality, so a changed item shows up as a removal plus an
            // insertion rather than an update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductHorizontalItem,
            newItem: ProductHorizontalItem
        ): Boolean {
            // Content is compared on media kind and url only.
            return oldItem.isVideo == newItem.isVideo && oldItem.url == newItem.url
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // viewType comes from getItemViewType; any value other than IMAGE_VIEW_TYPE gets a video
        // holder.
        return if (viewType == IMAGE_VIEW_TYPE) {
            val binding = ItemInStoreProductHorizontalImageBinding.inflate(parent.inflater, parent, false)
            InStoreProductDetailHorizontalImageViewHolder(
                binding,
                urlZoomList,
                onItemClick
            )
        } else {
            val binding = ItemInStoreProductHorizontalVideoBinding.inflate(
                parent.inflater,
                parent,
                false
            )
            InStoreProductDetailHorizontalVideoViewHolder(
                binding,
                urlZoomList,
                onItemClick,
                onVideoError
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only image holders receive their item here. The cast holds because the view type also
        // chose the holder class in onCreateViewHolder.
        if (holder.itemViewType == IMAGE_VIEW_TYPE) {
            (holder as InStoreProductDetailHorizontalImageViewHolder).bind(currentList[position])
        }
        holder.itemView.apply {
            val type = if (holder.itemViewType == IMAGE_VIEW_TYPE) {
                resources.getString(R.string.text_acessibility_mime_type_image)
            } else {
                resources.getString(R.string.text_acessibility_mime_type_video)
            }
            // Position is shown one-based: the first of 4 items reads as 1 of 4, followed by the
            // image or video word.
            contentDescription = this.resources.getString(R.string.text_pdp_carousel_element, position + 1, currentList.size, type)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
    }

    /**
     * Drives both onCreateViewHolder and the accessibility label, so the two stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].isVideo) VIDEO_VIEW_TYPE else IMAGE_VIEW_TYPE
    }
}
