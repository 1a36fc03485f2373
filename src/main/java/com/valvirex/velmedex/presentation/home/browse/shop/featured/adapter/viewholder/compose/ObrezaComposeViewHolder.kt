/*
 * Puts the Obreza album section into a RecyclerView row by setting ObrezaComposeContainer as the
 * content of the row's ComposeView.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.compose

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.presentation.utils.compose.setThemedContent

class ObrezaComposeViewHolder(
    private val composeView: ComposeView,
    private val onTooltipClicked: (productId: String) -> Unit,
) : RecyclerView.ViewHolder(composeView) {
    /**
     * Each call sets the ComposeView's content again, and the container's own effect then loads
     * the album.
     */
    fun bind() {
        composeView.setThemedContent {
            ObrezaComposeContainer(onTooltipClicked)
        }
    }
}
