/*
 * Shows a list of order products as rows. Each row holder gets the click callback once, when it is
 * created, and gets the item on each bind, so a tap hands that row's current item to onItemClick.
 * Updates from submitList are diffed: rows are matched by id and redrawn only when the items are
 * not equal.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerProductBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder.MyOrderDetailsVisualTrackerProductViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.common.ui.extensions.inflater

/**
 * The products of one status group of an order, each a tappable row.
 */
class MyOrderDetailsItemsAdapter(
    private val onItemClick: (MyOrderDetailsProductItem) -> Unit
) : ListAdapter<MyOrderDetailsProductItem, MyOrderDetailsVisualTrackerProductViewHolder>(ProductItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyOrderDetailsVisualTrackerProductViewHolder(
            ItemMyOrdersVisualTrackerProductBinding.inflate(parent.inflater, parent, false),
            onItemClick
        )

    override fun onBindViewHolder(holder: MyOrderDetailsVisualTrackerProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The same id keeps a row in place; unequal contents under the same id rebind that row instead
     * of inserting a new one.
     */
    private class ProductItemDiff : DiffUtil.ItemCallback<MyOrderDetailsProductItem>() {
        override fun areItemsTheSame(oldItem: MyOrderDetailsProductItem, newItem: MyOrderDetailsProductItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MyOrderDetailsProductItem, newItem: MyOrderDetailsProductItem) =
            oldItem == newItem
    }
}
