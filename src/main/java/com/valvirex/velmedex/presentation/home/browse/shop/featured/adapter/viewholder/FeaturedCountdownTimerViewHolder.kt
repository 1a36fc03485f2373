/*
 * Hosts the Compose countdown inside the view holder. Each bind sets the view's content through
 * setThemedContent to TimerAppComponentMiddle for the new item, passing on the timer-end and
 * hotspot callbacks.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedCountdownTimerBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.compose.setThemedContent

internal class FeaturedCountdownTimerViewHolder(
    private val binding: ItemFeaturedCountdownTimerBinding,
    private val onTimerEnd: () -> Unit,
    private val onHotspotClick: (Hotspot) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FeaturedItem.CountdownTimerItem) {
        binding.countdownTimerView.setThemedContent {
            TimerAppComponentMiddle(item, onTimerEnd, onHotspotClick)
        }
    }
}
