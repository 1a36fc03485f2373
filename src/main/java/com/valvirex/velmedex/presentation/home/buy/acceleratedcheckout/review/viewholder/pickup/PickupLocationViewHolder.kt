/*
 * Renders a pickup-location card: store address, item count and brand store name go into text
 * views, and product thumbnails go into a horizontal RecyclerView. The layout manager is set once
 * when the holder is built. Each bind refreshes the three texts and submits the thumbnail images,
 * but only the first bind creates the thumbnail adapter.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.pickup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPickupAcceleratedLocationBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter.ProductCardAdapter
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class PickupLocationViewHolder(
    private val binding: ItemPickupAcceleratedLocationBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var productCardAdapter: ProductCardAdapter? = null

    init {
        with(binding) {
            recyclerProductsThumbnail.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // Fixed size lets the nested RecyclerView skip relayout when its adapter contents
            // change.
            recyclerProductsThumbnail.setHasFixedSize(true)
        }
    }

    fun bind(item: MelteNexItem.PickUpLocationAcceleratedItem) {
        with(binding) {
            tvStoreAddress.text = item.storeAddress
            tvCountItems.text = item.countItems
            tvTitle.text = item.brandStoreName
            // The adapter is created only while it is still null, and every bind submits the
            // current thumbnail list.
            if (productCardAdapter == null) {
                productCardAdapter = ProductCardAdapter()
                recyclerProductsThumbnail.adapter = productCardAdapter
            }
            productCardAdapter?.submitList(item.productImages)
        }
    }
}
