/*
 * Puts the Compose CountdownTimer inside a RecyclerView row. Each bind sets the compose view's
 * content to a timer for the given item. The end-of-timer callback and the hotspot callback are
 * passed through unchanged.
 */
package app.featured

import androidx.recyclerview.widget.RecyclerView
import app.compose.setThemedContent
import com.valvirex.velmedex.databinding.ItemFeaturedCountdownTimerBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class FeaturedCountdownTimerViewHolder(
    private val binding: ItemFeaturedCountdownTimerBinding,
    private val onTimerEnd: () -> Unit,
    private val onHotspotClick: (Hotspot) -> Unit,
    ) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: FeaturedItem.CountdownTimerItem) {
        binding.countdownTimerView.setThemedContent {
            CountdownTimer(item, onTimerEnd, onHotspotClick)
        }
    }
}
