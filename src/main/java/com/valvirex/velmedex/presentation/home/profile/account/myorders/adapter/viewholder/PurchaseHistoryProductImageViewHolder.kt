/*
 * Binds one product thumbnail in a purchase history entry. A non-empty URL loads a cropped image
 * with the item's corner radius and shows a quantity badge only above one. An empty URL falls back
 * to a grey background and an "unavailable" label formatted with the quantity.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryImageBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.model.PurchaseHistoryItemImage
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

private const val ONE = 1

class PurchaseHistoryProductImageViewHolder(private val binding: ItemMyOrdersHistoryImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PurchaseHistoryItemImage) {
        // An empty URL is the only thing that picks the unavailable branch; the quantity never
        // does.
        when (item.url.length > 0) {
            true -> {
                binding.tvUnavailableCount.gone()
                binding.imageProductImage.setBackgroundResource(0)
                binding.imageProductImage
                    .loadImageCroppedFromUrl(
                        item.url,
                        cornerRadius = item.cornerRadius
                    )
                // Worked case: quantity 3 shows a badge reading "3", while quantity 1 hides the
                // badge.
                if (item.quantity > ONE) {
                    binding.tvProductCount.text = item.quantity.toString()
                    binding.tvProductCount.visible()
                } else {
                    binding.tvProductCount.gone()
                }
            }

            false -> {
                binding.tvProductCount.gone()
                binding.imageProductImage.setBackgroundResource(R.drawable.rounded_top_left_background_grey)
                // The quantity is passed as the format argument of the unavailable string
                // resource.
                binding.tvUnavailableCount.text =
                    itemView.context.getString(
                        R.string.text_purchase_history_unavailable, item.quantity
                    )
                binding.tvUnavailableCount.visible()
            }
        }
    }
}
