/*
 * Holds a brands row that needs no per-item binding; its only setup runs once at creation and
 * gives the brand header a light background on tablets.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMembershipBrandsBinding
import com.valvirex.velmedex.presentation.utils.isTablet

class MembershipBrandsViewHolder(
    binding: ItemMembershipBrandsBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Checked once when the holder is created, so every row later bound to this holder keeps
        // the same background.
        if (isTablet(binding.root.context)) {
            binding.imageBrandHeader.setBackgroundResource(R.color.light_white)
        }
    }
}
