/*
 * Binds one product notification row in the bag list: one or two message lines in the item's
 * colour, an info icon shown only for low stock, and a separator between rows. The icon's click
 * handler is attached once in init. Each bind call only changes text, colour and visibility, so a
 * recycled holder keeps that same listener.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewholders

import android.text.Spanned
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemNorthStarProductNotificationBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class MyBagNorthStarProductNotificationItemViewHolder(
    private val binding: ItemNorthStarProductNotificationBinding,
    private val onInfoActionClicked: (() -> Unit)? = null,
): RecyclerView.ViewHolder(binding.root) {
    init {
        // The tap is debounced, and when no callback was passed it does nothing.
        binding.ivInfo.debounceClick {
            onInfoActionClicked?.invoke()
        }
    }

    fun bind(notificationItem: ProductNotificationItem,
             itemCount: Int,
             isLastItem: Boolean
    ) {
        binding.bindFirstLine(notificationItem.firstLine, notificationItem.messageColor)
        binding.bindSecondLine(notificationItem.secondLine, notificationItem.messageColor)
        if (notificationItem.isLowStock) {
            binding.ivInfo.visible()
        } else {
            binding.ivInfo.gone()
        }
        // The separator shows only between rows. With itemCount 3, the first two rows show it and
        // the last does not. With a single row, it never shows.
        binding.viewSeparator.isVisible =
            itemCount != 1 && !isLastItem
    }

    private fun ItemNorthStarProductNotificationBinding.bindFirstLine(
        firstLine: Spanned,
        color: Int
    ) {
        tvProductMessageFirstLine.text = firstLine
        tvProductMessageFirstLine.setTextColor(color)
    }

    private fun ItemNorthStarProductNotificationBinding.bindSecondLine(
        secondLine: CharSequence?,
        color: Int
    ) {
        // A null or blank second line hides the view, so a recycled row never shows stale text
        // from an earlier item.
        if (secondLine.isNullOrBlank()) {
            tvProductMessageSecondLine.gone()
        } else {
            tvProductMessageSecondLine.visible()
            tvProductMessageSecondLine.text = secondLine
            tvProductMessageSecondLine.setTextColor(color)
        }
    }
}
