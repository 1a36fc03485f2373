/*
 * Holds the add-card row, whose tap calls onAddCardClick through debounceClick. The listener is
 * wired once at creation because the row carries no item data and so has no bind method.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAddCardPaymentMethodSelectorBinding
import com.valvirex.common.utils.extensions.debounceClick

internal class AddCardPaymentMethodSelectorViewHolder(
    binding: ItemAddCardPaymentMethodSelectorBinding,
    onAddCardClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.debounceClick {
            onAddCardClick()
        }
    }
}
