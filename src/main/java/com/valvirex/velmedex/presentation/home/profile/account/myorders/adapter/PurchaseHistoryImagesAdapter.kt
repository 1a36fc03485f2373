/*
 * Shows the product images of an order as a plain ListAdapter of image holders. Lists given to
 * submitList are diffed by PurchaseHistoryImageProductDiff, and each position binds the matching
 * element of currentList.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryImageBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder.PurchaseHistoryProductImageViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.model.PurchaseHistoryItemImage
import com.valvirex.common.ui.extensions.inflater

internal class PurchaseHistoryImagesAdapter : ListAdapter<PurchaseHistoryItemImage, RecyclerView.ViewHolder>(PurchaseHistoryImageProductDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PurchaseHistoryProductImageViewHolder(
            binding = parent.inflater.let { inflater ->
                ItemMyOrdersHistoryImageBinding.inflate(inflater, parent, false)
            }
        )
    }

    /**
     * An empty list, or one that was never submitted, gives zero rows.
     */
    override fun getItemCount(): Int {
        return currentList.count()
    }

    /**
     * The safe cast makes binding a no-op for any other holder type. onCreateViewHolder only ever
     * creates this one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PurchaseHistoryProductImageViewHolder)?.bind(currentList[position])
    }

    private class PurchaseHistoryImageProductDiff : DiffUtil.ItemCallback<PurchaseHistoryItemImage>() {
        override fun areItemsTheSame(
            oldItem: PurchaseHistoryItemImage,
            newItem: PurchaseHistoryItemImage,
        ): Boolean {
            // Identity here is full equality, so an image with any changed property counts as a
            // new item and is removed and inserted rather than rebound.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PurchaseHistoryItemImage,
            newItem: PurchaseHistoryItemImage,
        ): Boolean {
            // Only reached for pairs already found equal above, so under the equals/hashCode
            // contract this returns true.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
