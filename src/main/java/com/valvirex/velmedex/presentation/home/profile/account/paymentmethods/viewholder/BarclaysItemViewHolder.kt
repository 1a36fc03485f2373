/*
 * Shows one row of a Barclays list, either a title or a card name, and reports the bound card's
 * account id when the row is clicked.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPaymentMethodBarclaysCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem
import com.valvirex.common.utils.extensions.debounceClick

class BarclaysItemViewHolder(
    private val binding: ItemPaymentMethodBarclaysCardBinding,
    private val onBarclaysCardClick: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only when a BarclaysCard is bound; binding a title leaves it unchanged.
     */
    private lateinit var accountId: String

    init {
        // Registered once per holder, and the lambda reads accountId only when clicked, so a
        // recycled holder reports the card bound most recently.
        binding.root.debounceClick(
            onClickAction = {
                onBarclaysCardClick?.invoke(accountId)
            }
        )
    }

    fun bind(item: BarclaysCardItem) {
        when (item) {
            is BarclaysCardItem.BarclaysTitle -> binding.root.text = item.title
            is BarclaysCardItem.BarclaysCard -> {
                binding.root.text = item.nameCard
                accountId = item.accountId
            }
        }
    }
}
