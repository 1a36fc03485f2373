/*
 * Shows a list of ProductOptionsUIModel color or pattern choices, with one circle holder per
 * option. Each holder reports the position that was tapped. The adapter resolves that position
 * against currentList and forwards the position and model to the selection callback. The callback
 * is cleared when the adapter is detached from its RecyclerView, so taps after that are dropped.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ViewholderProductColorPatternCircleBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.PriceGroupColorSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.ui.extensions.getInflater

/**
 * The callback is nullable and a var so that onDetachedFromRecyclerView can release it.
 */
class ProductColorAdapter(
    private var onColorSelectionCallback: ((position: Int, data: ProductOptionsUIModel) -> Unit)?
) : ListAdapter<ProductOptionsUIModel, PriceGroupColorSelectionViewHolder>(ProductColorAdapterItemDiff()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PriceGroupColorSelectionViewHolder {
        return PriceGroupColorSelectionViewHolder(
            ViewholderProductColorPatternCircleBinding.inflate(parent.getInflater(), parent, false)
        ) { position, _ -> onColorSelectionCallback?.invoke(position, currentList[position]) }
    }

    override fun onBindViewHolder(holder: PriceGroupColorSelectionViewHolder, position: Int) {
        // The total option count is passed with each model. Both come from the same submitted
        // list.
        holder.bind(getItem(position), itemCount)
    }

    override fun getItemCount() = currentList.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onColorSelectionCallback = null
    }

    private class ProductColorAdapterItemDiff : DiffUtil.ItemCallback<ProductOptionsUIModel>() {
        /**
         * Options are matched by id, and a row is rebound only when equals reports a change.
         */
        override fun areItemsTheSame(oldItem: ProductOptionsUIModel, newItem: ProductOptionsUIModel): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ProductOptionsUIModel, newItem: ProductOptionsUIModel): Boolean = oldItem == newItem
    }
}
