/*
 * Shows out-of-stock product cards in a RecyclerView. The three click callbacks given to the
 * adapter are passed unchanged to every view holder it creates, which wires them to its card. Rows
 * are bound from currentList, and the diff callback decides which rows move, appear or rebind when
 * a new list is submitted.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemNorthStarOutOfStockBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock.OutOfStockItemViewHolder
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.ui.extensions.getInflater

internal class OutOfStockListAdapter(
    private val onProductCardPopUpMenuClick: (View, MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onProductClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onShopSimilarClick: (MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem) -> Unit
) : ListAdapter<MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem, OutOfStockItemViewHolder>(OutOfStockItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutOfStockItemViewHolder {
        val binding = ItemNorthStarOutOfStockBinding.inflate(parent.getInflater(), parent, false)
        return OutOfStockItemViewHolder(
            binding = binding,
            onProductCardPopUpMenuClick,
            onProductClick,
            onShopSimilarClick
        )
    }

    override fun onBindViewHolder(holder: OutOfStockItemViewHolder, position: Int) {
        // Indexes currentList directly, which is the same list getItem would read.
        val item = currentList[position]
        holder.bind(item)
    }

    /**
     * Reports the size of the list that onBindViewHolder indexes, so every position it binds is in
     * range.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    private class OutOfStockItemDiff : DiffUtil.ItemCallback<MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem>() {
        /**
         * Two items count as the same row only when their hashCode values are equal; no other id
         * is compared.
         */
        override fun areItemsTheSame(
            oldItem: MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem,
            newItem: MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem
        ): Boolean = oldItem.hashCode() == newItem.hashCode()

        /**
         * Uses the item's equals, so any difference it detects causes the matched row to rebind.
         */
        override fun areContentsTheSame(
            oldItem: MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem,
            newItem: MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem
        ): Boolean = oldItem == newItem
    }
}
