/*
 * Binds one product thumbnail in an order's image grid, switching between a loaded image with an
 * optional quantity badge and a grey unavailable placeholder whose text carries the quantity.
 */
package myorders.ui

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryImageBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.model.MyOrdersHistoryItemImage
import com.valvirex.mobile.bananarepublic.R
import app.ui.extensions.loadImageWithCallbacks
import app.ext.hideView
import app.ext.showView

class MyOrdersHistoryImageViewHolder(
    private val binding: ItemMyOrdersHistoryImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindImage(item: MyOrdersHistoryItemImage) {
        if (item.url.isNotEmpty()) {
            binding.tvUnavailableCount.hideView()
            // Clears the grey placeholder that a recycled holder may still carry from an earlier
            // unavailable item.
            binding.imageProductImage.setBackgroundResource(0)
            binding.imageProductImage.loadImageWithCallbacks(
                url = item.url,
                topLeftCornerRadius = item.cornerRadius
            )
            // A quantity of 3 shows a badge reading 3, while a quantity of 1 hides the badge.
            if (item.quantity > 1) {
                binding.tvProductCount.text = item.quantity.toString()
                binding.tvProductCount.showView()
            } else {
                binding.tvProductCount.hideView()
            }

        } else {
            // An empty url means there is no image, so the badge is hidden and the quantity moves
            // into the unavailable text instead.
            binding.tvProductCount.hideView()
            binding.imageProductImage.setBackgroundResource(R.drawable.rounded_top_left_background_grey)
            binding.tvUnavailableCount.text =
                itemView.context.getString(R.string.text_purchase_history_unavailable, item.quantity)
            binding.tvUnavailableCount.showView()
        }
    }
}
