/*
 * A RecyclerView holder for a separator row with no bind step, so the row shows exactly as its
 * layout inflates.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPromoCodeSeparatorBinding

class PromoCodeItemSeparator(binding: ItemPromoCodeSeparatorBinding) :
    RecyclerView.ViewHolder(binding.root)
