/*
 * Shows review image addresses as thumbnails, loaded with Glide and given the product name as
 * their content description. Each stored string has HTTPS_PREFIX prepended before it is used, both
 * for loading and for the click payload, so both use the same address. Tapping a thumbnail passes
 * its position and the whole current list, converted to ProductViewPagerItem objects, to the
 * caller's onItemClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.common.ui.extensions.inflate
import com.valvirex.common.utils.extensions.debounceClick

class ReviewImagesAdapter(
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
    private val productName: String,
) : ListAdapter<String, RecyclerView.ViewHolder>(ReviewImagesAdapterDiffUtil()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_image_mini)
        return ReviewImageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as? ReviewImageViewHolder)?.bind(
            url = getItem(position),
        )
    }

    /**
     * Declared inner so the holder can read onItemClick, productName and currentList from the
     * adapter.
     */
    inner class ReviewImageViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.review_image)

        /**
         * The listener is attached once, when the holder is created. It reads adapterPosition and
         * currentList only at tap time, so a recycled holder reports the item it currently shows.
         * Every ProductViewPagerItem gets the same false flag.
         */
        init {
            itemView.debounceClick {
                onItemClick(
                    adapterPosition,
                    currentList.map { ProductViewPagerItem("$HTTPS_PREFIX$it", false) },
                )
            }
        }

        fun bind(url: String) {
            imageView.contentDescription = productName
            Glide
                .with(imageView)
                .load("$HTTPS_PREFIX$url")
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(imageView)
        }
    }

    /**
     * Strings are compared by value for both identity and content, so two equal addresses count as
     * the same item.
     */
    private class ReviewImagesAdapterDiffUtil : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String,
        ): Boolean = oldItem == newItem
    }

    companion object {
        private const val HTTPS_PREFIX = "https:/"
    }
}
