/*
 * Shows the bag's product cards in a RecyclerView, choosing one of three card layouts for each
 * item. getItemViewType maps each item's subtype to a view-type constant, onCreateViewHolder
 * builds the matching holder with the click callbacks that layout uses, and onBindViewHolder casts
 * the holder back and binds the item, so all three must agree on the same mapping. Lists arrive
 * through ListAdapter's submitList and are diffed by the nested item callback before rows are
 * updated.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMarketplaceProductCardBinding
import com.valvirex.velmedex.databinding.ItemNorthStarBagPriceCornProductCardBinding
import com.valvirex.velmedex.databinding.ItemNorthStarProductCardBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper.ProductCardMenuOption
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.common.ProductCardBagPriceCornNorthStarViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.common.ProductCardNorthStarViewHolder
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.marketplace.MarketplaceNorthStarViewHolder
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagMarketplaceProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.ProductsItemsGeneralNorthStar
import com.valvirex.common.ui.extensions.inflater

/**
 * List adapter for the bag's north star product cards.
 * @param onProductCardPopUpMenuClick - receives the clicked view, the product item and its menu options
 * @param onSavingClick  - receives the clicked view and the info title
 * @param onItemQtyClick - receives the item whose quantity was clicked
 * @param onAddOrEditPromoClick - callback without arguments
 * @param onItemClick  - receives the clicked item
 * @param onInfoActionClicked - callback without arguments
 * @param onSavingsBagPriceCornClick - receives the clicked savings
 * @param onDropshipItemInfoIconClick - callback without arguments
 */
class ProductCardListAdapter(
    private val onProductCardPopUpMenuClick: (
        View,
        item: MyBagUIProductItem,
        menuItems: List<ProductCardMenuOption>
    ) -> Unit,
    private val onSavingClick: ((View, infoTitle: String) -> Unit)? = null,
    private val onItemQtyClick: (item: MyBagUIProductItem) -> Unit,
    private val onAddOrEditPromoClick: (() -> Unit)? = null,
    private val onItemClick: (item: MyBagUIProductItem) -> Unit,
    private val onInfoActionClicked: (() -> Unit)? = null,
    private val onSavingsBagPriceCornClick: ((item: SavingBagPriceCorn) -> Unit)? = null,
    private val onDropshipItemInfoIconClick: (() -> Unit)? = null
) : ListAdapter<ProductsItemsGeneralNorthStar, RecyclerView.ViewHolder>(
    MyBagNorthStarProductCardItemDiff()
) {

    /**
     * Builds a holder for the view type returned by getItemViewType. Each holder receives only the
     * callbacks its layout uses, so the marketplace card gets just the pop-up menu and quantity
     * callbacks. Nullable callbacks are passed on as they are, and each holder decides how to
     * handle a null one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = parent.inflater

        // Any view type outside the three constants throws IllegalArgumentException, and the
        // message names the adapter class and the type number.
        return when (viewType) {

            PRODUCT_CARD_NORTHSTAR -> {
                // The binding is inflated with attachToRoot false because RecyclerView adds the
                // item view to the parent itself.
                ProductCardNorthStarViewHolder(
                    binding = ItemNorthStarProductCardBinding.inflate(inflater, parent, false),
                    onProductCardPopUpMenuClick = onProductCardPopUpMenuClick,
                    onSavingClick = onSavingClick,
                    onItemQtyClick = onItemQtyClick,
                    onPromoCodesClick = onAddOrEditPromoClick,
                    onProductClick = onItemClick,
                    onInfoActionClicked = onInfoActionClicked,
                    onDropshipItemInfoIconClick = onDropshipItemInfoIconClick
                )
            }

            PRODUCT_CARD_BAG_PRICE_CORN_NORTHSTAR -> {
                ProductCardBagPriceCornNorthStarViewHolder(
                    binding = ItemNorthStarBagPriceCornProductCardBinding.inflate(inflater, parent, false),
                    onProductCardPopUpMenuClick = onProductCardPopUpMenuClick,
                    onItemQtyClick = onItemQtyClick,
                    onProductClick = onItemClick,
                    onInfoActionClicked = onInfoActionClicked,
                    onSavingsBagPriceCornClick = onSavingsBagPriceCornClick,
                    onDropshipItemInfoIconClick = onDropshipItemInfoIconClick

                )
            }

            PRODUCT_CARD_MARKETPLACE -> {
                MarketplaceNorthStarViewHolder(
                    binding = ItemMarketplaceProductCardBinding.inflate(inflater, parent, false),
                    onProductCardPopUpMenuClick = onProductCardPopUpMenuClick,
                    onItemQtyClick = onItemQtyClick
                )
            }

            else -> throw IllegalArgumentException("${ProductCardListAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    /**
     * Chooses the binding branch from the item's runtime subtype and casts the holder to the class
     * onCreateViewHolder made for it. The cast holds only while this dispatch agrees with
     * getItemViewType: for example, a MyBagMarketplaceProductCardItem gets type 2 and therefore a
     * MarketplaceNorthStarViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = currentList[position]) {
            is MyBagShippingNorthStarProductCardItem -> {
                (holder as ProductCardNorthStarViewHolder).bind(item)
            }
            is MyBagShippingNorthStarBagPriceCornProductCardItem -> {
                (holder as ProductCardBagPriceCornNorthStarViewHolder).bind(item)
            }
            is MyBagMarketplaceProductCardItem -> {
                (holder as MarketplaceNorthStarViewHolder).bind(item)
            }
            else -> Unit
        }
    }

    /**
     * Maps each item subtype to a layout constant. Out-of-stock items share the standard north
     * star card, type 0, with shipping items, and any other ProductsItemsGeneralNorthStar subtype
     * throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is MyBagShippingNorthStarProductCardItem -> {
            PRODUCT_CARD_NORTHSTAR
        }
        is MyBagShippingNorthStarBagPriceCornProductCardItem -> {
            PRODUCT_CARD_BAG_PRICE_CORN_NORTHSTAR
        }
        is MyBagOutOfStockNorthStarProductCardItem -> {
            PRODUCT_CARD_NORTHSTAR
        }
        is MyBagMarketplaceProductCardItem -> {
            PRODUCT_CARD_MARKETPLACE
        }
        else -> throw IllegalArgumentException("${ProductCardListAdapter::class.java.name} view type not supported")
    }

    /**
     * Tells ListAdapter how to diff the old and new lists: it checks identity first, then content,
     * to decide between move, insert, remove and rebind.
     */
    private class MyBagNorthStarProductCardItemDiff : DiffUtil.ItemCallback<ProductsItemsGeneralNorthStar>() {

        /**
         * Two items count as the same row when their hash codes match. If an item's hash code
         * differs between the old and new list, the diff treats it as a removal plus an insertion
         * rather than an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: ProductsItemsGeneralNorthStar,
            newItem: ProductsItemsGeneralNorthStar
        ): Boolean = oldItem.hashCode() == newItem.hashCode()

        /**
         * Called only for pairs that passed areItemsTheSame, and equals decides whether that row
         * is rebound.
         */
        override fun areContentsTheSame(
            oldItem: ProductsItemsGeneralNorthStar,
            newItem: ProductsItemsGeneralNorthStar
        ): Boolean = oldItem == newItem
    }

    /**
     * The row count is the size of the list last submitted, so an empty submission shows no cards.
     */
    override fun getItemCount(): Int = currentList.size
}
