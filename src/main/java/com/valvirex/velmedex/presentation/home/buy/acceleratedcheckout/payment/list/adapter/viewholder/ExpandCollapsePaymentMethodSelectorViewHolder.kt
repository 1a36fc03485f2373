/*
 * Shows the expand/collapse toggle row. Its icon and description come from the bound item, and a
 * tap calls onExpandCollapseClick with no arguments.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemExpandCollapsePaymentMethodSelectorBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import com.valvirex.common.utils.extensions.debounceClick

internal class ExpandCollapsePaymentMethodSelectorViewHolder(
    private val binding: ItemExpandCollapsePaymentMethodSelectorBinding,
    private val onExpandCollapseClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is wired once at creation; the callback needs no item data, so rebinding leaves
     * it unchanged.
     */
    init {
        binding.container.debounceClick {
            onExpandCollapseClick()
        }
    }

    fun bind(item: PaymentMethodSelectorItem.ExpandCollapseItem) {
        binding.ivIcon.setImageResource(item.icon)
        binding.tvDescription.text = item.description
    }
}
