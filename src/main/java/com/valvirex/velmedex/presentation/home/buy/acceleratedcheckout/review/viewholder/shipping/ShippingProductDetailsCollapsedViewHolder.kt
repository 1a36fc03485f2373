/*
 * Binds the collapsed summary of a shipment: title, delivery date, the chosen method, a horizontal
 * strip of product thumbnails and an edit button. The thumbnail list and the edit click are wired
 * once in init. bind only pushes data into the views and the nested ProductCardAdapter.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemReviewShippingCollapsedAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter.ProductCardAdapter
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.common.utils.extensions.debounceClick

class ShippingProductDetailsCollapsedViewHolder(
    private val binding: ItemReviewShippingCollapsedAcceleratedBinding,
    onEditShippingMethod: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val productCardAdapter = ProductCardAdapter()
    init {
        // The callback takes no arguments, so the owner decides what editing opens; this row only
        // reports the tap.
        binding.buttonEdit.debounceClick {
            onEditShippingMethod()
        }

        with(binding.recyclerShippingProductsThumbnail) {
            // Thumbnails scroll horizontally. setHasFixedSize tells RecyclerView that changes to
            // the content do not resize the list view itself.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = productCardAdapter
        }
    }

    fun bind(shippingProductDetails: MelteNexItem.ShippingProductDetailsCollapsedAcceleratedItem) {
        binding.textShippingTitle.text = shippingProductDetails.shippingMethodTitle
        binding.textGetItByDate.text = shippingProductDetails.getItByDate
        binding.textShippingMethod.text = shippingProductDetails.selectedShippingMethodText
        // The nested adapter gets this item's cards on every bind, replacing whatever the recycled
        // row showed before.
        productCardAdapter.submitList(shippingProductDetails.shippingProductCards)
        binding.buttonEdit.text = shippingProductDetails.buttonText
        // isVisible = false sets GONE, so a hidden edit button also gives up its space.
        binding.buttonEdit.isVisible = shippingProductDetails.showEditButton
    }
}
