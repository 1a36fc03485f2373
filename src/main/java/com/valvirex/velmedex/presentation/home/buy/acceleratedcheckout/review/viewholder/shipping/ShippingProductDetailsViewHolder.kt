/*
 * Binds the expanded shipment section: product thumbnails plus a vertical list of selectable
 * shipping methods, or a prompt to add an address in place of that list. Both nested lists are set
 * up once in init. onUpdateShippingMethod goes straight into ShippingMethodAdapter, so this holder
 * only passes the callback along and never handles a method choice itself.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemReviewShippingAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter.ProductCardAdapter
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter.ShippingMethodAdapter
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class ShippingProductDetailsViewHolder(
    private val binding: ItemReviewShippingAcceleratedBinding,
    onUpdateShippingMethod: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val productCardAdapter = ProductCardAdapter()
    /**
     * Built with the outer callback, so method selections in the nested rows reach the owner
     * without passing through bind.
     */
    private val shippingMethodAdapter = ShippingMethodAdapter(onUpdateShippingMethod)
    init {
        with(binding.recyclerShippingProductsThumbnail) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = productCardAdapter
        }

        with(binding.recyclerShippingMethods) {
            // Uses the default vertical orientation, unlike the horizontal thumbnail strip above.
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = shippingMethodAdapter
        }
    }

    fun bind(shippingProductDetails: MelteNexItem.ShippingProductDetailsAcceleratedItem) {
        binding.textShippingTitle.text = shippingProductDetails.shippingMethodTitle
        productCardAdapter.submitList(shippingProductDetails.shippingProductCards)
        // Only the else branch hands the method list to the nested adapter. While the address
        // prompt shows, the methods adapter is emptied, so a recycled holder drops the methods of
        // the shipment it showed before.
        if (shippingProductDetails.showAddAddressForShippingOptionsMsg) {
            binding.tvAddAddressForShippingOptionsMsg.visible()
            shippingMethodAdapter.submitList(emptyList())
        } else {
            binding.tvAddAddressForShippingOptionsMsg.gone()
            shippingMethodAdapter.submitList(shippingProductDetails.shipmentMethodList)
        }
    }
}
