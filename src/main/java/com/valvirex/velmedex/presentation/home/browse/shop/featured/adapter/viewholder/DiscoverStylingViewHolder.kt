/*
 * Gives a discover-styling row a bottom margin taken from the item's spacingValue in dp. bind sets
 * Compose content on binding.content, and that composable only applies the margin to the holder's
 * itemView and emits no UI of its own.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemDiscoverStylingBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.compose.setThemedContent
import com.valvirex.common.utils.extensions.dpToPx

class DiscoverStylingViewHolder(private val binding: ItemDiscoverStylingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(discoverStyling: FeaturedItem.DiscoverStylingItem) {
        binding.content.setThemedContent {
            DiscoverStylingCarousel(discoverStyling.spacingValue)
        }
    }

    @Composable
    fun DiscoverStylingCarousel(spacingValue: Int) {
        // This runs in the composable body, so the margin is applied again each time this content
        // recomposes.
        applySpacing(itemView, spacingValue)
    }

    /**
     * Converts spaceValue from dp to pixels with dpToPx. The margin changes only when itemView's
     * layout params are MarginLayoutParams.
     */
    private fun applySpacing(view: View, spaceValue: Int) {
        val context: Context = view.context
        val spaceInPx = spaceValue.dpToPx(context)
        view.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = spaceInPx
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // margin takes effect.
                layoutParams = it
            }
        }
    }
}
