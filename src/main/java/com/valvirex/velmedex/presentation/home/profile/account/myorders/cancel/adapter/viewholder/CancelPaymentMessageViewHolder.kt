package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelMessageBinding

/** The message row after the promotions: its text is the layout's own. */
class CancelPaymentMessageViewHolder(
    binding: ItemCancelMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() = Unit
}
