/*
 * Shows product options as square color swatches, binding each to a
 * DarkPriceGroupColorSelectionViewHolder and reporting taps to an optional callback with the
 * tapped position and its model. List updates go through ListAdapter, which diffs the old and new
 * lists with the nested item callback. The callback field is read at tap time, so clearing it on
 * detach silences every holder this adapter made.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewholderProductColorPatternSquareBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.DarkPriceGroupColorSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.ui.extensions.inflater

class DarkProductColorAdapter(
    private var onColorSelectionCallback: ((Int, ProductOptionsUIModel) -> Unit)?
) : ListAdapter<ProductOptionsUIModel, DarkPriceGroupColorSelectionViewHolder>(
    DarkProductColorAdapterItemDiff()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DarkPriceGroupColorSelectionViewHolder {
        val binding = ViewholderProductColorPatternSquareBinding.inflate(parent.inflater, parent, false)
        // The holder reports only a position, and the model is looked up in currentList at tap
        // time, so it matches the list on screen at that moment.
        return DarkPriceGroupColorSelectionViewHolder(binding
        ) { position, _ ->
            onColorSelectionCallback?.invoke(position, currentList[position])
        }
    }

    override fun onBindViewHolder(holder: DarkPriceGroupColorSelectionViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, itemCount)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clearing the field drops the reference to the caller's lambda, and later taps do nothing
        // because the holders reach it through a safe call.
        onColorSelectionCallback = null
    }

    /**
     * Rows are the same item when their ids match, and contents are compared with the model's
     * equals, so any changed field rebinds the row.
     */
    private class DarkProductColorAdapterItemDiff: DiffUtil.ItemCallback<ProductOptionsUIModel>() {
        override fun areItemsTheSame(oldItem: ProductOptionsUIModel, newItem: ProductOptionsUIModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ProductOptionsUIModel, newItem: ProductOptionsUIModel): Boolean {
            return oldItem == newItem
        }

    }
}
