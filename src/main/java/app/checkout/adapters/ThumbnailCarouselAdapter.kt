/*
 * Feeds thumbnail products into a carousel whose rows are ProductCardViewHolder instances inflated
 * from the accelerated product card layout. Items are matched by image URL, so two products that
 * share an image count as the same item, and a full equality check then decides whether the row is
 * rebound.
 */
package app.checkout.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemProductCardAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import productcard.ProductCardViewHolder

class ThumbnailCarouselAdapter :
    ListAdapter<ThumbnailProduct, RecyclerView.ViewHolder>(ThumbnailDiffCallback()) {
    /**
     * The safe cast skips holders of any other type without binding them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ProductCardViewHolder)?.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemProductCardAcceleratedBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )
        return ProductCardViewHolder(binding)
    }

    private class ThumbnailDiffCallback : DiffUtil.ItemCallback<ThumbnailProduct>() {
        override fun areItemsTheSame(
            oldCarouselItem: ThumbnailProduct,
            newCarouselItem: ThumbnailProduct
        ): Boolean = oldCarouselItem.imageURL == newCarouselItem.imageURL

        override fun areContentsTheSame(
            oldCarouselItem: ThumbnailProduct,
            newCarouselItem: ThumbnailProduct
        ): Boolean = oldCarouselItem == newCarouselItem
    }
}
