/*
 * Shows the in-store product detail page as a RecyclerView list of four item kinds: hero info,
 * product info, shop-online and rating. getItemViewType maps each item subclass to an integer view
 * type. onCreateViewHolder inflates the matching binding and builds its view holder with the
 * callbacks passed to the constructor. onBindViewHolder casts the holder back and binds the item.
 * Updates go through ListAdapter, so each new list is diffed first by item id and then by
 * equality, and not every row is redrawn.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailHeroInfoBinding
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailProductInfoBinding
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailRatingbarBinding
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailShopOnlineBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem.InStoreProductDetailHeroInfo
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem.InStoreProductDetailRatingInfo
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem.InStoreProductInfo
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem.InStoreShopProductOnline
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder.InStoreProductDetailHeroInfoViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder.InStoreProductDetailRatingViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder.InStoreProductInfoViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder.InStoreShopOnlineViewHolder
import com.valvirex.common.ui.extensions.getInflater

/**
 * The four view-type values must stay distinct and must agree between getItemViewType and
 * onCreateViewHolder; onCreateViewHolder throws for any other value.
 */
private const val HERO_INFO_VIEW_TYPE = 0

private const val PRODUCT_INFO_VIEW_TYPE = 1

private const val SHOP_ONLINE_VIEW_TYPE = 2

private const val REVIEW_INFO_VIEW_TYPE = 3

/**
 * Callbacks reach the view holders only when a holder is created. hyperlinkContent and
 * isProductImageExpired are private vals, fixed for the adapter's lifetime, so changing them means
 * building a new adapter.
 */
class InStoreProductDetailAdapter(
    private val onRatingClick: () -> Unit,
    private val onImageClick: (InStoreProductDetailHeroInfo, Int) -> Unit,
    private val onColorPositionChange: (Int, Int) -> Unit,
    private val onShopThisProductOnlineCallback: () -> Unit,
    private val onProductInfoExpandedSection: (String) -> Unit,
    private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit,
    private val onHyperLinkClick: (String) -> Unit,
    private val hyperlinkContent: String = "",
    private val isProductImageExpired: Boolean,

) : ListAdapter<InStoreProductDetailItem, ViewHolder>(InStoreProductDetailItemDiff()) {

    private class InStoreProductDetailItemDiff : DiffUtil.ItemCallback<InStoreProductDetailItem>() {
        override fun areItemsTheSame(
            oldItem: InStoreProductDetailItem,
            newItem: InStoreProductDetailItem
        ): Boolean {
            // Identity depends on id alone, so an item that keeps its id while its fields change
            // is treated as an update, not as a removal and an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: InStoreProductDetailItem,
            newItem: InStoreProductDetailItem
        ): Boolean {
            // Uses the item's own equals, so a row is rebound only when equals reports a
            // difference.
            return oldItem == newItem
        }
    }

    /**
     * Inflates from the parent's context through getInflater and returns a holder wired with this
     * adapter's callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            HERO_INFO_VIEW_TYPE -> {
                // attachToParent is false because RecyclerView attaches item views itself; parent
                // is passed only so the inflated view gets layout params.
                val binding = ItemInStoreProductDetailHeroInfoBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                InStoreProductDetailHeroInfoViewHolder(
                    binding,
                    onRatingClick,
                    onImageClick,
                    onColorPositionChange,
                    onVideoError,
                    isProductImageExpired
                )
            }

            PRODUCT_INFO_VIEW_TYPE -> {
                val binding = ItemInStoreProductDetailProductInfoBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                InStoreProductInfoViewHolder(
                    binding,
                    hyperlinkContent,
                    onProductInfoExpandedSection,
                    onHyperLinkClick
                )
            }

            SHOP_ONLINE_VIEW_TYPE -> {
                val binding = ItemInStoreProductDetailShopOnlineBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                InStoreShopOnlineViewHolder(binding, onShopThisProductOnlineCallback)
            }

            REVIEW_INFO_VIEW_TYPE -> {
                val binding = ItemInStoreProductDetailRatingbarBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                InStoreProductDetailRatingViewHolder(binding)
            }

            else -> throw IllegalArgumentException(
                "${InStoreProductDetailAdapter::class.java.name} view type #$viewType not supported"
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // This when has no else branch, so an item of any other subclass would be skipped without
        // binding; getItemViewType would already have thrown for such an item.
        when (item) {
            is InStoreProductDetailHeroInfo -> {
                // The cast holds because getItemViewType gave this position the view type whose
                // holder onCreateViewHolder built. If the two whens disagreed, this line would
                // throw ClassCastException.
                val viewHolder = holder as InStoreProductDetailHeroInfoViewHolder
                viewHolder.bind(item)
            }

            is InStoreProductInfo -> {
                val viewHolder = holder as InStoreProductInfoViewHolder
                viewHolder.bind(item)
            }

            is InStoreProductDetailRatingInfo -> {
                val viewHolder = holder as InStoreProductDetailRatingViewHolder
                viewHolder.bind(item)
            }

            is InStoreShopProductOnline -> {
                val viewHolder = holder as InStoreShopOnlineViewHolder
                // The shop-online holder binds without item data and relies only on the callback
                // it was given at creation.
                viewHolder.bind()
            }
        }
    }

    /**
     * For example, a list of hero, product info, rating and shop-online items gives the types 0,
     * 1, 3 and 2; the else branch throws for any other subclass of InStoreProductDetailItem.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is InStoreProductDetailHeroInfo -> HERO_INFO_VIEW_TYPE
        is InStoreProductInfo -> PRODUCT_INFO_VIEW_TYPE
        is InStoreShopProductOnline -> SHOP_ONLINE_VIEW_TYPE
        is InStoreProductDetailRatingInfo -> REVIEW_INFO_VIEW_TYPE
        else -> throw IllegalArgumentException("This is not a valid view type for InStoreProductDetailAdapter")
    }
}
