/*
 * Shows a product carousel of images and videos through a ListAdapter. Each
 * ProductHorizontalItem's isVideo flag picks the view type. onCreateViewHolder builds an image or
 * a video holder and hands it urlZoomList and the callbacks. onBindViewHolder binds image holders
 * and sets an accessibility description on every item. When a new list is submitted, DiffUtil uses
 * ItemDiffCallback to decide which rows change.
 */
package app.pdp.carousel

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.productcarousel.ProductHorizontalItem

import com.valvirex.velmedex.databinding.ItemInStoreProductHorizontalImageBinding
import com.valvirex.velmedex.databinding.ItemInStoreProductHorizontalVideoBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.mobile.bananarepublic.R

import store.pdp.gallery.ProductImageViewHolder
import store.pdp.gallery.ProductVideoViewHolder

import app.ui.extensions2.getInflater

internal class ProductCarouselAdapter(
    private val urlZoomList: List<ProductViewPagerItem>,
    private val onItemClick: (itemIndex: Int, items: List<ProductViewPagerItem>) -> Unit,
    private val onVideoError: (itemIndex: Int, imageWidth: Int, url: String, videoError: MediaPlayerWrapper.State) -> Unit
) : ListAdapter<ProductHorizontalItem, RecyclerView.ViewHolder>(
    ItemDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // isVideo true maps to 1, and false maps to 0. onCreateViewHolder relies on these two
        // values.
        return if (currentList[position].isVideo) VIDEO_VIEW_TYPE else IMAGE_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only image holders receive their item here. Video holders get nothing from this method.
        if (holder.itemViewType == IMAGE_VIEW_TYPE) {
            (holder as ProductImageViewHolder).bind(getItem(position))
        }
        with(holder.itemView) {
            // The description is built from the 1-based position, the list size and a media-type
            // label. For example, a video that is third in a five-item list gets 3, 5 and the
            // video label.
            contentDescription = resources.getString(
                R.string.text_pdp_carousel_element,
                position + 1,
                currentList.size,
                if (holder.itemViewType == IMAGE_VIEW_TYPE) resources.getString(
                    R.string.text_acessibility_mime_type_image
                ) else resources.getString(R.string.text_acessibility_mime_type_video)
            )
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            IMAGE_VIEW_TYPE -> {
                // attachToParent is false because RecyclerView adds the holder's view to the
                // parent itself.
                val cardImageBinding = ItemInStoreProductHorizontalImageBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
                ProductImageViewHolder(cardImageBinding, urlZoomList, onItemClick)
            }

            // Every other view type is shown as a video
            else -> {
                val videoPlayerBinding = ItemInStoreProductHorizontalVideoBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
                // Unlike image holders, video holders also receive onVideoError.
                ProductVideoViewHolder(videoPlayerBinding, urlZoomList, onItemClick, onVideoError)
            }
        }
    }

    /**
     * Item identity and content are judged differently. Identity uses full equality, while content
     * looks only at the media type and the URL.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ProductHorizontalItem>() {
        override fun areItemsTheSame(
            oldItem: ProductHorizontalItem,
            newItem: ProductHorizontalItem
        ): Boolean {
            // Identity relies on ProductHorizontalItem's own equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductHorizontalItem,
            newItem: ProductHorizontalItem
        ): Boolean {
            // Once two items count as the same, only a change in isVideo or url marks their
            // contents as changed.
            return oldItem.isVideo == newItem.isVideo && oldItem.url == newItem.url
        }
    }

    companion object {
        /**
         * These values must match what getItemViewType returns and what onCreateViewHolder and
         * onBindViewHolder check.
         */
        private const val IMAGE_VIEW_TYPE = 0
        private const val VIDEO_VIEW_TYPE = 1
    }
}
