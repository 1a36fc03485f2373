/*
 * Shows a promo rewards header row in a RecyclerView by copying text from a header model into an
 * inflated layout binding.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPromoBonusCashBottomSheetHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel

class PromoCodeHeaderViewHolder(private val binding: ItemPromoBonusCashBottomSheetHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both texts are overwritten on every call, so a recycled holder keeps no stale header text.
     */
    fun bind(header: PromoRewardsModel.PromoRewardsHeader) {
        binding.textHeader.text = header.title
        binding.tvAmount.text = header.appliedPromosAmount
    }
}
