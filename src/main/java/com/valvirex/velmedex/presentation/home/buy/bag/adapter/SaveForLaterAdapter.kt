/*
 * Shows saved-for-later products in a RecyclerView. Assigning items compares the old and new lists
 * and notifies the adapter of the changes. Each row is inflated into a SaveForLaterViewHolder that
 * receives every click callback unchanged. Binding casts each entry to the north star shipping
 * card type.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemSaveForLaterBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.saveforlater.SaveForLaterViewHolder
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.inflater
import kotlin.properties.Delegates

class SaveForLaterAdapter(
    private var onItemClick: (MyBagUIModel.MyBagUIProductItem.() -> Unit)? = null,
    private val onMoveToBagClick: (MyBagUIModel.MyBagUIProductItem, Boolean) -> Unit,
    private val onDeleteItemClick: (MyBagUIModel.MyBagUIProductItem, Boolean) -> Unit,
    private val onLowStockInfoClick: (() -> Unit)? = null,
) : RecyclerView.Adapter<SaveForLaterViewHolder>(),
    AutoUpdatableAdapter {

    /**
     * Each assignment passes the previous and new lists to autoNotify. Two entries count as the
     * same item only when their hashCode values are equal.
     */
    var items: List<MyBagUIModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n ->
            o.hashCode() == n.hashCode()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveForLaterViewHolder {
        val itemBinding =
            ItemSaveForLaterBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        // The optional callbacks onItemClick and onLowStockInfoClick reach the view holder as they
        // are, null included.
        return SaveForLaterViewHolder(
            binding = itemBinding,
            onLowStockInfoClick = onLowStockInfoClick,
            onItemClick = onItemClick,
            onMoveToBagClick = onMoveToBagClick,
            onDeleteThisItemClick = onDeleteItemClick
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SaveForLaterViewHolder, position: Int) {
        // Every element in items must be a MyBagShippingNorthStarProductCardItem. Any other
        // MyBagUIModel subtype makes this cast throw a ClassCastException when the row is bound.
        holder.bind(items[position] as MyBagUIModel.MyBagShippingNorthStarProductCardItem)
    }
}
