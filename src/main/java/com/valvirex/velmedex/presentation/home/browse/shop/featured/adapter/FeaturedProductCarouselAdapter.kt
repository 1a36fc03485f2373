/*
 * Renders product items in a horizontal carousel followed by one extra see-more cell. The product
 * layout depends on the brand: BananaRepublic gets the dark item holder and other brands the
 * regular one, and both share the selection and favorite callbacks and carouselIndex. getItemCount
 * adds one to the list size, and getItemViewType maps any position past the list's last index to
 * the see-more type. The see-more holder is never bound with data.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ProductCarouselViewAllBinding
import com.valvirex.velmedex.databinding.RecyclerDarkProductCarouselBinding
import com.valvirex.velmedex.databinding.RecyclerProductCarouselBinding
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel.ProductItemUiModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedProductCarouselItemViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.FeaturedProductCarouselSeeMoreViewHolder
import com.valvirex.velmedex.presentation.home.shop.featured.adapter.viewholder.FeaturedProductCarouselDarkItemViewHolder
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.extensions.getInflater

/**
 * View-type ids local to this adapter; only their distinctness matters.
 */
private const val PRODUCT_ITEM_VIEW_TYPE = 0
private const val SEE_MORE_VIEW_TYPE = 1
private const val PRODUCT_ITEM_VIEW_BR_TYPE = 2

class FeaturedProductCarouselAdapter(
    private val onProductCarouselItemSelected: (String, Boolean, Int) -> Unit,
    private val onProductCarouselLastSelected: () -> Unit,
    private val onFavoriteClicked: (ProductItemUiModel) -> Unit,
    private val showPrice: Boolean?,
    private val carouselIndex: Int?
) :
    ListAdapter<ProductItemUiModel, RecyclerView.ViewHolder>(FeaturedProductCarouselItemDiff()) {

    /**
     * Read once when the adapter is constructed, so a brand change afterwards does not alter the
     * layouts of an existing adapter.
     */
    private val isBrBrand = BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            PRODUCT_ITEM_VIEW_TYPE -> {
                val layoutBinding = RecyclerProductCarouselBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                FeaturedProductCarouselItemViewHolder(
                    layoutBinding,
                    onProductCarouselItemSelected,
                    onFavoriteClicked,
                    carouselIndex
                )
            }
            // The dark layout is chosen only when isBrBrand was true at construction.
            PRODUCT_ITEM_VIEW_BR_TYPE -> {
                val layoutBinding = RecyclerDarkProductCarouselBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                FeaturedProductCarouselDarkItemViewHolder(
                    layoutBinding,
                    onProductCarouselItemSelected,
                    onFavoriteClicked,
                    carouselIndex
                )
            }
            else -> {
                // Any type other than the two product types, in practice SEE_MORE_VIEW_TYPE, gets
                // the see-more cell wired to onProductCarouselLastSelected.
                val layoutBinding = ProductCarouselViewAllBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                FeaturedProductCarouselSeeMoreViewHolder(
                    layoutBinding,
                    onProductCarouselLastSelected
                )
            }
        }
    }

    /**
     * The see-more holder matches neither cast and stays unbound. This matters because its
     * position equals currentList.size, and indexing there would throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? FeaturedProductCarouselItemViewHolder)?.run {
            // showPrice is passed through as nullable, so the holder decides what null means.
            bind(currentList[position],showPrice)
        }

        (holder as? FeaturedProductCarouselDarkItemViewHolder)?.run {
            bind(currentList[position],showPrice)
        }
    }

    // One extra position for the trailing "see more" item
    override fun getItemCount(): Int {
        // For 3 products this returns 4: positions 0 to 2 are products and 3 is see-more. An empty
        // list still returns 1, the see-more cell alone.
        return currentList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // lastIndex is size minus one, so with 3 products positions 0 to 2 pass this check. With
        // an empty list lastIndex is -1, so every position is see-more.
        return if ((position <= currentList.lastIndex) && isBrBrand){
            PRODUCT_ITEM_VIEW_BR_TYPE
        } else if (position <= currentList.lastIndex){
            PRODUCT_ITEM_VIEW_TYPE
        } else {
            SEE_MORE_VIEW_TYPE
        }
    }

    /**
     * Product identity is the id, and equal ids with models unequal by equals trigger a rebind of
     * that cell only. The trailing see-more position is not part of currentList and is never
     * diffed.
     */
    private class FeaturedProductCarouselItemDiff :
        DiffUtil.ItemCallback<ProductItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: ProductItemUiModel,
            newItem: ProductItemUiModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProductItemUiModel,
            newItem: ProductItemUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

}
